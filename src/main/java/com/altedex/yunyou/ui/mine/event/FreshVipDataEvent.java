/*
 * Empty class with no fields or methods, so an instance carries nothing beyond its type.
 */
package com.altedex.yunyou.ui.mine.event;

public class FreshVipDataEvent {
}
