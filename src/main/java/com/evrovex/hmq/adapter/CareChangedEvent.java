package com.evrovex.hmq.adapter;

/** A circle was joined (true) or left (false); the screens read it as id/isCare or circleId/isCared. */
public class CareChangedEvent {
    public String id;
    public String circleId;
    public boolean isCare;
    public boolean isCared;

    public CareChangedEvent(String circleId, boolean isCare) {
        this.id = circleId;
        this.circleId = circleId;
        this.isCare = isCare;
        this.isCared = isCare;
    }
}
