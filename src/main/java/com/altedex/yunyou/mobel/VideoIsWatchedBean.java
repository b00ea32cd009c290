/*
 * Wraps a single watch flag in a BaseModel response. data is null until set, and the flag inside
 * it is false until set.
 */
package com.altedex.yunyou.mobel;

public class VideoIsWatchedBean extends BaseModel {

    private VideoIsWatched data;

    public VideoIsWatched getData() {
        return data;
    }

    public void setData(VideoIsWatched data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so new needs an enclosing VideoIsWatchedBean instance.
     */
    public class VideoIsWatched{
        private boolean watchStatus;

        public boolean isWatchStatus() {
            return watchStatus;
        }

        public void setWatchStatus(boolean watchStatus) {
            this.watchStatus = watchStatus;
        }
    }

}
