/*
 * Holds the edit form's state and submits it as a thread. post() rejects a form whose title and
 * content are both empty, checking before and after emoji masking, and then sets loading. When
 * images are selected it uploads them first and passes the returned strings to the private post
 * overload, which calls saveThread; with no images it saves directly. Error paths reset loading,
 * while a save response sets finish to true, which the activity observes in order to close.
 */
package com.app.threadedit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.integral.IntegralToastUtils;
import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import com.app.service.response.RspUpload;
import com.app.thread.ThreadService;
import com.app.util.EmojiUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class ThreadEditViewModel extends AndroidViewModel {
    /**
     * Thread id sent with the save request; the activity sets it from its route parameter, or 0
     * when none was given.
     */
    public int id;
    /**
     * Title and content hold the latest text pushed by the activity's watchers, and they stay null
     * until the first edit.
     */
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> content = new MutableLiveData<>();
    public MutableLiveData<Boolean> finish = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Replaced wholesale by the picker result and shown by the activity's adapter; an empty list
     * skips the upload step.
     */
    public List<? extends LocalMedia> selectList = new ArrayList<>();

    public final void post() {
        String titleText = title.getValue();
        if (titleText == null) {
            titleText = "";
        }

        String contextText = content.getValue();
        if (contextText == null) {
            contextText = "";
        }

        boolean flag;
        // For example, with neither field edited both values become "" here, so a toast is shown
        // and nothing is sent.
        if (contextText.length() == 0 && titleText.length() == 0) {
            flag = true;
        } else {
            flag = false;
        }

        if (flag) {
            ExtendedKt.toast("请填写内容");
        } else {
            titleText = EmojiUtil.INSTANCE.maskEmoji(titleText);
            contextText = EmojiUtil.INSTANCE.maskEmoji(contextText);

            // Masking can change the text, so emptiness is checked again on the masked values that
            // are actually sent.
            if (contextText.length() == 0 && titleText.length() == 0) {
                ExtendedKt.toast("请填写内容");
            } else {
                // Set before any request. Each failure path resets it, while a save response sets
                // finish instead.
                loading.setValue(true);
                if (!selectList.isEmpty()) {
                    // Final copies let the anonymous callback capture the masked text.
                    final String maskedTitle = titleText;
                    final String maskedContent = contextText;
                    (new ThreadService()).upload(selectList, new CallBack<RspUpload>() {
                        @Override
                        public void onError(Throwable throwable) {
                            ExtendedKt.toast(throwable.getMessage());
                            loading.setValue(false);
                        }

                        @Override
                        public void response(RspUpload t) {
                            Collection<String> data = t.getData();
                            // A null or empty upload result counts as failure, and no save is
                            // attempted. Otherwise a copy of the returned list is passed on.
                            if (data != null && !data.isEmpty()) {
                                List<String> images = t.getData();
                                ThreadEditViewModel.this.post(maskedTitle, maskedContent,
                                        images != null ? CollectionsKt.toList(images) : null);
                            } else {
                                loading.setValue(false);
                                ExtendedKt.toast("上传失败，请重试");
                            }

                        }
                    });
                } else {
                    post(titleText, contextText, null);
                }
            }
        }
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final void setTitle(MutableLiveData<String> title) {
        this.title = title;
    }

    public final MutableLiveData<String> getContent() {
        return this.content;
    }

    public final void setContent(MutableLiveData<String> content) {
        this.content = content;
    }

    public final MutableLiveData<Boolean> getFinish() {
        return this.finish;
    }

    public final void setFinish(MutableLiveData<Boolean> finish) {
        this.finish = finish;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final void setLoading(MutableLiveData<Boolean> loading) {
        this.loading = loading;
    }

    /**
     * Stores the given list reference itself, which the activity then also hands to its adapter.
     */
    public final void setSelectList(List<? extends LocalMedia> selectList) {
        this.selectList = selectList;
    }

    @SuppressWarnings("unchecked")
    public final List<LocalMedia> getSelectList() {
        return (List<LocalMedia>) this.selectList;
    }


    public ThreadEditViewModel(Application application) {
        super(application);
    }


    /**
     * Sends the save request with id. An err_code of exactly 0 counts as success: a reward toast
     * is shown when the response carries a reward, otherwise a plain success toast. On success an
     * EventMessage with code 8388611 is also posted on the default EventBus. A null or any other
     * code shows the server's err_msg. In every response case finish becomes true.
     */
    private final void post(String title, String content, List<String> images) {
        (new ThreadService()).saveThread(id, title, content, images, new CallBack<RspEmpty>() {
            @Override
            public void onError(Throwable throwable) {
                ExtendedKt.toast(throwable.getMessage());
                loading.setValue(false);
            }

            @Override
            public void response(RspEmpty t) {
                Integer errCode = t.getErr_code();
                if (errCode != null && errCode == 0) {
                    RspEmpty.Data data = t.getData();
                    RspEmpty.Data.RewardBean reward = data != null ? data.getReward() : null;
                    if (reward != null) {
                        IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                    } else {
                        ExtendedKt.toast("发表成功");
                    }

                    EventBus.getDefault().post(new EventMessage<>(8388611));
                } else {
                    ExtendedKt.toast(t.getErr_msg());
                }

                finish.setValue(true);
            }
        });
    }
}
