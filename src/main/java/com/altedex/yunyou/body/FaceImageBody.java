/*
 * Request body holding one face image string, fixed at construction and read-only.
 */
package com.altedex.yunyou.body;

public class FaceImageBody {

    private String faceImage;

    public FaceImageBody(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getFaceImage() {
        return faceImage;
    }
}
