/*
 * Holds a duration for a videoId and episodeId pair, along with a nullable uniqueId and a string
 * no, readable and writable as public fields or through accessors.
 */
package com.app.db.entity;

public class PlayDurationGreen {

    public Long uniqueId;
    public int videoId;
    public int episodeId;
    public Long duration;
    public String no;

    /**
     * Leaves uniqueId, duration and no null, and both int ids at 0.
     */
    public PlayDurationGreen() {
    }

    /**
     * videoId and episodeId are adjacent ints, so swapping them compiles without complaint.
     */
    public PlayDurationGreen(Long uniqueId,int videoId,int episodeId,Long duration,String no) {
        this.uniqueId = uniqueId;
        this.videoId = videoId;
        this.episodeId = episodeId;
        this.duration = duration;
        this.no = no;
    }

    public Long getUniqueId() {
        return uniqueId;
    }
    
    public int getVideoId(){
    	return videoId;
    }
    
    public int getEpisodeId(){
    	return episodeId;
    }
    
    public Long getDuration(){
    	return duration;
    }
    
    public String getNo(){
    	return no;
    }
    
    public void setUniqueId(Long uniqueId){
    	this.uniqueId = uniqueId;
    }
    public void setVideoId(int videoId){
    	this.videoId = videoId;
    }
    public void setEpisodeId(int episodeId){
    	this.episodeId = episodeId;
    }
    public void setDuration(Long duration){
    	this.duration = duration ;
    }
    public void setNo(String no){
    	this.no = no ;
    }
}
