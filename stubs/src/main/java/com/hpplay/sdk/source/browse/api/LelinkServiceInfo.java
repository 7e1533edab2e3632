// Stand-in for LeLink cast SDK (com.hpplay): a cast receiver entry (name + uid).
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;
    private String uid;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
}
