/*
 * Mutable request body carrying an image string and a type string, both filled through setters.
 */
package com.altedex.yunyou.body;

public class IntegralAuditBody {

    private String image;
    private String type;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
