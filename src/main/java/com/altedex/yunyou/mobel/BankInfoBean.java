package com.altedex.yunyou.mobel;

public class BankInfoBean extends BaseModel {
}
