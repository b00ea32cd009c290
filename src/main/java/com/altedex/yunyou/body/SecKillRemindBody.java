package com.altedex.yunyou.body;

/**
 * Request body of PublicModelService's seckill remind calls; no caller fills it.
 */
public class SecKillRemindBody {
}
