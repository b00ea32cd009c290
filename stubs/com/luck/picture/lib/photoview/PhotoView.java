// Stand-in for PictureSelector 2.2.x's PhotoView (not served by any registry in that version),
// written from the app's calls: an image view that shows the whole picture centred.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
