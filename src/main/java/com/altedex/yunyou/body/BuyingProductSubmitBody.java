package com.altedex.yunyou.body;

/**
 * Request body of PublicModelService's buying-product calls; no caller fills it.
 */
public class BuyingProductSubmitBody {
}
