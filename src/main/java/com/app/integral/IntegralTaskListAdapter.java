/*
 * Shows quest rows in a RecyclerView and turns taps on unfinished quests into app actions. Each
 * row shows the quest icon, name, gold reward and done/limit progress, plus an action label whose
 * text and selected state follow the completed flag. A tap on an unfinished quest goes to
 * onActionClick, which switches on the quest type. Depending on the type, it opens a scheme
 * through RouterManager, posts an EventBus message asking another screen to switch, or claims a
 * reward through fetchReward. A successful reward claim shows a toast and posts a refresh message.
 */
package com.app.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.databinding.ItemIntegralTaskBinding;
import com.app.event.EventMessage;
import com.app.route.RouterManager;
import com.app.service.CallBack;
import com.app.service.response.RspQuestList;
import com.app.service.response.RspQuestReward;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public final class IntegralTaskListAdapter extends BaseSimpleAdapter<RspQuestList.DataBean.QuestsBean> {

    /**
     * Codes matched against each quest's getType() in onActionClick; a type with no matching case
     * does nothing when tapped.
     */
    public static final int QuestTypeCompleteProfile = 1;
    public static final int QuestTypeBindMobile = 2;
    public static final int QuestTypeStart = 3;
    public static final int QuestTypeCheckin = 4;
    public static final int QuestTypePostThread = 5;
    public static final int QuestTypeReply = 6;
    public static final int QuestTypeUp = 7;
    public static final int QuestTypeShare = 8;
    public static final int QuestTypeInvitation = 9;
    public static final int QuestTypeOrder = 10;
    public static final int QuestTypeRedpacket = 11;
    public static final int QuestTypeDanmu = 12;
    public static final int QuestTypeWatchVideo = 13;
    public static final int QuestTypeWatchAd = 14;
    public static final int QuestTypeCollectUp = 15;
    public static final int QuestTypeActivity = 16;

    /**
     * Keys carried by the EventMessage posts in onActionClick; the string value is the only link
     * to whichever subscriber acts on it.
     */
    public static final String MESSAGE_SWITCH_FORUM = "message_switch_forum";
    public static final String MESSAGE_SWITCH_MAIN = "message_switch_main";

    public static final Companion Companion = new Companion(null);

    public IntegralTaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        ItemIntegralTaskBinding taskBinding = (ItemIntegralTaskBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_integral_task, parent, false);
        return new IntegralTaskListViewHolder(taskBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused across positions, so bind must reset every view state it touches
        // rather than only set what differs from defaults.
        RspQuestList.DataBean.QuestsBean item = getItem(position);
        ((IntegralTaskListViewHolder) holder).bind(item);
    }

    public final class IntegralTaskListViewHolder extends RecyclerView.ViewHolder {

        public final ItemIntegralTaskBinding binding;

        public IntegralTaskListViewHolder(ItemIntegralTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Each branch below sets visibility both ways, so a recycled holder never keeps the state
         * of the quest it showed before.
         */
        public final void bind(RspQuestList.DataBean.QuestsBean bean) {
            SimpleDraweeView ivTask = binding.ivTask;
            ivTask.setImageURI(bean.getIcon());

            TextView tvTaskName = binding.tvTaskName;
            tvTaskName.setText(bean.getName());

            TextView tvScoreValue = binding.tvScoreValue;
            View iconGoldCoin = binding.iconGoldCoin;
            // A gold value of 0 hides both the amount and the coin icon; for example, gold 5 shows
            // both with the text "+5".
            if (bean.getGold() == 0) {
                tvScoreValue.setVisibility(View.GONE);
                iconGoldCoin.setVisibility(View.GONE);
            } else {
                tvScoreValue.setVisibility(View.VISIBLE);
                iconGoldCoin.setVisibility(View.VISIBLE);
            }
            // The text is set even when hidden; a fixed locale keeps %d formatting the same on
            // every device.
            String goldText = String.format(Locale.CHINA, "+%d", bean.getGold());
            tvScoreValue.setText(goldText);

            TextView tvProgress = binding.tvProgress;
            int limit = bean.getLimit();
            // A limit of zero or less means the quest has no counted progress; limit 3 with done 1
            // shows the prefixed pair 1/3.
            if (limit <= 0) {
                tvProgress.setVisibility(View.GONE);
            } else {
                tvProgress.setVisibility(View.VISIBLE);
                String progressText = String.format(Locale.CHINA, "完成%d/%d", bean.getDone(), limit);
                tvProgress.setText(progressText);
            }

            TextView tvAction = binding.tvAction;
            // Completed quests get the completed label and the selected state, so the selector
            // styling and the click guard below agree.
            String op = ResourceUtil.INSTANCE.getString(bean.getCompleted() ? R.string.integral_completed : R.string.integral_complete);
            tvAction.setText(op);
            tvAction.setSelected(bean.getCompleted());
            // A new listener is set on every bind and captures this bean, so a recycled row never
            // acts on the quest it held before.
            tvAction.setOnClickListener(v -> {
                if (!bean.getCompleted()) {
                    onActionClick(bean.getType());
                }
            });
        }

        public final ItemIntegralTaskBinding getBinding() {
            return binding;
        }

        /**
         * Route types go through RouterManager schemes, tab switches are EventBus posts, and the
         * red packet and activity types claim a reward directly.
         */
        public final void onActionClick(int taskType) {
            switch (taskType) {
                case QuestTypeCompleteProfile:
                // Profile and mobile-binding quests both open the same user profile scheme.
                case QuestTypeBindMobile: {
                    RouterManager.INSTANCE.handleScheme("hjsq://user_profile");
                    break;
                }
                case QuestTypeStart: {

                    break;
                }
                case QuestTypeCheckin: {
                    RouterManager.INSTANCE.handleScheme("hjsq://check_in");
                    break;
                }
                case QuestTypePostThread:
                case QuestTypeReply:
                case QuestTypeUp: {
                    // The ForumSwitchPathBean carries two labels naming the forum section and tab
                    // to open; the collect-up case below uses a different pair.
                    EventBus.getDefault().post(new EventMessage<>((MESSAGE_SWITCH_FORUM),
                            new ForumSwitchPathBean("话题", "推荐")));
                    break;
                }
                case QuestTypeShare: {
                    EventBus.getDefault().post(new EventMessage<>(MESSAGE_SWITCH_MAIN));
                    break;
                }
                case QuestTypeInvitation: {
                    break;
                }
                case QuestTypeOrder: {
                    break;
                }
                case QuestTypeRedpacket: {
                    // Red packet and activity rewards are claimed with content type and id 0,
                    // since no specific content is involved.
                    fetchReward(QuestTypeRedpacket, 0, 0);
                    break;
                }
                case QuestTypeDanmu: {
                    EventBus.getDefault().post(new EventMessage<>((MESSAGE_SWITCH_MAIN)));
                    break;
                }
                case QuestTypeWatchVideo: {
                    EventBus.getDefault().post(new EventMessage<>(MESSAGE_SWITCH_MAIN));
                    break;
                }
                case QuestTypeWatchAd: {
                    RouterManager.INSTANCE.handleScheme("hjsq://reward_video");
                    break;
                }
                case QuestTypeCollectUp: {
                    EventBus.getDefault().post(new EventMessage<>((MESSAGE_SWITCH_FORUM),
                            new ForumSwitchPathBean("部落", "热门")));
                    break;
                }
                case QuestTypeActivity: {
                    fetchReward(QuestTypeActivity, 0, 0);
                    break;
                }
            }
        }

        /**
         * A new service is made per claim, and the three ints become the request's type,
         * content_type and content_id fields. On error the failure is only logged, with a fallback
         * text when the throwable has no message, and no refresh is posted.
         */
        private void fetchReward(int taskType, int contentType, int contentId) {
            QuestRewardService rewardService = new QuestRewardService();
            CallBack<RspQuestReward> callback = new CallBack<RspQuestReward>() {
                @Override
                public void onError(Throwable throwable) {
                    String message = throwable.getMessage();
                    Log.INSTANCE.e("IntegralTaskListAdapter", message != null ? message : "fetchReward onError");
                }

                @Override
                public void response(RspQuestReward result) {
                    RspQuestReward.DataBean data = result.getData();
                    RspQuestReward.DataBean.RewardBean reward = data.getReward();
                    // The toast appears only when the response includes a reward.
                    if (reward != null) {
                        IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                    }
                    // The refresh is posted whether or not a reward came back, so listeners reload
                    // the integral data after every successful response.
                    EventBus.getDefault().post(new EventMessage<>("message_refresh_integral"));
                }
            };
            rewardService.fetchQuestReward(taskType, contentType, contentId, callback);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
