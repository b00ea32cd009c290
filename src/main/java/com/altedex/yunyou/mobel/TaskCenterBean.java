/*
 * Gathers several sections into one BaseModel payload: user integral and activity strings, a
 * contribution pair, and lists of videos, study files, per-category counters and shop adverts. It
 * also holds a single WvideoListBean object. Each section has its own nested class with getters
 * only, so readers cannot change them, and only the top-level data has a setter. Any list or
 * object may be null when unfilled, so each needs its own null check.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class TaskCenterBean extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both values are Strings, so numeric comparisons need parsing first.
         */
        private String userIntegral;
        private String userActivity;
        private WcontributionBOBean wcontributionBO;
        /**
         * WvideosBean repeats the fields of VideoBean.Video but is a separate type that is not
         * Serializable, so its items cannot go where a Video is expected without copying.
         */
        private List<WvideosBean> wvideos;
        /**
         * WstudyVosBean matches StudyListBean.StudyList without hotspot and tag, again as a
         * separate type.
         */
        private List<WstudyVosBean> wstudyVos;
        /**
         * Each entry already holds all six counters, so code reading one set must check that the
         * list is non-null and non-empty before calling get(0).
         */
        private List<ObtainedTodayVosBean> obtainedTodayVos;
        /**
         * Despite its name, this is a single object holding an id, a cover and a URL, not a list.
         */
        private WvideoListBean wvideoList;
        private List<WshopAdvVosBean> wshopAdvVos;

        public String getUserIntegral() {
            return userIntegral;
        }

        public String getUserActivity() {
            return userActivity;
        }

        public WcontributionBOBean getWcontributionBO() {
            return wcontributionBO;
        }

        public List<WvideosBean> getWvideos() {
            return wvideos;
        }

        public List<WstudyVosBean> getWstudyVos() {
            return wstudyVos;
        }

        public List<ObtainedTodayVosBean> getObtainedTodayVos() {
            return obtainedTodayVos;
        }

        public WvideoListBean getWvideoList() {
            return wvideoList;
        }

        public List<WshopAdvVosBean> getWshopAdvVos() {
            return wshopAdvVos;
        }

        public static class WcontributionBOBean {

            private String contribution;
            private String afterContribution;

            public String getContribution() {
                return contribution;
            }

            public String getAfterContribution() {
                return afterContribution;
            }
        }

        public static class WvideosBean {

            private int videoId;
            private String videoName;
            private String videoCover;
            private String videoUrl;
            private int videoType;

            public int getVideoId() {
                return videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getVideoType() {
                return videoType;
            }
        }

        public static class WstudyVosBean {

            private int fileId;
            private String fileName;
            private int fileType;
            private String coverPhoto;
            private String videoUrl;
            private String content;

            public int getFileId() {
                return fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public int getFileType() {
                return fileType;
            }

            public String getCoverPhoto() {
                return coverPhoto;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getContent() {
                return content;
            }
        }

        public static class ObtainedTodayVosBean {

            /**
             * All six counters default to 0, so a counter that is never assigned reads as zero
             * rather than as absent.
             */
            private int smallApp;
            private int miniProgram;
            private int advertisement;
            private int videoContribution;
            private int articleContribution;
            private int inviteFriends;

            public int getSmallApp() {
                return smallApp;
            }

            public int getMiniProgram() {
                return miniProgram;
            }

            public int getAdvertisement() {
                return advertisement;
            }

            public int getVideoContribution() {
                return videoContribution;
            }

            public int getArticleContribution() {
                return articleContribution;
            }

            public int getInviteFriends() {
                return inviteFriends;
            }
        }

        public static class WvideoListBean {

            private int videoId;
            private String videoCover;
            private String videoUrl;

            public int getVideoId() {
                return videoId;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        public static class WshopAdvVosBean {

            /**
             * Keeps only the advert title; this class has no image or link field.
             */
            private String advTitle;

            public String getAdvTitle() {
                return advTitle;
            }
        }
    }
}
