/*
 * Request body naming a record by its id and serial number, both set through setters and null if
 * unset.
 */
package com.altedex.yunyou.body;

public class CancelSendBody {

    private String recordId;
    private String serialNumber;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
