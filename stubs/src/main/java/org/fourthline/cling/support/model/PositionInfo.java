// Stand-in for Cling UPnP support (org.fourthline.cling.support): AVTransport GetPositionInfo result (times as H:MM:SS).
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long track;
    private final String trackDuration;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    /**
     * This constructor takes no track metadata and no counters, whereas the library's constructor
     * also carries track metadata and relative and absolute counts.
     */
    public PositionInfo(long track, String trackDuration, String trackURI, String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public long getTrack() { return track; }
    public String getTrackDuration() { return trackDuration; }
    public String getTrackURI() { return trackURI; }
    public String getRelTime() { return relTime; }
    public String getAbsTime() { return absTime; }
    public long getTrackDurationSeconds() { return toSeconds(trackDuration); }
    public long getTrackElapsedSeconds() { return toSeconds(relTime); }

    private static long toSeconds(String time) {
        if (time == null || time.isEmpty() || "NOT_IMPLEMENTED".equals(time)) return 0;
        String[] parts = time.split(":");
        if (parts.length != 3) throw new IllegalArgumentException("Can't parse time string: " + time);
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + (long) Double.parseDouble(parts[2]);
    }
}
