package com.altedex.yunyou.body;

/**
 * Request body of PublicModelService's seckill product calls; no caller fills it.
 */
public class SecKillProductBody {
}
