// Stand-in for Cling UPnP support (org.fourthline.cling.support): writes DIDL-Lite XML.
package org.fourthline.cling.support.contentdirectory;

import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.item.Item;

public class DIDLParser {
    public String generate(DIDLContent content) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (Item item : content.getItems()) {
            sb.append("<item id=\"").append(esc(item.getId())).append("\" parentID=\"").append(esc(item.getParentID())).append("\" restricted=\"1\">");
            sb.append("<dc:title>").append(esc(item.getTitle())).append("</dc:title>");
            sb.append("<dc:creator>").append(esc(item.getCreator())).append("</dc:creator>");
            sb.append("<upnp:class>").append(esc(item.getUpnpClass())).append("</upnp:class>");
            for (Res res : item.getResources()) {
                // Protocol info is always http-get with the MIME type, whereas the library writes
                // each resource's own protocol info along with its other attributes.
                sb.append("<res protocolInfo=\"http-get:*:").append(esc(res.getMimeType())).append(":*\"");
                if (res.getSize() != null) sb.append(" size=\"").append(res.getSize()).append('"');
                if (res.getDuration() != null) sb.append(" duration=\"").append(esc(res.getDuration())).append('"');
                sb.append('>').append(esc(res.getValue())).append("</res>");
            }
            sb.append("</item>");
        }
        return sb.append("</DIDL-Lite>").toString();
    }

    private static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
