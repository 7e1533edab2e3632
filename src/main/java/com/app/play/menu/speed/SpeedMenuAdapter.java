/*
 * Shows each speed value as a text row and keeps one row selected. The chosen speed and its view
 * live in adapter fields that all holders share. When a logged-in user taps a row, the highlight
 * moves to that row and the speed is recorded. The tap then posts an EVENT_PLAY_SPEED message on
 * the EventBus and logs an analytics event carrying the speed.
 */
package com.app.play.menu.speed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.TvApplication;
import com.app.base.BaseSimpleAdapter;
import com.app.customevent.EventPost;
import com.app.databinding.ItemSpeedBinding;
import com.app.event.EventMessage;
import com.app.libuser.bean.UserInfoUtil;
import com.app.play.PlayerEvent;
import com.app.types.ChannelUrl;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class SpeedMenuAdapter extends BaseSimpleAdapter<Float> {

  public ChannelUrl mChannelUrl;

  /**
   * Starts at 1f so the 1.0 row is selected before any tap. Each bind compares it with == against
   * the bound speed.
   */
  public float lastSelectedItem = 1f;
  /**
   * Points to the highlighted view. Each bind of the selected speed sets it again, because
   * RecyclerView reuses views for other positions.
   */
  public TextView lastSelectedView;

  public final void setChannelUrl(ChannelUrl channelUrl) {
    this.mChannelUrl = channelUrl;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder makes every holder as a DefinitionMenuViewHolder.
    DefinitionMenuViewHolder definitionMenuViewHolder = (DefinitionMenuViewHolder) viewHolder;
    definitionMenuViewHolder.bind(mList.get(position).floatValue(), position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    ItemSpeedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_speed, viewGroup, false);
    return new DefinitionMenuViewHolder(binding);
  }

  public final class DefinitionMenuViewHolder extends RecyclerView.ViewHolder {

    public ItemSpeedBinding mBinding;

    public DefinitionMenuViewHolder(ItemSpeedBinding itemSpeedBinding) {
      super(itemSpeedBinding.getRoot());
      this.mBinding = itemSpeedBinding;
    }

    public final ItemSpeedBinding getMBinding() {
      return this.mBinding;
    }

    public final void setMBinding(ItemSpeedBinding itemSpeedBinding) {
      this.mBinding = itemSpeedBinding;
    }

    public final void bind(float speed, int position) {
      this.mBinding.tvSpeed.setText(String.valueOf(speed) + "x");

      // Selection is set on every bind, true or false, so a reused view that showed another speed
      // loses its old highlight.
      this.mBinding.tvSpeed.setSelected(lastSelectedItem == speed);

      if(this.mBinding.tvSpeed.isSelected()){
        lastSelectedView = this.mBinding.tvSpeed;
      }

      this.mBinding.tvSpeed.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Returning here leaves the selection alone and posts nothing when the login check
          // fails.
          if (!UserInfoUtil.INSTANCE.checkLogin()) {
            return;
          }
          // The old highlight is cleared before the new one is set, so only one row shows as
          // selected.
          if(lastSelectedView != null){
            lastSelectedView.setSelected(false);
          }

          lastSelectedView = getMBinding().tvSpeed;

          if(lastSelectedView != null){
            lastSelectedView.setSelected(true);
          }

          // Stores the speed captured by this bind, so later binds of the same value show it as
          // selected.
          lastSelectedItem = speed;

          EventBus.getDefault().post(new EventMessage<>(PlayerEvent.EVENT_PLAY_SPEED, Float.valueOf(speed)));

          HashMap<String, String> hashMap = new HashMap<>();
          hashMap.put(EventPost.INSTANCE.getSPEED(), String.valueOf(speed));

          MobclickAgent.onEvent(TvApplication.Companion.getApplication(), "hanju_tv_click_speed_item", hashMap);
        }
      });

    }
  }

  public SpeedMenuAdapter(Context context) {
    super(context);
  }
}
