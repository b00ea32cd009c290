package com.altedex.yunyou.body;

/**
 * Request body of wallet/bindByUser sent by WithdrawBindCardPresent; no caller fills it yet.
 */
public class BindCardBody {
}
