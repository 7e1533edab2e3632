package com.evrovex.shortvideo.network.entity;

/** A short-video call's plain answer: busCode "0" means done. */
public class CommonEntity {
    public String busCode;
}
