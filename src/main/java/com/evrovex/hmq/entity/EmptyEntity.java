package com.evrovex.hmq.entity;

/** An answer whose body the caller ignores beyond its status. */
public class EmptyEntity {
    public String busCode;
    public String msg;
}
