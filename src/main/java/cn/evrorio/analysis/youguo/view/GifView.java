/*
 * View that plays an android.graphics.Movie, scaling each frame to fill its bounds. While not
 * frozen, onDraw advances the time from the uptime clock, draws, and requests the next frame, so
 * playback loops for as long as the view is visible. The visibility callbacks keep the visible
 * flag current, and a hidden view stops requesting frames. setGifMovie and setGifResource swap the
 * movie, lay out again only when its size changes, and redraw.
 */
package cn.evrorio.analysis.youguo.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.app.Logger;

/**
 * 类描述: GIF图片播放控件<p>
 */
@SuppressLint("ViewConstructor")
public class GifView extends View {

    /**
     * When true, onDraw redraws the current frame without advancing time or requesting another
     * frame.
     */
    public volatile boolean frozen;  // true时暂停动画
    /**
     * Gates invalidateView, so a hidden view stops its frame loop.
     */
    public boolean visible = true;
    public int movieWidth;
    public int movieHeight;
    /**
     * Uptime of the first frame; zero means playback has not started.
     */
    public long startTime;
    public Movie movie;
    /**
     * Position within the movie in ms, from 0 to duration minus 1.
     */
    public int currentTime;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= 11) {
            // 关闭硬件加速，使用软件绘制
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @SuppressLint("NewApi")
    public final void invalidateView() {
        try {
            if (visible) {
                // From API 16 the next frame is tied to the display's animation timing; older
                // versions invalidate at once.
                if (Build.VERSION.SDK_INT >= 16) {
                    postInvalidateOnAnimation();
                } else {
                    invalidate();
                }
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
        }
    }

    public final void drawFrame(Canvas canvas) {
        movie.setTime(currentTime);
        canvas.save(1);
        // Each axis is scaled on its own to fill the view; for example, a 100x50 GIF in a 300x300
        // view is drawn at 3x by 6x.
        float scaleX = getWidth() / (float) movie.width();
        float scaleY = getHeight() / (float) movie.height();
        canvas.scale(scaleX, scaleY);
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    public final void setMovie(Movie movie) {
        this.movie = movie;
        if (movie != null) {
            movieWidth = movie.width();
            movieHeight = movie.height();
        } else {
            movieHeight = 0;
            movieWidth = 0;
        }
    }

    public final void updateTime() {
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        if (duration == 0) {
            duration = 1000;
        }
        // Elapsed uptime modulo the duration makes playback loop; for example, 2500 ms elapsed in
        // a 1000 ms movie gives 500. A zero duration is treated as 1000 ms.
        currentTime = (int) ((now - startTime) % duration);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (movie != null) {
                if (!frozen) {
                    updateTime();
                    drawFrame(canvas);
                    invalidateView();
                } else {
                    drawFrame(canvas);
                }
            }
        } catch (Throwable throwable) {
            // If any step failed, one more plain draw of the current frame is attempted.
            try {
                drawFrame(canvas);
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        visible = getVisibility() == VISIBLE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (movie != null) {
                // getDefaultSize uses the movie size only under UNSPECIFIED and the spec size
                // otherwise.
                int w = getDefaultSize(movie.width(), widthMeasureSpec);
                int h = getDefaultSize(movie.height(), heightMeasureSpec);
                setMeasuredDimension(w, h);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        visible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @Override
    @SuppressLint("NewApi")
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateView();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateView();
    }

    public void setGifMovie(Movie movie) {
        try {
            // Setting the same movie again does nothing. A new movie triggers a new layout only if
            // its size differs from the old one, and then it is redrawn.
            if (this. movie != movie) {
                int oldWidth = movieWidth;
                int oldHeight = movieHeight;
                setMovie(movie);
                if (movieWidth != oldWidth || movieHeight != oldHeight) {
                    requestLayout();
                }
                invalidateView();
            }
        } catch (Throwable throwable) {
            Logger.exception(throwable);
            // After a failure no movie is set.
            setMovie(null);
        }
    }

    public void setGifResource(int resId) {
        // A stream that fails to decode gives null, which clears the movie.
        setGifMovie(Movie.decodeStream(getResources().openRawResource(resId)));
    }
}
