// Stand-in for Cling UPnP support (org.fourthline.cling.support): a DIDL item.
package org.fourthline.cling.support.model.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.fourthline.cling.support.model.Res;

public class Item {
    private final String id;
    private final String parentID;
    private final String title;
    private final String creator;
    private final String upnpClass;
    private final List<Res> resources = new ArrayList<>();

    /**
     * Takes the upnp class as a plain string, where Cling's Item constructor takes a
     * DIDLObject.Class.
     */
    public Item(String id, String parentID, String title, String creator, String upnpClass, Res... resource) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
        this.creator = creator;
        this.upnpClass = upnpClass;
        if (resource != null) resources.addAll(Arrays.asList(resource));
    }

    public String getId() { return id; }
    public String getParentID() { return parentID; }
    public String getTitle() { return title; }
    public String getCreator() { return creator; }
    public String getUpnpClass() { return upnpClass; }
    public List<Res> getResources() { return resources; }
    public Res getFirstResource() { return resources.isEmpty() ? null : resources.get(0); }
}
