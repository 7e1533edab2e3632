/*
 * Wraps an RxJava interval as a timer that delivers each tick, and the completion, to a
 * TimerListener on the Android main thread. A constructor builds the interval Observable and
 * stores the listener. start() subscribes and keeps the Disposable, stop() disposes it, and
 * isStopped() reads its state. The lifecycle start overloads first wrap the stored Observable so
 * emissions end when the activity or fragment is destroyed, then start it; the wrapped Observable
 * replaces the stored one, so the binding stays for later starts.
 */
package com.app.util;

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.LifecycleProvider; import com.trello.rxlifecycle2.android.FragmentEvent;
import io.reactivex.Observable;
import com.app.base.activity.StatusActivity;

import java.util.concurrent.TimeUnit;

/**
 * A utility class of Rx Java Timer
 */
public final class TimeCounter {
    public TimerListener mListener;
    public Observable<Long> mObservable;//定时器计时用的Observable
    public Disposable mDisposable;//定时器开始的disposable

    /**
     * 创建一个定时器计时器，从start开始发出count个递增的数值
     *
     * @param start       计数的起始数据
     * @param count       计数的总步数
     * @param initDelay   开始时的初始延时（毫秒）
     * @param period      计时的间隔（毫秒）
     * @param timerListener 用于监听的listener
     */
    public TimeCounter(int start, int count, int initDelay, int period, TimerListener timerListener) {
        // intervalRange emits start, start+1, up to start+count-1 and then completes; e.g. start
        // 60, count 3 and period 1000 give 60, 61, 62 one second apart after initDelay, then
        // onComplete.
        mObservable = Observable.intervalRange(start, count, initDelay, period, TimeUnit.MILLISECONDS);
        mListener = timerListener;
    }

    /**
     * 创建一个定时器计时器，递增计时
     *
     * @param initDelay    开始时的初始延时（毫秒）
     * @param period       计时的间隔（毫秒）
     * @param timerListener listener
     */
    public TimeCounter(int initDelay, int period, TimerListener timerListener) {
        // This interval never completes on its own; it runs until it is disposed.
        mObservable = Observable.interval(initDelay, period, TimeUnit.MILLISECONDS);
        mListener = timerListener;
    }

    /**
     * 判断定时器是否暂停
     */
    public final boolean isStopped() {
        Disposable disposable = mDisposable;
        // A timer that was never started counts as stopped.
        return disposable != null ? disposable.isDisposed() : true;
    }

    /**
     * 生命周期绑定的开启定时器的方法
     *
     * @param activity 绑定的页面
     */
    public final void start(StatusActivity activity) {
        mObservable = mObservable.compose(activity.<Long>bindUntilEvent(ActivityEvent.DESTROY));
        this.start();
    }

    /**
     * 生命周期绑定的开启定时器的方法
     */
    public final void start(LifecycleProvider<FragmentEvent> fragment) {
        mObservable = mObservable.compose(fragment.<Long>bindUntilEvent(FragmentEvent.DESTROY));
        this.start();
    }

    /**
     * 开启定时器。
     */
    public final void start() {
        // Each call makes a new subscription and overwrites mDisposable, so stop() reaches only
        // the most recent one.
        mDisposable = mObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    public final void accept(Long aLong) {
                        mListener.onNext(aLong);
                    }
                }, new Consumer<Throwable>() {
                    // Errors are swallowed here, and after one the listener receives neither
                    // onNext nor onComplete.
                    public final void accept(Throwable it) {
                    }
                },
                new Action() {
                    public final void run() {
                        mListener.onComplete();
                    }
                });
    }

    /**
     * 暂停定时器
     */
    public final void stop() {
        Disposable disposable = mDisposable;
        // A timer that is already disposed or was never started is left as is.
        if (disposable != null && !disposable.isDisposed()) {
            disposable = mDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    //定时器的Listener，需要完成数据Next和complete，获取方式参照Rx java
    public interface TimerListener {
        void onNext(long value);

        void onComplete();
    }
}
