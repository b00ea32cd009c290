package com.altedex.yunyou.mobel;

/**
 * Adds nothing to BaseModel. The subclass only gives this response its own type.
 */
public class UseCardVoucherRecordBean extends BaseModel {
}
