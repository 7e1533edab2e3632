package com.app.integral.share.friend;

import android.app.Application;

import com.app.base.fragment.ListPageVM;
import com.app.j41;
import com.app.p31;
import com.app.q21;
import com.app.service.CallBack;
import com.app.service.response.RspInvitationList;

import java.util.Collection;
import java.util.List;

@q21
public final class MyFriendsVM extends ListPageVM<RspInvitationList.Data> {
    public MyFriendsVM(Application application) {
        super(application);
        j41.b(application, "application");
    }

    /**
     * Fetches the page given by getMPage. A transport error, a missing err_code and any err_code
     * other than 0 all end in onError.
     */
    @Override
    public void requestData() {
        new MyFriendService().fetch(getMPage(), new CallBack<RspInvitationList>() {
            @Override
            public void onError(Throwable throwable) {
                j41.b(throwable, "throwable");
                MyFriendsVM.this.onError();
            }

            @Override
            public void response(RspInvitationList t) {
                j41.b(t, "t");
                Integer err_code = t.getErr_code();
                if (err_code == null || err_code != 0) {
                    MyFriendsVM.this.onError();
                    return;
                }
                ListPageVM listPageVM = MyFriendsVM.this;
                List<RspInvitationList.Data> data = t.getData();
                List list = data != null ? p31.b((Iterable) data) : null;
                List items = list != null ? p31.b((Collection) list) : null;
                Boolean has_more = t.getHas_more();
                // A missing has_more counts as false, and null data is passed on as null items.
                // The second argument is always 0.
                listPageVM.onResponse(items, 0, has_more != null ? has_more.booleanValue() : false);
            }
        });
    }
}
