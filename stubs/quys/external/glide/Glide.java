// Stand-in for the ad library's repackaged copy of Glide (not served by any registry): hands each request on to
// the real Glide.
package quys.external.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

public class Glide {

    public static RequestManager with(Context context) {
        return com.bumptech.glide.Glide.with(context);
    }

    public static RequestManager with(Activity activity) {
        return com.bumptech.glide.Glide.with(activity);
    }

    public static RequestManager with(View view) {
        return com.bumptech.glide.Glide.with(view);
    }
}
