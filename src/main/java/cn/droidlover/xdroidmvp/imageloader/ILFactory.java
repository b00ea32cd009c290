/*
 * Hands out one shared GlideLoader, created on the first call.
 */
package cn.droidlover.xdroidmvp.imageloader;

public class ILFactory {

    private static ILoader loader;

    public static ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }
}
