/*
 * Turns touches on this layout into one of five callbacks: click, left, right, up or down.
 * ACTION_DOWN records the start point and time, and each ACTION_MOVE measures both the total
 * offset from the start and the step since the previous move. Once an offset passes 100 px the
 * gesture is locked to one axis, and at most one direction callback fires per gesture. ACTION_UP
 * reports a click only for a short touch that never passed the threshold, then clears the flags.
 * Callbacks go straight to mInterFace, so setControlInterface has to be called before touches
 * arrive.
 */
package com.app.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.app.controller.R;

public class GestureControlView extends RelativeLayout {

    public float down_x; // 按下时的坐标
    public float down_y;
    public float move_x; // 移动中的坐标
    public float move_y;
    public float new_x; // 上次移动的坐标
    public float new_y;
    public float x; // 当前移动的坐标和按下时的坐标的差
    public float y;
    public float xx; // 当前移动的坐标和上次移动的坐标的差
    public float yy;
    /**
     * Set once either total offset exceeds 100 px; while set, ACTION_UP reports no click.
     */
    public boolean move_flag = false; // 超出点击范围的移动标记
    public boolean horizontal_move_flag = false; // 水平方向移动标记
    public boolean vertical_move_flag = false; // 垂直方向移动标记
    /**
     * Ensures only one direction callback fires per gesture, however many move events follow.
     */
    public boolean move_end_flag = false; // 本次手势已响应标记

    public GestureControlInterface mInterFace;

    /**
     * Time of ACTION_DOWN in ms; ACTION_UP compares it against a 1000 ms click limit.
     */
    public long clickTime;

    public GestureControlView(Context context) {
        super(context);
        initView(context);
    }

    public GestureControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_gesture_tip, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down_x = event.getX();
                down_y = event.getY();

                // Seeding with the down point makes the first move's step (xx, yy) measured from
                // where the finger landed.
                move_x = down_x;
                move_y = down_y;

                clickTime = System.currentTimeMillis();

                break;
            case MotionEvent.ACTION_MOVE:
                new_x = move_x;
                new_y = move_y;

                move_x = event.getX();
                move_y = event.getY();

                // The total offset (x, y) decides whether and on which axis the gesture counts;
                // the last step (xx, yy) picks the direction. Example: down at (0,0), move to
                // (0,150): |y| = 150 > 100 and > |x|, so it is vertical; yy = 150 > 0, so down()
                // fires.
                x = move_x - down_x;
                y = move_y - down_y;
                xx = move_x - new_x;
                yy = move_y - new_y;

                if (Math.abs(x) > 100 || Math.abs(y) > 100) {
                    move_flag = true;
                }
                if (!horizontal_move_flag && Math.abs(y) > 100 && Math.abs(y) > Math.abs(x)) { // 水平方向移动时垂直方向不响应
                    vertical_move_flag = true;
                    // If this move has no vertical step (yy == 0), nothing fires yet and a later
                    // move can still fire.
                    if (!move_end_flag && yy > 0) {
                        mInterFace.down();
                        move_end_flag = true;
                    } else if (!move_end_flag && yy < 0) {
                        mInterFace.up();
                        move_end_flag = true;
                    }
                } else if (!vertical_move_flag && Math.abs(x) - Math.abs(y) > 100) { // 垂直方向移动时水平方向不响应
                    horizontal_move_flag = true;
                    if (!move_end_flag && xx > 0) {
                        mInterFace.right();
                        move_end_flag = true;
                    } else if (!move_end_flag && xx < 0) {
                        mInterFace.left();
                        move_end_flag = true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                move_flag = false;
                vertical_move_flag = false;
                horizontal_move_flag = false;
                move_end_flag = false;
                break;
            case MotionEvent.ACTION_UP:
                // A click needs all three: under 1000 ms, no locked axis, and no offset past 100
                // px.
                if (System.currentTimeMillis() - clickTime < 1000 && !horizontal_move_flag && !vertical_move_flag && !move_flag) {
                    mInterFace.click();
                }
                // An axis flag is only set after an offset above 100, which also sets move_flag,
                // so this reset clears every set flag.
                if (move_flag) {
                    move_flag = false;
                    vertical_move_flag = false;
                    horizontal_move_flag = false;
                }
                move_end_flag = false;
                break;

        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setControlInterface(GestureControlInterface iFace) {
        this.mInterFace = iFace;
    }

    public interface GestureControlInterface {
        void click();

        void left();

        void right();

        void up();

        void down();
    }
}
