// Stand-in for Cling UPnP support (org.fourthline.cling.support): a DIDL resource (media address and its properties).
package org.fourthline.cling.support.model;

/**
 * Immutable here, unlike Cling's Res, which offers setters for these properties.
 */
public class Res {
    private final String mimeType;
    private final Long size;
    private final String duration;
    private final Long bitrate;
    private final String value;

    public Res(String httpGetMimeType, Long size, String duration, Long bitrate, String value) {
        this.mimeType = httpGetMimeType;
        this.size = size;
        this.duration = duration;
        this.bitrate = bitrate;
        this.value = value;
    }

    public String getMimeType() { return mimeType; }
    public Long getSize() { return size; }
    public String getDuration() { return duration; }
    public Long getBitrate() { return bitrate; }
    public String getValue() { return value; }
}
