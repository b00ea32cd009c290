/*
 * Declares the two image-loading calls and Options, a chainable holder whose one setting is the
 * scale type.
 */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    void loadCircle(String url, ImageView target, Options options);

    class Options {

        public ImageView.ScaleType scaleType;

        public static Options defaultOptions() {
            return new Options();
        }

        /**
         * Returns this so calls chain, e.g.
         * Options.defaultOptions().scaleType(ImageView.ScaleType.CENTER_CROP).
         */
        public Options scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }
}
