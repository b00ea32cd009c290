package com.altedex.yunyou.ui.prop.body;

/**
 * Request body of advertising resolve/resolveConfirm; its screen (ResolveAdvertisingActivity) is missing.
 */
public class ResolveAdBody {
}
