/*
 * Callback that receives the index of the clicked item.
 */
package com.app.mall.search;

public interface MallOnItemClick {
  void onClick(int position);
}
