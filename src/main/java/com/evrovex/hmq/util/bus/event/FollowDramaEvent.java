package com.evrovex.hmq.util.bus.event;

/** The viewer now follows a show (the follow lists reload). */
public class FollowDramaEvent {
}
