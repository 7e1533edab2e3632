package com.evrovex.hmq.entity;

/** Answer of the reading site's sign-in call: reCode "0" = ok, h5 = the token handed to the site. */
public class WYWMEntity {
    public String reCode;
    public String h5;
}
