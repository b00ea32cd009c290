// Stand-in for the ad library's repackaged copy of Glide (not served by any registry): the transition type of a
// loaded picture (Glide's Transition), which the real Glide's transition is not handed on as.
package quys.external.glide.request.b;

public interface b<R> {
}
