package com.altedex.yunyou.body;

/**
 * Request body of wallet/contract sent by WithdrawalApplyOnePresent; no caller fills it yet.
 */
public class WalletContractBody {
}
