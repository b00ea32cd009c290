/*
 * Wraps a list of Video items. Unlike the other nested beans here, Video implements Serializable
 * and has a setter for every field. So instances can be built or edited in code and written with
 * Java serialization.
 */
package com.altedex.yunyou.mobel;

import java.io.Serializable;
import java.util.List;

public class VideoBean extends BaseModel {

    private List<Video> data;

    public List<Video> getData() {
        return data;
    }

    public void setData(List<Video> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
     * changing fields makes copies serialized earlier fail to deserialize.
     */
    public static class Video implements Serializable {

        private int videoId;
        private String videoName;
        private String videoCover;
        private String videoUrl;
        private int videoType;

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }
}
