/*
 * Declares a class with no fields or methods and no superclass beyond Object.
 */
package com.altedex.yunyou.mobel;

public class Empty {
}
