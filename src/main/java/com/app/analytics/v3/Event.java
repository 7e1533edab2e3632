/*
 * Plain holder for one analytics event. stored is set when the event was read back from the
 * database.
 */
package com.app.analytics.v3;

public class Event {
  public String id;
  public String info;
  public boolean stored;
  public String url;

  @Override
  public String toString() {
    return "{id: " + id +
            " info: " + info +
            " stored: " + stored + "url:" + url + "}";
  }
}
