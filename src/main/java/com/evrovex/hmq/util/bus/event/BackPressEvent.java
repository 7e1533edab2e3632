package com.evrovex.hmq.util.bus.event;

/** The search screen is being left with the back key (open result pages stop what they play). */
public class BackPressEvent {
}
