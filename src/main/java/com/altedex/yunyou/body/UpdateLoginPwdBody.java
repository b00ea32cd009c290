package com.altedex.yunyou.body;

/**
 * Request body of user/updateLoginPwd; no caller fills it yet.
 */
public class UpdateLoginPwdBody {
}
