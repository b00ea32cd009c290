/*
 * Declares a class with no fields, so an instance signals only through its type.
 */
package com.altedex.yunyou.event;

public class BackExitEvent {
}
