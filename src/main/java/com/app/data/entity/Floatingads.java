/*
 * Holds five public String fields with no logic; each starts null.
 */
package com.app.data.entity;

public class Floatingads {
    public String icon;
    public String name;
    public String url;
    public String login;
    public String sdk;
}
