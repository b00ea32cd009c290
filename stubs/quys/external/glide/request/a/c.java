// Stand-in for the ad library's repackaged copy of Glide (not served by any registry): a load target (Glide's
// CustomTarget): a(resource, transition) when loaded, b(error) when the load failed, a(placeholder) when cleared.
package quys.external.glide.request.a;

import android.graphics.drawable.Drawable;

import quys.external.glide.request.b.b;

public abstract class c<R> {

    public abstract void a(R resource, b<? super R> transition);

    public void b(Drawable errorDrawable) {
    }

    public abstract void a(Drawable placeholder);
}
