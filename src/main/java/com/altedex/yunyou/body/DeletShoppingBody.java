package com.altedex.yunyou.body;

/**
 * Request body of PublicModelService's cart delete; no caller fills it.
 */
public class DeletShoppingBody {
}
