package com.altedex.yunyou.body;

/**
 * Request body of home/myCity; no caller fills it.
 */
public class UpdateCityBody {
}
