/*
 * Loads invitation pages for the list screen. requestData fetches the page given by the base
 * class's page counter through MyFriendService. It reports the outcome back to the ListPageVM
 * base, through onError on failure or onResponse with the items and the more-pages flag.
 */
package com.app.integral.share.friend;

import android.app.Application;

import com.app.base.fragment.ListPageVM;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Metadata;
import com.app.service.CallBack;
import com.app.service.response.RspInvitationList;

import java.util.Collection;
import java.util.List;

@Metadata
public final class MyFriendsVM extends ListPageVM<RspInvitationList.Data> {
    public MyFriendsVM(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
    }

    @Override
    public void requestData() {
        new MyFriendService().fetch(getMPage(), new CallBack<RspInvitationList>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                MyFriendsVM.this.onError();
            }

            @Override
            public void response(RspInvitationList t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                Integer err_code = t.getErr_code();
                // A missing err_code or any value other than 0 is treated like a network failure
                // and goes to onError.
                if (err_code == null || err_code != 0) {
                    MyFriendsVM.this.onError();
                    return;
                }
                ListPageVM listPageVM = MyFriendsVM.this;
                List<RspInvitationList.Data> data = t.getData();
                // Null entries are dropped and the rest is copied into a mutable list, so [a,
                // null, b] becomes [a, b]. A missing data list is passed on as null.
                List list = data != null ? CollectionsKt.filterNotNull((Iterable) data) : null;
                List items = list != null ? CollectionsKt.toMutableList((Collection) list) : null;
                Boolean has_more = t.getHas_more();
                // A missing has_more counts as false, so the list stops paging. The middle
                // argument is always 0 here.
                listPageVM.onResponse(items, 0, has_more != null ? has_more.booleanValue() : false);
            }
        });
    }
}
