package com.altedex.yunyou.util.face.model;

/**
 * The online check's answer: how closely the face matches the ID card's photo (0-100).
 */
public class LivenessVsIdcardResult {

    private double score;

    public double getScore() {
        return score;
    }
}
