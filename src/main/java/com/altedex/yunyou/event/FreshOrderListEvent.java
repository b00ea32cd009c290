/*
 * Declares a class with no members; an instance signals only through its type.
 */
package com.altedex.yunyou.event;

public class FreshOrderListEvent {
}
