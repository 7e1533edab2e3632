/*
 * Schedules and cancels start-of-program reminders for programme guide entries, keeping a database
 * record, an in-memory list and an alarm in step. A caller toggles a reservation through
 * reservation, which asks the database whether the entry is already stored and then either adds it
 * or cancels it. Adding writes to the database first, then sets a one-shot alarm that broadcasts
 * the reminder action at the programme's start time. getAllReserve refills the in-memory list on a
 * background thread, and isReserved answers from that list without touching the database.
 */
package com.evrovex.hmq.module.cibn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.evrovex.hmq.module.cibn.Epg.EpgEntity;
import com.evrovex.hmq.module.cibn.db.DBOperator;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReserveManager {

    public static final String TAG = ReserveManager.class.getSimpleName();
    /**
     * Action of the broadcast the alarm fires; a receiver must listen for this action to show the
     * reminder.
     */
    public static final String TRACKERfILTER = "com.selnofen.demo.reserve_1.0";//预约的广播
    public static final String RESERVENAME = "reservename";//频道名称
    public static final String RESERVEID = "reserveid";//频道id
    public static final String RESERVECHANNEL_IMAGE = "reserve_channel_image";//频道图片
    public static final String RESERVEEPGNAME = "reserveepgname";//节目名

    private Context mContext;
    private PendingIntent pIntent;
    private AlarmManager alarmManager;//要定时开播提示,需要定时器

    /**
     * The copy-on-write list lets isReserved iterate while getAllReserve replaces the contents
     * from another thread.
     */
    private List<EpgEntity> mReserveList = new CopyOnWriteArrayList<EpgEntity>();
    private static ReserveManager _Instance = null;

    /**
     * Lazily creates one shared instance; the context passed on the first call is kept, and later
     * contexts are ignored.
     */
    public static ReserveManager getInstance(Context context) {
        if (_Instance == null) {
            _Instance = new ReserveManager(context);
        }

        return _Instance;
    }

    private ReserveManager(Context context) {
        mContext = context;
        alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    public void reservation(EpgEntity itemDetail, String channelname, String channelImage, OnReserveListener listener) {
        Log.d(TAG, "[reservation]");
        // Whether to add or cancel is decided from the database, not from the in-memory list.
        if (isReservedStore(itemDetail)) {
            //已经预约，则取消预约
            Log.d(TAG, "cancelReserve");
            cancelReserve(itemDetail, listener);
        } else {
            //没有预约，则开启预约
            Log.d(TAG, "addReserve");
            addReserve(itemDetail, channelname, listener);
        }
    }

    private void addReserve(EpgEntity itemDetail, String channelName, OnReserveListener listener) {
        // Entries that started more than 120000 ms ago are refused without a toast or callback:
        // with a start of 10:00, a call at 10:03 is refused and one at 10:01 is accepted.
        if (itemDetail.getStartTime() < System.currentTimeMillis() - 2 * 60 * 1000) {
            //已经开播过了2分钟,那么就不能再预约了。
            Log.d(TAG, "addReserve: if");
        } else {

            //开始预约该节目，那么要将存储到数据库
            if (DBOperator.getInstance().addReserve(itemDetail, channelName)) {
                // The alarm is scheduled only after the database insert succeeds.
                requestAddReserve(itemDetail, channelName);
                Toast.makeText(mContext, "已预约，到时间会提醒你的！", Toast.LENGTH_SHORT).show();
                mReserveList.add(itemDetail);
                //回调变化
                if (null != listener) {
                    listener.notifyItemChanged();
                }
            } else {
                Toast.makeText(mContext, "预约失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void requestAddReserve(EpgEntity mAppEntity, String channelName) {
        Intent intent = new Intent(TRACKERfILTER);
        intent.putExtra(RESERVENAME, channelName);
        intent.putExtra(RESERVEID, mAppEntity.getStream_id());
        intent.putExtra(RESERVEEPGNAME, mAppEntity.getTitle());
        // The request code is startTime plus stream id, cast to int, so the low 32 bits are kept;
        // cancelReserve rebuilds the same code to find this alarm. FLAG_UPDATE_CURRENT replaces
        // the extras of an existing matching PendingIntent.
        pIntent = PendingIntent.getBroadcast(mContext, (int) (mAppEntity.getStartTime() + mAppEntity.getStream_id()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC fires at wall-clock time but does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, mAppEntity.getStartTime(), pIntent);
    }

    /**
     * 取消预约
     */

    private void cancelReserve(EpgEntity epgEntity, OnReserveListener listener) {
        Log.d(TAG, "[cancelReserve]");
        //取消预约，则删除当前数据库
        if (DBOperator.getInstance().deleteReserve(epgEntity.getStream_id(), epgEntity.getStartTime())) {
            // remove relies on EpgEntity equality, whereas isReserved matches by stream id and
            // start time.
            mReserveList.remove(epgEntity);
            //通知UI更新该条item
            if (null != listener) {
                // The toast is shown only when a listener was given.
                Toast.makeText(mContext, "已取消预约", Toast.LENGTH_SHORT).show();
                listener.notifyItemChanged();
            }
            //移除预约提醒
            Intent intent = new Intent(ReserveManager.TRACKERfILTER);
            pIntent = PendingIntent.getBroadcast(mContext, (int) (epgEntity.getStartTime() + epgEntity.getStream_id()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pIntent);

        } else {
            Log.d(TAG, "[cancelReserve] failed");
        }
    }

    /**
     * No observeOn is applied, so the list is updated on the new thread; a null or empty result
     * leaves the current list untouched.
     */
    public void getAllReserve() {
        Observable.fromCallable(new Callable<ArrayList<EpgEntity>>() {
                    @Override
                    public ArrayList<EpgEntity> call() {
                        return DBOperator.getInstance().getAllReserve();
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<ArrayList<EpgEntity>>() {

                    @Override
                    public void accept(ArrayList<EpgEntity> entities) {
                        if (entities != null && entities.size() > 0) {
                            mReserveList.clear();
                            mReserveList.addAll(entities);
                        }
                    }
                });
    }

    /**
     * 判断该节目是否已经预约了
     */
    public boolean isReserved(EpgEntity itemDetail) {

        if (null != itemDetail) {
            for (EpgEntity entity : mReserveList) {
                // An entry counts as reserved when both stream id and start time match; results
                // may lag the database until getAllReserve has finished.
                if (entity.getStream_id() == itemDetail.getStream_id() && entity.getStartTime() == itemDetail.getStartTime()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 从数据库查询该节目是否已经预约了
     */
    private boolean isReservedStore(EpgEntity itemDetail) {
        Log.d(TAG,"[isReservedStore]");

        return DBOperator.getInstance().isReserved(itemDetail.getStream_id(), itemDetail.getStartTime());
    }

    /**
     * 回调
     */
    public interface OnReserveListener {
        /**
         * Called after a reservation is stored or removed, so the UI can redraw that item.
         */
        public void notifyItemChanged();
    }

    ;


}
