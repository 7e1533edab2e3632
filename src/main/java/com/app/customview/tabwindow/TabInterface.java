/*
 * Declares the id, icon and name that the tab adapter and window read from each entry.
 */
package com.app.customview.tabwindow;

public interface TabInterface {
  long getId();

  String getIcon();

  String getName();
}
