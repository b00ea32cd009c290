/*
 * Immutable request body pairing a type string with an id string, both set only by the
 * constructor.
 */
package com.altedex.yunyou.body;

public class GetAllContributionBody {

    private String type;
    private String id;

    public GetAllContributionBody(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
