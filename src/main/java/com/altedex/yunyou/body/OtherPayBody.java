package com.altedex.yunyou.body;

/**
 * Request body of MineModelService's other-pay calls; no caller fills it.
 */
public class OtherPayBody {
}
