/*
 * Declares a class with no members; only its type distinguishes an instance.
 */
package com.altedex.yunyou.event;

public class FreshWalletInfoEvent {
}
