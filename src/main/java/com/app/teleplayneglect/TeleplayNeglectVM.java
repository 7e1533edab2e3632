/*
 * Holds the fetched item list in LiveData so that it survives activity recreation. request starts
 * a service call and publishes either the response data or null on error, which the activity
 * observes.
 */
package com.app.teleplayneglect;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.CallBack;
import com.app.service.response.RspTeleplayNeglect;

import java.util.List;

public final class TeleplayNeglectVM extends AndroidViewModel {
   /**
    * null is both the initial value before any request and the value after a failed request.
    */
   public final MutableLiveData<List<RspTeleplayNeglect.DataBean>> mList;

   public final MutableLiveData<List<RspTeleplayNeglect.DataBean>> getMList() {
      return this.mList;
   }

   public final void request(String type) {
      (new TeleplayNeglectService()).getNeglect(type, new CallBack<RspTeleplayNeglect>() {
         @Override
         public void response(RspTeleplayNeglect t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            // setValue must run on the main thread, so the callback is expected to be invoked
            // there.
            getMList().setValue(t.getData());
         }

         @Override
         public void onError(Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            // Publishing null on error makes the activity stop refreshing and show the no-data
            // view.
            getMList().setValue(null);
         }
      });
   }

   public TeleplayNeglectVM(Application application) {
      super(application);
      Intrinsics.checkParameterIsNotNull(application, "application");
      this.mList = new MutableLiveData<>();
   }
}
