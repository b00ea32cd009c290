package com.altedex.yunyou.mobel;

public class WalletInfoBean extends BaseModel {
}
