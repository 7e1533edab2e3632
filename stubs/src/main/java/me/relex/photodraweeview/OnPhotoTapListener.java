// Stand-in for PhotoDraweeView (me.relex.photodraweeview, fork with drag-to-dismiss): tap on the photo, position relative to its size.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
