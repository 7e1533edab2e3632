/*
 * Runs a database job off the main thread and reports its outcome back on it. Subclasses supply
 * doInBackground, and execute runs it on the RxJava io scheduler, then delivers the returned
 * BizResult on the Android main thread to mCallback as onSucceed or onFailed. Each call to execute
 * starts a new subscription and runs doInBackground again.
 */
package com.app.db;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.app.service.BaseBizCallback;
import com.app.service.BaseBizResult;
import com.app.service.BizCallback;
import com.app.service.BizResult;

public abstract class DBTaskRx {

    /**
     * Read only when a result or error arrives, not when execute starts, so setting or clearing it
     * before delivery changes who is notified.
     */
    public BizCallback<Object> mCallback;

    public DBTaskRx(){

    }

    @SuppressWarnings("unchecked")
    public DBTaskRx(BizCallback<?> callback){
        // The unchecked cast lets any callback type be stored, so the data handed to onSucceed is
        // passed on with no type check here.
        this.mCallback = (BizCallback<Object>) callback;
    }

    /**
     *
     * 执行异步任务
     */
    public final void execute(){
        Observable.create(new ObservableOnSubscribe<BizResult>() {
            @Override
            public void subscribe(ObservableEmitter<BizResult> e) {
                BizResult result = doInBackground();
                // A null result emits nothing and never completes, so neither callback method runs
                // for that execution.
                if(result == null){
                    return;
                }
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBizResult<?>>() {
                    @Override
                    public void accept(BaseBizResult<?> bizResult) {
                        if(mCallback == null || bizResult == null) {
                            return;
                        }
                        if(bizResult.getSucceed()) {
                            BaseBizCallback callback = mCallback;
                            // getData and the result itself are passed through unchanged; when
                            // getSucceed is false, the else branch reports failure instead.
                            if(callback != null)callback.onSucceed(bizResult.getData(),(BizResult) bizResult);
                        } else {
                            BaseBizCallback callback = mCallback;
                            // A missing error message is turned into an empty string, so onFailed
                            // never receives null text from this path.
                            if(callback != null)callback.onFailed(bizResult.getErrorMsg()==null?"":bizResult.getErrorMsg(),(BizResult) bizResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        BaseBizCallback callback = mCallback;
                        // Exceptions thrown by doInBackground arrive here on the main thread, with
                        // a BizResult wrapping null in place of a real result.
                        if(callback != null)callback.onFailed(throwable.getMessage()==null?"":throwable.getMessage(),new BizResult(null));
                    }
                });

    }

    /**
     *
     * 在后台执行事务
     */
    public abstract BizResult doInBackground();

}
