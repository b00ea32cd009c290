/*
 * Holds an account ID and a relation status as strings, set by the constructor or the setters and
 * read back by the getters.
 */
package com.altedex.yunyou.body;

public class ApplyFailBody {

    /**
     * Arguments are stored as given with no check, so null or empty values pass through unchanged.
     */
    public ApplyFailBody(String accountId, String relationStatus) {
        this.accountId = accountId;
        this.relationStatus = relationStatus;
    }

    private String accountId;

    private String relationStatus;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(String relationStatus) {
        this.relationStatus = relationStatus;
    }
}
