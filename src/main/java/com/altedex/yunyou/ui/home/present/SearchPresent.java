/*
 * Attaches SearchActivity to the MVP presenter base without issuing any requests of its own.
 */
package com.altedex.yunyou.ui.home.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.altedex.yunyou.ui.home.activity.SearchActivity;

public class SearchPresent extends XPresent<SearchActivity>{
}
