package com.altedex.yunyou.mobel;

public class SignUserInfoBean extends BaseModel {
}
