/*
 * Declares a class with no members; an instance carries meaning only through its type.
 */
package com.altedex.yunyou.event;

public class BindBankEvent {
}
