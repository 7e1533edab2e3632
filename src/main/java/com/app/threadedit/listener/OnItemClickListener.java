/*
 * Single callback that receives the clicked item's position and its view.
 */
package com.app.threadedit.listener;

import android.view.View;

public interface OnItemClickListener{
    public void onItemClick(int position, View view);

}
