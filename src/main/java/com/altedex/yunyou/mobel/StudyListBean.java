/*
 * Wraps a list of StudyList items. Each describes a file with an int id and type, a name, a cover
 * photo, a video URL, text content, an int hotspot and a tag array.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class StudyListBean extends BaseModel {

    private List<StudyList> data;

    public List<StudyList> getData() {
        return data;
    }

    public void setData(List<StudyList> data) {
        this.data = data;
    }

    public static class StudyList {

        private int fileId;
        private String fileName;
        private int fileType;
        private String coverPhoto;
        private String videoUrl;
        private String content;
        private int hotspot;
        /**
         * A raw array that the getter returns as the same reference, so callers share it and can
         * change its elements; it is null when unset, so check before reading tag.length.
         */
        private String[] tag;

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

        public int getHotspot() {
            return hotspot;
        }

        public String[] getTag() {
            return tag;
        }
    }
}
