/*
 * Request body for a study list filtered by an int file type, with an optional type string.
 */
package com.altedex.yunyou.body;

public class StudyListBody {

    private int fileType; //文件类型 1视频 2文章
    private String type;

    /**
     * The one-argument form leaves type null.
     */
    public StudyListBody(int fileType) {
        this.fileType = fileType;
    }

    public StudyListBody(int fileType, String type) {
        this.fileType = fileType;
        this.type = type;
    }

    public int getFileType() {
        return fileType;
    }

    public String getType() {
        return type;
    }
}
