// Stand-in for the ad library's repackaged copy of Glide (not served by any registry): c_2.a(activity).a(url).a(target)
// loads a picture into a request.a.c target, handed on to the real Glide.
package quys.external.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import quys.external.glide.request.a.c;

public class c_2 {
    private final Activity activity;

    private c_2(Activity activity) {
        this.activity = activity;
    }

    public static c_2 a(Activity activity) {
        return new c_2(activity);
    }

    public Request a(String url) {
        return new Request(com.bumptech.glide.Glide.with(activity).load(url));
    }

    public static class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public void a(final c<Drawable> target) {
            builder.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    target.a(resource, null);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    target.b(errorDrawable);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    target.a(placeholder);
                }
            });
        }
    }
}
