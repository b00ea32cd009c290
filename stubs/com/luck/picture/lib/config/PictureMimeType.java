// Stand-in for PictureSelector 2.2.x (not served by any registry in that version), written from the
// app's calls: the media type the gallery opens with.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
