// Stand-in for PhotoDraweeView (me.relex.photodraweeview, fork with drag-to-dismiss): a Fresco SimpleDraweeView reporting taps, long presses and vertical drag-to-dismiss.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener onPhotoTapListener;
    private OnDragListener dragListener;
    private GestureDetector gestureDetector;
    private int imageWidth = -1;
    private int imageHeight = -1;
    private float downY;
    private boolean dragging;

    /** Fork addition: vertical drag of the photo; onDrag gets the dragged fraction of the height. */
    public interface OnDragListener {
        void onDrag(float fraction);

        void onAnimationStart();
    }

    public PhotoDraweeView(Context context) { super(context); init(context); }

    public PhotoDraweeView(Context context, AttributeSet attrs) { super(context, attrs); init(context); }

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) { super(context, hierarchy); init(context); }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                // Tap positions here are fractions of the view's own size, while the library
                // measures them against the displayed image rectangle and reports taps outside it
                // as view taps.
                if (onPhotoTapListener != null) onPhotoTapListener.onPhotoTap(PhotoDraweeView.this,
                        getWidth() == 0 ? 0 : e.getX() / getWidth(), getHeight() == 0 ? 0 : e.getY() / getHeight());
                return onPhotoTapListener != null;
            }

            @Override public void onLongPress(MotionEvent e) { performLongClick(); }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) { onPhotoTapListener = listener; }

    public OnPhotoTapListener getOnPhotoTapListener() { return onPhotoTapListener; }

    public void setDragListener(OnDragListener listener) { dragListener = listener; }

    /** Size of the loaded image, as reported by the controller listener. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        if (imageWidth > 0 && imageHeight > 0) getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
        invalidate();
    }

    /**
     * Only single taps, long presses and the vertical drag are handled here, with no pinch or
     * double-tap zoom as the library's attacher provides, and every event is consumed.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        float fraction = getHeight() == 0 ? 0 : Math.abs(event.getY() - downY) / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && fraction > 0.02f) dragging = true;
                if (dragging) {
                    setTranslationY(event.getY() - downY);
                    if (dragListener != null) dragListener.onDrag(fraction);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && fraction > 0.25f && dragListener != null) {
                    dragListener.onAnimationStart();
                } else {
                    setTranslationY(0);
                    if (dragging && dragListener != null) dragListener.onDrag(0);
                }
                dragging = false;
                break;
        }
        return true;
    }
}
