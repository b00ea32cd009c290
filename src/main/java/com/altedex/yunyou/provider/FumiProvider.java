/*
 * Subclasses FileProvider with an empty body, so it behaves exactly like FileProvider.
 */
package com.altedex.yunyou.provider;

import androidx.core.content.FileProvider;

public class FumiProvider extends FileProvider {
}
