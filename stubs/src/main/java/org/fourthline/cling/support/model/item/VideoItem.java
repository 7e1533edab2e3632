// Stand-in for Cling UPnP support (org.fourthline.cling.support): a DIDL video item (object.item.videoItem).
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.Res;

public class VideoItem extends Item {
    public VideoItem(String id, String parentID, String title, String creator, Res... resource) {
        super(id, parentID, title, creator, "object.item.videoItem", resource);
    }
}
