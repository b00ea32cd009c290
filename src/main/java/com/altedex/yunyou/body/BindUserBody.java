package com.altedex.yunyou.body;

/**
 * Request body of wallet/bindByUser sent by BindBankPresent and ResolveAdPresent; no caller fills it yet.
 */
public class BindUserBody {
}
