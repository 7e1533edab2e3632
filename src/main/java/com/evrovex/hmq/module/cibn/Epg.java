package com.evrovex.hmq.module.cibn;

/** Programme guide (EPG) of the live channels. */
public class Epg {

    /** One programme of a channel (stream_id): title, channel name, start and end (ms). */
    public static class EpgEntity {
        private int stream_id;
        private String videoName;
        private String title;
        private long startTime;
        private long endTime;

        public int getStream_id() {
            return stream_id;
        }

        public void setStream_id(int stream_id) {
            this.stream_id = stream_id;
        }

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
