// Stand-in for PictureSelector 2.2.x (not served by any registry in that version), written from the
// app's calls: the selection mode and media type constants.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;

    public static final int MULTIPLE = 2;
}
