/*
 * Carries no data; its empty constructor is its only declared member.
 */
package com.altedex.yunyou.ui.prop.event;

public class FreshBuyListEvent {
    public FreshBuyListEvent(){
    }
}
