package com.altedex.yunyou.event.mall;

//刷新购物车数据
public class FreshShopCarListEvent {
}
