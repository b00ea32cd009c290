/*
 * Declares an empty network service interface that has no methods.
 */
package com.altedex.yunyou.net;

public interface NewModelService {
}
