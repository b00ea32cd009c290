package com.altedex.yunyou.util.face.model;

/**
 * The token of the online face-check service.
 */
public class AccessToken {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
