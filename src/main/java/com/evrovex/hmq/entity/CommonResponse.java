package com.evrovex.hmq.entity;

/** Plain server answer: reCode "0" = done, msg = message. */
public class CommonResponse {
    public String reCode;
    public String msg;
}
