/*
 * Drives the cast-to-TV control shown over the player. It keeps a bindable icon, title, state text
 * and visibility in step with the device connection state, and opens the remote-control screen for
 * the current channel. initProjectionController supplies the player and channel that the intents
 * read. The constructor registers with the event bus, and release unregisters. A click goes
 * through projection, and once a device is connected the code posts a confirm event that this same
 * object receives; it then checks score or credit before starting control.
 */
package com.app.play.projection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import com.app.controller.client.bean.Device;
import com.app.controller.client.device.DeviceManager;
import com.app.controller.client.device.DeviceState;
import com.app.controller.projection.Projection;
import com.app.controller.view.RemoteControlActivity;
import com.app.controller.viewmodel.DeviceItemViewModel;
import com.app.customevent.CoolTvMobileEventPost;
import com.app.data.entity.Channel;
import com.app.data.entity.ChannelLive;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.play.ChannelManagerLive;
import com.app.play.view.TvPlayerView;
import com.app.util.DialogUtils;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;
import com.app.util.SharedPreferencesUtils;
import com.app.zxing.activity.CaptureActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

public final class ProjectionControllerViewModel {
    public static final Companion Companion = new Companion();
    public final Activity mActivity;
    /**
     * Set when the device list is shown in state 3, and cleared when a device is picked from it.
     */
    public Dialog mDeviceListDialog;
    public final ObservableField<Drawable> projectionImage;
    public final ObservableBoolean projectionVisible;
    public final ObservableField<String> projectionTitle;
    public final ObservableField<String> deviceState;
    /**
     * The last visibility reported by the media controller; the projection button shows only while
     * this is true and a device is connected.
     */
    public boolean mMediaControllerVisible;
    public TvPlayerView mTvPlayerView;
    public Channel mCurrentChannel;

    public static String MEDIA_CONTROLLER_VISIBLE_CHANGE = "media_controller_visible_change";

    public ProjectionControllerViewModel(Activity mActivity) {
        this.mActivity = mActivity;
        projectionImage = new ObservableField<>(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_not_connect));
        projectionVisible = new ObservableBoolean(false);
        projectionTitle = new ObservableField<>(ResourceUtil.INSTANCE.getString(R.string.projection_play));
        deviceState = new ObservableField<>(ResourceUtil.INSTANCE.getString(R.string.un_bound));
        EventBusUtils.INSTANCE.register(this);
    }

    public final ObservableField<String> getDeviceState() {
        return deviceState;
    }

    public final ObservableField<Drawable> getProjectionImage() {
        return projectionImage;
    }

    public final ObservableField<String> getProjectionTitle() {
        return projectionTitle;
    }

    public final ObservableBoolean getProjectionVisible() {
        return projectionVisible;
    }

    /**
     * Call this before control is entered. With no channel, enterControl takes the VOD path, and
     * with no player the position or duration falls back to 0.
     */
    public final void initProjectionController(TvPlayerView tvPlayerView, Channel channel) {
        this.mTvPlayerView = tvPlayerView;
        this.mCurrentChannel = channel;
    }

    public final boolean isLiveChannel() {
        return this.mCurrentChannel != null ? this.mCurrentChannel instanceof ChannelLive : false;
    }

    /**
     * Control starts when the connected device's score or the user's credit is positive, or else
     * when a local connected device exists. For example, score 0, credit 0 and no local device
     * only shows the run-out dialog.
     */
    private final void checkConnectedDeviceScore() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager.getConnectedDeviceScore() > 0 || UserInfoUtil.INSTANCE.getCredit() > 0) {
            enterControl();
        } else {
            deviceManager = DeviceManager.getInstance();
            if (deviceManager.isNotNullLocalConnectedDevice() == true) {
                enterControl();
            } else {
                DialogUtils.INSTANCE.getProjectionScoreRunOutDialog(mActivity, true, true);
            }
        }
    }

    private final void enterControl() {
        // Live channels pass the current playback position and EPG; every other channel passes the
        // saved last position and the duration.
        Intent intent = this.mCurrentChannel instanceof ChannelLive ? this.getLiveIntent() : this.getVodIntent();
        this.mActivity.startActivityForResult(intent, 100);
        MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_PROJECTION_SUCCESS());
    }

    private final Intent getLiveIntent() {
        // Falls back to 0 when no player is attached.
        long position = mTvPlayerView != null ? mTvPlayerView.getCurrentPosition() : 0L;
        Intent intent = new Intent(mActivity, RemoteControlActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("epg", ChannelManagerLive.INSTANCE.getCurrentEpg());
        intent.putExtra("channel", mCurrentChannel);
        return intent;
    }

    private final Intent getVodIntent() {
        Intent intent = new Intent(mActivity, RemoteControlActivity.class);
        String videoName = mCurrentChannel != null && mCurrentChannel.videoName != null ? mCurrentChannel.videoName : "";
        // The key joins video name and id, for example "Show" and 42 give "Show42". A null name
        // adds nothing, and with no channel the key is "null".
        intent.putExtra("position", SharedPreferencesUtils.INSTANCE.getLastPlayPosition(mActivity, new StringBuilder().append(videoName).append(mCurrentChannel != null ? mCurrentChannel.videoId : null).toString()));
        intent.putExtra("duration", mTvPlayerView != null ? mTvPlayerView.getDuration() : 0L);
        intent.putExtra("channel", mCurrentChannel);
        return intent;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventFromControl(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // The hash only narrows the candidates and equals confirms the tag, since different
            // strings can share a hash. Any other string is ignored.
            switch (tag.hashCode()) {
                case 679272560:
                    if (tag.equals("device_status_changed")) {
                        refreshDeviceState();
                        return;
                    }
                    return;
                default:
                    break;
            }
        }
    }

    private final void refreshDeviceState() {
        // Both conditions must hold: connected but with the controller hidden gives false.
        projectionVisible.set(this.mMediaControllerVisible && DeviceState.isConnected());
        // States 2 to 4 share the waiting icon and differ only in text. A value outside 1 to 5
        // leaves icon, title and text unchanged, though visibility above is still updated.
        switch (DeviceState.getDeviceState()) {
            case 1:
                projectionImage.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_not_connect));
                projectionTitle.set(ResourceUtil.INSTANCE.getString(R.string.projection_play));
                deviceState.set(ResourceUtil.INSTANCE.getString(R.string.un_bound));
                return;
            case 2:
                projectionImage.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_waitting));
                projectionTitle.set(ResourceUtil.INSTANCE.getString(R.string.projection_play));
                deviceState.set(ResourceUtil.INSTANCE.getString(R.string.binding));
                return;
            case 3:
                projectionImage.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_waitting));
                projectionTitle.set(ResourceUtil.INSTANCE.getString(R.string.projection_play));
                deviceState.set(ResourceUtil.INSTANCE.getString(R.string.bound));
                return;
            case 4:
                projectionImage.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_waitting));
                projectionTitle.set(ResourceUtil.INSTANCE.getString(R.string.projection_play));
                deviceState.set(ResourceUtil.INSTANCE.getString(R.string.connecting));
                return;
            case 5:
                projectionImage.set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_connected));
                projectionTitle.set(ResourceUtil.INSTANCE.getString(R.string.switch_control));
                deviceState.set(ResourceUtil.INSTANCE.getString(R.string.connected));
                return;
            default:
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventFromMediaController(EventMessage<Boolean> message) {
        if (!TextUtils.isEmpty(message.mTag)) {
            if (Objects.equals(message.mTag, MEDIA_CONTROLLER_VISIBLE_CHANGE)) {
                // The stored flag is reused by every later refresh, including those triggered by
                // device status changes.
                this.mMediaControllerVisible = message.mObj;
                refreshDeviceState();
            }
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventFromControl(EventMessage<Device> message) {
        // EventBus matches on the class EventMessage, so this handler and
        // onEventFromMediaController both receive every such message and filter by tag.
        if (!TextUtils.isEmpty(message.mTag)) {
            if (Objects.equals(message.mTag, DeviceItemViewModel.Companion.getPLAY_ACTIVITY_CONNECT_DEVICE())) {
                // A dialog that is still showing is dismissed and its reference cleared before
                // connecting.
                if (mDeviceListDialog != null && mDeviceListDialog.isShowing() == true) {
                    if (this.mDeviceListDialog != null) {
                        this.mDeviceListDialog.dismiss();
                    }
                    this.mDeviceListDialog = (Dialog) null;
                }
                Projection.Companion.getInstance().connectDevice(
                        message.mObj.getId()
                        , true);
            } else if (Objects.equals(message.mTag, "projection_confirm")) {
                // Reached through preOnEnterControl's own post, so both a successful connection
                // and a click while connected end up here.
                this.checkConnectedDeviceScore();
            } else if (Objects.equals(message.mTag, "bind_device_success")) {
                Projection.Companion.getInstance().connectDevice(message.mObj.getId(), true);
            } else if (Objects.equals(message.mTag, "connect_device_success")) {
                // Control is not entered directly here: the posted "projection_confirm" returns to
                // this handler and runs the score check first.
                preOnEnterControl();
                MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_PROJECTION());
            }
        }
    }

    public final void projection() {
        // State 1 needs a login before the scanner opens, state 3 lists devices and state 5 heads
        // for control. Any other state does nothing.
        switch (DeviceState.getDeviceState()) {
            case 1:
                if (isEnterLogin()) {
                    return;
                }
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                mActivity.startActivityForResult(intent, 999);
                break;
            case 3:
                showDeviceListDialog();
                break;
            case 5:
                // Falls through into the empty default, so nothing more happens.
                MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_PROJECTION());
                preOnEnterControl();
            default:
        }
    }

    private final boolean isEnterLogin() {
        if (UserInfoUtil.INSTANCE.isLogin()) {
            return false;
        }
        // Returning true stops projection from opening the scanner while the login screen is
        // shown.
        LoginActivity.Companion.openLoginActivity(this.mActivity, 0);
        return true;
    }

    private final void showDeviceListDialog() {
        mDeviceListDialog = DialogUtils.INSTANCE.getDeviceListDialog(mActivity, true, true);
    }

    private final void preOnEnterControl() {
        // Since this object is registered, its own EventMessage handler receives this message,
        // which carries no device.
        EventBus.getDefault().post(new EventMessage<>("projection_confirm"));
    }

    public final void release() {
        // Must be called when the owner goes away; otherwise the bus keeps this object, and
        // through it the activity, registered for events.
        EventBusUtils.INSTANCE.unRegister(this);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Lets senders tag the visibility message with the exact string onEventFromMediaController
         * compares.
         */
        public final String getMEDIA_CONTROLLER_VISIBLE_CHANGE() {
            return ProjectionControllerViewModel.MEDIA_CONTROLLER_VISIBLE_CHANGE;
        }
    }
}
