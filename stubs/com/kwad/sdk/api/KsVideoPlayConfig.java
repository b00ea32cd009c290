// Plain stand-in for the Kuaishou (KS) ad SDK (not served by any registry): play options of a reward video (none are read).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
