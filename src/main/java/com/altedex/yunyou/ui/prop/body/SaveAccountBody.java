/*
 * Request body for saving one receiving account, with every value sent as text. objId names the
 * record the account belongs to, type tells the kind of account, and name and account are the
 * holder and number.
 */
package com.altedex.yunyou.ui.prop.body;

public class SaveAccountBody {

    private String objId;
    private String type;
    private String name;
    private String account;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
