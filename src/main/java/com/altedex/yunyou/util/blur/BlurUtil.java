package com.altedex.yunyou.util.blur;

/**
 * Named only as the type of an unused field (ui/mine/activity/NewReceiveAddressActivity).
 */
public class BlurUtil {
}
