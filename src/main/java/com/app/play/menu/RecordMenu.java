/*
 * Builds the on-screen recording panel for a playing channel and keeps its views in step with the
 * recording state. The start/stop button switches between startRecord and endRecord. Those methods
 * flip mIsRecording, swap the button icon, toggle the rewind and duration views, and post EventBus
 * messages. A 60-second TimerCount refreshes the elapsed label every second and calls endRecord
 * when it runs out, so a recording stops on its own after one minute. Cancel restores the same
 * idle layout and hides the menu, and rewind posts a throttled event.
 */
package com.app.play.menu;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.data.entity.Channel;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

public final class RecordMenu extends BaseMenu implements View.OnClickListener {

    public Handler mHandler;

    public TextView mRecordDuation;

    public ImageView mStartRecord;

    public TimerCount mTimerCount;

    /**
     * True from startRecord until endRecord or cancelRecord; startOrEndRecord branches on it, and
     * the root touch listener returns it.
     */
    public boolean mIsRecording = false;

    public TextView mCancelRecord;

    /**
     * Whole seconds recorded so far, rewritten on each tick; 45000 ms remaining gives 60 - 45 =
     * 15.
     */
    public int mOffset;

    public TextView mRewind;

    /**
     * Time of the last accepted rewind tap, in ms; it starts at 0, so the first tap passes the
     * check.
     */
    public long mLastClick;

    public final Channel mChannelInfo;

    public RecordMenu(Context context, Channel channelInfo) {
        super(context);
        mChannelInfo = channelInfo;
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        initView();
    }

    @Override
    public void initView() {
        View v = View.inflate(getMContext(), R.layout.view_record, null);
        setRoot(v);
        mCancelRecord = getRoot().findViewById(R.id.cancel_recording);
        mCancelRecord.setOnClickListener(this);
        mRecordDuation = getRoot().findViewById(R.id.record_duation);
        mRecordDuation.setOnClickListener(this);

        mRewind = getRoot().findViewById(R.id.rewind);
        mRewind.setOnClickListener(this);
        mStartRecord = getRoot().findViewById(R.id.start_record);
        mStartRecord.setOnClickListener(this);
        // Swallow touches on the menu while a recording is running
        getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRecording;
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel_recording: {
                cancelRecord();
                break;
            }
            case R.id.start_record: {
                startOrEndRecord();
                break;
            }
            case R.id.rewind: {
                // Accepts a rewind tap only if more than 3000 ms have passed since the last
                // accepted one: after a tap at 10000, a tap at 12000 is dropped and one at 13001
                // posts.
                if (System.currentTimeMillis() - mLastClick > 3000) {
                    mLastClick = System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage<>(5243168));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Leaves recording without ending it normally: it shows no toast and calls the overridable
     * hide() where endRecord uses super.hide().
     */
    private void cancelRecord() {
        mIsRecording = false;
        mStartRecord.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_start_record));
        mCancelRecord.setVisibility(View.VISIBLE);
        mRewind.setVisibility(View.VISIBLE);
        mStartRecord.setVisibility(View.VISIBLE);
        mRecordDuation.setVisibility(View.GONE);
        hide();
        EventBus.getDefault().post(new EventMessage<>(5243161));
        // mTimerCount stays null until the first startRecord, so cancelling before any recording
        // skips this.
        if (mTimerCount != null) {
            mTimerCount.cancel();
        }
        EventBus.getDefault().post(new EventMessage<>(5242901, false));
    }

    /**
     * Reached from the button while recording, or from TimerCount.onFinish once the 60 seconds are
     * up.
     */
    private void endRecord() {

        startShare();
        mIsRecording = false;
        ExtendedKt.toast("结束录制");
        mStartRecord.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_start_record));
        mCancelRecord.setVisibility(View.VISIBLE);
        mRewind.setVisibility(View.VISIBLE);
        mStartRecord.setVisibility(View.VISIBLE);
        mRecordDuation.setVisibility(View.GONE);
        // When this runs from onFinish, the countdown has already ended, and cancel only keeps
        // later ticks from arriving.
        if (mTimerCount != null) {
            mTimerCount.cancel();
        }
        super.hide();
        EventBus.getDefault().post(new EventMessage<>(5243161));
        EventBus.getDefault().post(new EventMessage<>(5242901, false));
    }

    private void startOrEndRecord() {
        if (!mIsRecording) {
            startRecord();
        } else {
            endRecord();
        }
    }

    private void startRecord() {
        mIsRecording = true;
        mRewind.setVisibility(View.GONE);
        mRecordDuation.setVisibility(View.VISIBLE);
        mStartRecord.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_end_recoed));
        // Each start builds a fresh 60000 ms countdown that ticks every 1000 ms and replaces any
        // earlier timer object.
        mTimerCount = new TimerCount(60 * 1000, 1000);
        if (mTimerCount != null) {
            mTimerCount.start();
        }
        EventBus.getDefault().post(new EventMessage<>(5243169));
    }

    private void startShare() {
    }

    public final class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed seconds are 60 minus the remaining whole seconds, using integer division:
            // 42500 ms left gives 42, so the label shows " 18s".
            String str = String.format(getMContext().getString(R.string.already_record), " " + (60 - millisUntilFinished / 1000) + "s");
            mRecordDuation.setText(str);
            mOffset = (int) (60 - millisUntilFinished / 1000);

        }

        /**
         * When the countdown ends, it runs the same teardown as a manual stop.
         */
        @Override
        public void onFinish() {
            endRecord();
        }

    }
}
