package com.evrovex.hmq.util.bus.event;

/** The user has signed in (posted by LekuLoginActivity). */
public class LoginSuccessEvent {
}
