/*
 * Records playback of one episode of a video: its ids, a long duration and a String no, all
 * mutable through public fields or accessors.
 */
package com.app.data.bean;

public class PlayDurationBean {
    public int video_id;
    public int episode_id;
    public long duration;
    public String no;

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getEpisode_id() {
        return episode_id;
    }

    public void setEpisode_id(int episode_id) {
        this.episode_id = episode_id;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    /**
     * Prints every field and quotes no, so a null no appears as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PlayDurationBean{" +
                "video_id=" + video_id +
                ", episode_id=" + episode_id +
                ", duration=" + duration +
                ", no='" + no + '\'' +
                '}';
    }
}
