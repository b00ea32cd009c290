/*
 * Immutable holder of the sizes the app accepts, in pixels: a width and a height for the rendered
 * view and for the picture. All four values are set in the constructor and are only read back
 * through getters. Their range is not checked here.
 */
package com.calsator.libs.open;

/**
 * Sizes the app accepts for an ad: the rendered view's and the picture's, in pixels.
 */
public class AdParameter {
    private final int expressViewAcceptedWidth;
    private final int expressViewAcceptedHeight;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;

    public AdParameter(int expressViewAcceptedWidth, int expressViewAcceptedHeight, int imgAcceptedWidth, int imgAcceptedHeight) {
        this.expressViewAcceptedWidth = expressViewAcceptedWidth;
        this.expressViewAcceptedHeight = expressViewAcceptedHeight;
        this.imgAcceptedWidth = imgAcceptedWidth;
        this.imgAcceptedHeight = imgAcceptedHeight;
    }

    public int getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public int getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }
}
