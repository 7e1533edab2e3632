/*
 * Drives the play-history screen. It inflates the layout, gets the activity-scoped view model, and
 * wires a list adapter whose rows and edit state follow the view model's live values. The title's
 * right button toggles edit mode. While edit mode is on, a bottom bar slides in whose select-all
 * and delete buttons post messages on the default event bus, where the adapter is registered.
 * Observers map the loading, edit and empty flags to the visibility of the progress bar, bottom
 * bar, empty view and title button. onCreate must assign mBinding and mViewModel before init runs,
 * and onDestroy undoes the adapter's bus registration.
 */
package com.app.mine.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.data.entity.VideoItem;
import com.app.databinding.ActivityPlayHistoryBinding;
import com.app.event.EventMessage;
import com.app.mine.record.viewmodel.PlayHistoryActivityViewModel;
import com.app.mine.record.viewmodel.RecordAdapter;
import com.app.util.CustomDecoration;
import com.app.util.ResourceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class RecordActivity extends StatusActivity {

  public static final int RECORD_MAX_NUM = 20;
  public static final Companion Companion = new Companion();

  public ActivityPlayHistoryBinding mBinding;
  public PlayHistoryActivityViewModel mViewModel;

  public RecordAdapter mRecordAdapter;

  /**
   * Dereferences mBinding, mViewModel and (after creating it) mRecordAdapter without checks, so it
   * is only valid once onCreate has assigned the first two.
   */
  private final void init() {
    ActivityPlayHistoryBinding activityPlayHistoryBinding = this.mBinding;
    TextView textView = activityPlayHistoryBinding.lytTitle.title;
    textView.setText(ResourceUtil.INSTANCE.getString(R.string.history));

    ActivityPlayHistoryBinding activityPlayHistoryBinding2 = this.mBinding;
    activityPlayHistoryBinding2.lytTitle.btnRight
      .setOnClickListener(new View.OnClickListener() {
        // A null edit flag counts like true here: FALSE.equals(null) is false, so the first tap
        // from an unset flag writes false, while false becomes true and true becomes false.
        public final void onClick(View view) {
          // Toggles edit mode
          mViewModel.isEditable().setValue(
            Boolean.FALSE.equals(mViewModel.isEditable().getValue()));
        }
      });
    // The adapter is registered on the event bus right away so it can receive the select-all and
    // delete messages posted below; the matching unregister happens in onDestroy.
    RecordAdapter recordAdapter = new RecordAdapter(this, "观看历史");
    this.mRecordAdapter = recordAdapter;
    recordAdapter.registerEventBus();

    RecordAdapter recordAdapter2 = this.mRecordAdapter;
    PlayHistoryActivityViewModel playHistoryActivityViewModel = this.mViewModel;
    // The adapter gets the view model's edit flag itself, so both sides read one shared state
    // instead of a copied value.
    recordAdapter2.setEditableFromViewModel(
      playHistoryActivityViewModel.isEditable());

    ActivityPlayHistoryBinding activityPlayHistoryBinding3 = this.mBinding;
    RecyclerView recyclerView = activityPlayHistoryBinding3.listHistory;
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Row spacing comes from the padding_list dimension, resolved to pixels.
    recyclerView.addItemDecoration(new CustomDecoration(
      ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.padding_list)));
    RecordAdapter recordAdapter3 = this.mRecordAdapter;
    recyclerView.setAdapter(recordAdapter3);

    ActivityPlayHistoryBinding activityPlayHistoryBinding4 = this.mBinding;
    activityPlayHistoryBinding4.lytClear.btSelectAll
      .setOnClickListener(new View.OnClickListener() {
        public final void onClick(View view) {
          // Select-all is not called on the adapter directly; it reaches any subscriber of the
          // default bus, including the adapter registered above.
          EventBus.getDefault()
            .post(new EventMessage("select_all_play_history"));
        }
      });
    ActivityPlayHistoryBinding activityPlayHistoryBinding5 = this.mBinding;
    activityPlayHistoryBinding5.lytClear.btDelete
      .setOnClickListener(new View.OnClickListener() {
        public final void onClick(View view) {
          EventBus.getDefault()
            .post(new EventMessage("delete_select_play_history"));
          // Refresh the list view once edit mode is no longer active
          if (Boolean.FALSE.equals(mViewModel.isEditable().getValue())) {
            // This reload runs only when the flag is exactly false; a null or true flag skips it.
            mViewModel.updateDataView();
          }
        }
      });
    ActivityPlayHistoryBinding activityPlayHistoryBinding6 = this.mBinding;
    TextView textView1 = activityPlayHistoryBinding6.noData.tvEmpty;
    textView1.setText(
      ResourceUtil.INSTANCE.getString(R.string.no_followed_info));

    ActivityPlayHistoryBinding activityPlayHistoryBinding7 = this.mBinding;
    activityPlayHistoryBinding7.noData.ivEmpty
      .setImageDrawable(ResourceUtil.INSTANCE.getDrawable(
        R.drawable.icn_no_record));
    PlayHistoryActivityViewModel playHistoryActivityViewModel2 = this.mViewModel;
    playHistoryActivityViewModel2.isLoading().observe(this,
      new Observer<Boolean>() {
        public final void onChanged(Boolean bool) {
          ProgressBar progressBar = mBinding.progressBar;
          // A null loading value counts as not loading and hides the bar.
          progressBar.setVisibility(
            Boolean.TRUE.equals(bool) ? View.VISIBLE
              : View.GONE);
        }
      });

    PlayHistoryActivityViewModel playHistoryActivityViewModel3 = this.mViewModel;
    playHistoryActivityViewModel3.isEditable().observe(this,
      new Observer<Boolean>() {
        public final void onChanged(Boolean bool) {
          // Slides the bottom action bar in or out with edit mode
          if (Boolean.TRUE.equals(bool)) {
            // Each branch starts the animation before changing visibility, so the slide-out still
            // plays on the root it then hides.
            ViewDataBinding viewDataBinding = mBinding.lytClear;
            viewDataBinding.getRoot().startAnimation(
              AnimationUtils.loadAnimation(
                RecordActivity.this, R.anim.anim_bottom_in));
            ViewDataBinding viewDataBinding2 = mBinding.lytClear;
            View root = viewDataBinding2.getRoot();
            root.setVisibility(View.VISIBLE);
          } else {
            ViewDataBinding viewDataBinding3 = mBinding.lytClear;
            viewDataBinding3.getRoot().startAnimation(
              AnimationUtils.loadAnimation(
                RecordActivity.this, R.anim.anim_bottom_out));
            ViewDataBinding viewDataBinding4 = mBinding.lytClear;
            View root2 = viewDataBinding4.getRoot();
            root2.setVisibility(View.GONE);
            // Leaving edit mode drops the pending selection, so the next edit session starts with
            // nothing marked for deletion; a null flag also lands here.
            mRecordAdapter.getMDeleteChannelItems().clear();
          }
          // Runs for both branches so rows redraw in the new mode.
          mRecordAdapter.notifyItem();
          TextView textView = mBinding.lytTitle.textRight;
          // The right-hand title text reads cancel while editing and manage otherwise.
          textView.setText(Boolean.TRUE.equals(bool)
            ? ResourceUtil.INSTANCE.getString(R.string.title_cancel)
            : ResourceUtil.INSTANCE.getString(R.string.title_manager));
        }
      });

    PlayHistoryActivityViewModel playHistoryActivityViewModel4 = this.mViewModel;
    playHistoryActivityViewModel4.isEmptyData()
      .observe(this, new Observer<Boolean>() {
        public final void onChanged(Boolean bool) {
          ViewDataBinding viewDataBinding = mBinding.noData;
          View root = viewDataBinding.getRoot();
          // When the list is empty the manage button is hidden, so edit mode cannot be entered
          // with nothing to select.
          root.setVisibility(Boolean.TRUE.equals(bool)
            ? View.VISIBLE : View.GONE);
          RelativeLayout relativeLayout = mBinding.lytTitle.btnRight;
          relativeLayout.setVisibility(
            Boolean.TRUE.equals(bool) ? View.GONE
              : View.VISIBLE);
        }
      });

    PlayHistoryActivityViewModel playHistoryActivityViewModel5 = this.mViewModel;
    playHistoryActivityViewModel5.getRecordVideos().observe(this,
      new Observer<List<VideoItem>>() {
        public final void onChanged(
          List<VideoItem> list) {
          // Each emitted list replaces the adapter's data as a whole.
          mRecordAdapter.setNewData(list);
        }
      });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding is inflated with no parent and only attached by setContentView below.
    ViewDataBinding contentView = DataBindingUtil
      .inflate(LayoutInflater.from(this), R.layout.activity_play_history, null, false);
    this.mBinding = (ActivityPlayHistoryBinding) contentView;
    // The view model is scoped to this activity, so it outlives configuration changes while this
    // binding is recreated.
    ViewModel viewModel = ViewModelProviders.of(this).get(PlayHistoryActivityViewModel.class);
    this.mViewModel = (PlayHistoryActivityViewModel) viewModel;

    ActivityPlayHistoryBinding activityPlayHistoryBinding = this.mBinding;
    setContentView(activityPlayHistoryBinding.getRoot());
    // Must stay after both assignments above, since init reads mBinding and mViewModel
    // immediately.
    init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    PlayHistoryActivityViewModel playHistoryActivityViewModel = this.mViewModel;
    playHistoryActivityViewModel.onDestroy();
    RecordAdapter recordAdapter = this.mRecordAdapter;
    // Balances the registerEventBus call in init, so the adapter stops receiving bus messages once
    // the screen is gone.
    recordAdapter.unregisterEventBus();
  }

  @Override
  public void onResume() {
    super.onResume();

    PlayHistoryActivityViewModel playHistoryActivityViewModel = this.mViewModel;
    // Forwards each return to the foreground to the view model.
    playHistoryActivityViewModel.onResume();
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
