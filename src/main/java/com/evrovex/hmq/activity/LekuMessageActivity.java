package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.MessageEntity;
import com.evrovex.hmq.entity.SystemNotifyEntity;
import com.evrovex.hmq.fragment.CommentFragment;
import com.evrovex.hmq.fragment.ZanFragment;
import com.evrovex.hmq.fragment.SystemFragment;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.DeviceInfo;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.MessageCountEvent;
import com.evrovex.hmq.util.bus.event.MessageRefreshEvent;
import com.evrovex.hmq.util.bus.event.MessageReloadEvent;
import com.evrovex.hmq.util.bus.event.MessageSelectionEvent;
import com.evrovex.hmq.util.bus.event.MessageUpdateEvent;
import com.evrovex.hmq.widget.MessageViewPager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的消息中心（消息、赞我的、系统通知）
 */
public class LekuMessageActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.back) ImageView mBack;
    @Bind(R.id.edit) TextView mEditBtn;
    @Bind(R.id.search_tag) ScrollIndicatorView mIndicator;
    @Bind(R.id.main_vp_container) MessageViewPager mViewPager;
    @Bind(R.id.tv_delete) TextView mDeleteTV;
    @Bind(R.id.tv_check_all) TextView mCheckAllTV;
    @Bind(R.id.controller) RelativeLayout mBottomLayout;
    @Bind(R.id.music_anim) ImageView mMusicAnim;

    private IndicatorViewPager indicatorViewPager;
    private boolean editMode;
    private int tabIndex, messageCount, zanCount, systemCount;
    private CommentFragment commentFragment;
    private ZanFragment zanFragment;
    private SystemFragment systemFragment;
    private TabPagerAdapter pagerAdapter;
    private TextView commentCountTV, zanCountTV, systemCountTV;
    private AnimationDrawable musicAnimDrawable;
    private boolean allChecked;

    /**
     * The array order fixes the tab index used everywhere: 0 messages, 1 likes, 2 system notices.
     */
    String tabTitles[] = new String[]{"消息", "赞我的", "系统通知"};

    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Next, previous, resume and play all show the icon and run the animation.
            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pause freezes the animation but leaves the icon visible.
                musicAnimDrawable.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                // Stop hides the icon.
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leku_message);
        ButterKnife.bind(this);

        // The counts must be read before initViewPager, because getViewForTab reads them to decide
        // whether each badge is shown.
        readIntentCounts();
        restorePageFragments();

        // initViews runs before registerMusicReceiver because the receiver starts and stops
        // musicAnimDrawable, which initMusicAnim assigns.
        initViews();
        initViewPager();
        registerMusicReceiver();
        subscribeEvents();
    }

    private void readIntentCounts() {
        // The first tab's badge covers both comments and replies, and a missing extra counts as 0.
        // For example, 2 comments and 3 replies give 5, and the badge is shown.
        messageCount = getIntent().getIntExtra("name_comment", 0) + getIntent().getIntExtra("name_reply", 0);
        zanCount = getIntent().getIntExtra("name_zan", 0);
        systemCount = getIntent().getIntExtra("name_system", 0);
    }

    private void restorePageFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentFragment) {
                commentFragment = (CommentFragment) fragment;
            } else if (fragment instanceof ZanFragment) {
                zanFragment = (ZanFragment) fragment;
            } else if (fragment instanceof SystemFragment) {
                systemFragment = (SystemFragment) fragment;
            }
        }
    }

    private void subscribeEvents() {
        // Handlers touch views, so every event is delivered on the main thread.
        Subscription subscription = RxBus.getInstance().toObservable(MessageUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateEvent);
        subscriptions.add(subscription);

        subscriptions.add(RxBus.getInstance().toObservable(MessageCountEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCountEvent));
        subscriptions.add(RxBus.getInstance().toObservable(MessageRefreshEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onRefreshEvent));
        subscriptions.add(RxBus.getInstance().toObservable(MessageReloadEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onReloadEvent));
        subscriptions.add(RxBus.getInstance().toObservable(MessageSelectionEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSelectionEvent));
    }

    /**
     * The edit mode is left first, then the edit button is refreshed for the current list.
     */
    private void onUpdateEvent(MessageUpdateEvent event) {
        exitEditMode();
        updateEditButton();
    }

    /* package */void onCountEvent(MessageCountEvent event) {
        updateTabCount(event);
    }

    private void onRefreshEvent(MessageRefreshEvent event) {
        exitEditMode();
    }

    private void onReloadEvent(MessageReloadEvent event) {
        updateEditButton();
    }

    private void onSelectionEvent(MessageSelectionEvent event) {
        updateCheckAllState();
    }

    private void updateCheckAllState() {
        switch (tabIndex) {
            case 0:
                updateCommentCheckState();
                break;
            case 1:
                updateZanCheckState();
                break;
            case 2:
                updateSystemCheckState();
                break;
        }
    }

    private void updateSystemCheckState() {
        if (systemFragment != null && systemFragment.getAdapter() != null) {
            // An empty list leaves checkedAll true, so the button reads "取消全选" even when nothing
            // is shown.
            boolean checkedAll = true;

            List<SystemNotifyEntity.DataBean> commentList = systemFragment.getAdapter().getList();
            for (SystemNotifyEntity.DataBean item : commentList) {
                if (!item.isSelect) {
                    checkedAll = false;
                    break;
                }
            }

            allChecked = checkedAll;
            refreshCheckAllText();
        }
    }

    private void updateZanCheckState() {
        if (zanFragment != null && zanFragment.getAdapter() != null) {
            boolean checkedAll = true;

            List<MessageEntity.DataBean> commentList = zanFragment.getAdapter().getList();
            for (MessageEntity.DataBean item : commentList) {
                if (!item.isSelect) {
                    checkedAll = false;
                    break;
                }
            }

            allChecked = checkedAll;
            refreshCheckAllText();
        }
    }

    private void updateCommentCheckState() {
        if (commentFragment != null && commentFragment.getAdapter() != null) {
            boolean checkedAll = true;

            List<MessageEntity.DataBean> commentList= commentFragment.getAdapter().getList();
            for (MessageEntity.DataBean item : commentList) {
                if (!item.isSelect) {
                    checkedAll = false;
                    break;
                }
            }

            allChecked = checkedAll;
            refreshCheckAllText();
        }
    }

    private void refreshCheckAllText() {
        if (allChecked) {
            mCheckAllTV.setText("取消全选");
        } else {
            mCheckAllTV.setText("全选");
        }
    }

    /**
     * Each count is zeroed as well as hidden, so a tab view rebuilt later by getViewForTab does
     * not show the badge again. Types other than 1, 2 and 3 are ignored.
     */
    private void updateTabCount(MessageCountEvent event) {
        switch (event.type) {
            case 1:
                messageCount = 0;
                // Only the first tab's badge is hidden after a 700 ms delay; the other two hide at
                // once.
                HMSQApplication.handler.postDelayed(this::hideCommentCount, 700);
                break;
            case 2:
                zanCount = 0;
                if (zanCountTV != null) {
                    zanCountTV.setVisibility(View.GONE);
                }
                break;
            case 3:
                systemCount = 0;
                if (systemCountTV != null) {
                    systemCountTV.setVisibility(View.GONE);
                }
                break;
        }
    }

    /* package */ void hideCommentCount() {
        // This is null until getViewForTab has created the first tab.
        if (commentCountTV != null) {
            commentCountTV.setVisibility(View.GONE);
        }
    }

    private void registerMusicReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        // This is unregistered in onDestroy, and the action list must match the branches in
        // musicReceiver.
        registerReceiver(musicReceiver, filter);
    }

    private void initViewPager() {
        indicatorViewPager = new IndicatorViewPager(mIndicator, mViewPager);

        // The indicator bar is 2 dp thick and 25 dp wide, in the theme colour.
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), DensityUtils.dp2px(2.0F));
        colorBar.setWidth(DensityUtils.dp2px(25.0F));
        mIndicator.setScrollBar(colorBar);

        // The limit is the tab count, so all three pages stay alive while switching tabs. This
        // keeps the fragment fields and their adapters usable from the other tabs.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                if (editMode) {
                    exitEditMode();
                }

                // The edit mode is left before tabIndex moves to the new page, so exitEditMode
                // clears the selection on the tab being left rather than on the one being entered.
                tabIndex = currentItem;

                updateEditButton();
            }
        });
        // The pager opens on the first tab without a scroll animation.
        indicatorViewPager.setCurrentItem(0, false);
    }

    private void updateEditButton() {
        // Switching tabs or reloading always starts with nothing checked.
        allChecked = false;
        switch (tabIndex) {
            case 0: // 显示消息和回复
                updateCommentEditVisibility();
                break;
            case 1: // 展示赞我的
                updateZanEditVisibility();
                break;
            case 2: // 系统消息
                updateSystemEditVisibility();
                break;

            default:
                break;
        }
    }

    private void updateSystemEditVisibility() {
        if (systemFragment != null && systemFragment.getAdapter() != null) {
            // With an empty list, the edit button keeps its layout space but is hidden and not
            // clickable. If the fragment or adapter is null, the button is left as it was.
            if (!CommonUtils.isNotEmpty(systemFragment.getAdapter().getList())) {
                mEditBtn.setVisibility(View.INVISIBLE);
                mEditBtn.setClickable(false);
            } else {
                mEditBtn.setVisibility(View.VISIBLE);
                mEditBtn.setClickable(true);
            }
        }
    }

    private void updateZanEditVisibility() {
        if (zanFragment != null && zanFragment.getAdapter() != null) {
            if (!CommonUtils.isNotEmpty(zanFragment.getAdapter().getList())) {
                mEditBtn.setVisibility(View.INVISIBLE);
                mEditBtn.setClickable(false);
            } else {
                mEditBtn.setVisibility(View.VISIBLE);
                mEditBtn.setClickable(true);
            }
        }
    }

    private void updateCommentEditVisibility() {
        if (commentFragment != null && commentFragment.getAdapter() != null) {
            if (!CommonUtils.isNotEmpty(commentFragment.getAdapter().getList())) {
                mEditBtn.setVisibility(View.INVISIBLE);
                mEditBtn.setClickable(false);
            } else {
                mEditBtn.setVisibility(View.VISIBLE);
                mEditBtn.setClickable(true);
            }
        }
    }

    private void exitEditMode(){
        // Any exception is printed and swallowed. If clearing the selection throws, the button
        // text, flags and bottom bar below are not reset.
        try {
            switch(tabIndex){
                case 0:
                    clearCommentSelection();
                    break;
                case 1:
                    clearZanSelection();
                    break;
                case 2:
                    clearSystemSelection();
                    break;
            }
            mEditBtn.setText("编辑");
            editMode = false;
            allChecked = false;
            mBottomLayout.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void clearSystemSelection() {
        if (systemFragment != null && systemFragment.getAdapter() != null) {
            List<SystemNotifyEntity.DataBean> commentList = systemFragment.getAdapter().getList();

            for (SystemNotifyEntity.DataBean item : commentList) {
                item.isSelect = false;
            }
            systemFragment.getAdapter().setEditMode(false);
        }
    }

    private void clearZanSelection() {
        if (zanFragment != null && zanFragment.getAdapter() != null) {
            List<MessageEntity.DataBean> commentList = zanFragment.getAdapter().getList();

            for (MessageEntity.DataBean item : commentList) {
                item.isSelect = false;
            }
            zanFragment.getAdapter().setEditMode(false);
        }
    }

    private void clearCommentSelection() {
        if (commentFragment != null && commentFragment.getAdapter() != null) {
            List<MessageEntity.DataBean> commentList = commentFragment.getAdapter().getList();

            for (MessageEntity.DataBean item : commentList) {
                item.isSelect = false;
            }
            commentFragment.getAdapter().setEditMode(false);
        }
    }

    private void initViews() {
        initMusicAnim();

        mMusicAnim.setOnClickListener(this);
        mEditBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mDeleteTV.setOnClickListener(this);
        mCheckAllTV.setOnClickListener(this);
    }

    /**
     * R.drawable.music_anim must be an animation-list, because the background is cast to
     * AnimationDrawable.
     */
    private void initMusicAnim() {
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();

        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        if (musicReceiver != null) {
            unregisterReceiver(musicReceiver);
        }

        // These references are dropped so the destroyed activity no longer points at its
        // fragments.
        commentFragment = null;
        zanFragment = null;
        systemFragment = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit:
                toggleEditMode();
                break;
            case R.id.music_anim:
                openMusicPlayer();
                break;
            case R.id.tv_check_all:
                toggleCheckAll();
                break;
            case R.id.tv_delete:
                deleteSelected();
                break;
        }
    }

    private void deleteSelected() {
        mDeleteTV.setClickable(false);
        switch (tabIndex) {
            case 0:
                if (commentFragment != null) {
                    commentFragment.deleteSelected();
                }
                break;
            case 1:
                if (zanFragment != null) {
                    zanFragment.deleteSelected();
                }
                break;
            case 2:
                if (systemFragment != null) {
                    systemFragment.deleteSelected();
                }
                break;
        }

        // Delete stays unclickable for 1000 ms, so repeated taps within that time start no second
        // delete.
        HMSQApplication.handler.postDelayed(this::enableDelete, 1000);
    }

    /* package */ void enableDelete() {
        if (mDeleteTV != null) {
            mDeleteTV.setClickable(true);
        }
    }

    private void toggleCheckAll() {
        // The flag is flipped before the items are written, so every item takes the new value.
        allChecked = !allChecked;

        refreshCheckAllText();

        switch (tabIndex) {
            case 0:
                checkAllComment();
                break;
            case 1:
                checkAllZan();
                break;
            case 2:
                checkAllSystem();
                break;
        }
    }

    private void checkAllSystem() {
        if (systemFragment != null && systemFragment.getAdapter() != null) {
            List<SystemNotifyEntity.DataBean> commentList = systemFragment.getAdapter().getList();

            for (SystemNotifyEntity.DataBean item : commentList) {
                item.isSelect = allChecked;
            }

            systemFragment.getAdapter().notifyDataSetChanged();
        }
    }

    private void checkAllZan() {
        if (zanFragment != null && zanFragment.getAdapter() != null) {
            List<MessageEntity.DataBean> commentList = zanFragment.getAdapter().getList();

            for (MessageEntity.DataBean item : commentList) {
                item.isSelect = allChecked;
            }

            zanFragment.getAdapter().notifyDataSetChanged();
        }
    }

    private void checkAllComment() {
        if (commentFragment != null && commentFragment.getAdapter() != null) {
            List<MessageEntity.DataBean> commentList = commentFragment.getAdapter().getList();

            for (MessageEntity.DataBean item : commentList) {
                item.isSelect = allChecked;
            }

            commentFragment.getAdapter().notifyDataSetChanged();
        }
    }

    private void toggleEditMode() {
        editMode = !editMode;

        // "全选" is set on entry because a new edit session starts with nothing selected.
        if(editMode){
            mBottomLayout.setVisibility(View.VISIBLE);
            mEditBtn.setText("完成");
            mCheckAllTV.setText("全选");
        }else{
            mBottomLayout.setVisibility(View.GONE);
            mEditBtn.setText("编辑");
            allChecked = false;
        }

        switch (tabIndex) {
            case 0:
                setCommentEditMode();
                break;
            case 1:
                setZanEditMode();
                break;
            case 2:
                setSystemEditMode();
                break;
        }
    }

    private void setSystemEditMode() {
        if (systemFragment != null && systemFragment.getAdapter() != null) {
            // Entering edit mode clears old selections before the adapter switches. Leaving only
            // turns the adapter's edit mode off.
            if (editMode) {
                List<SystemNotifyEntity.DataBean> commentList = systemFragment.getAdapter().getList();

                for (SystemNotifyEntity.DataBean item : commentList) {
                    item.isSelect = false;
                }
            }

            systemFragment.getAdapter().setEditMode(editMode);
        }
    }

    private void setZanEditMode() {
        if (zanFragment != null && zanFragment.getAdapter() != null) {
            if (editMode) {
                List<MessageEntity.DataBean> commentList = zanFragment.getAdapter().getList();

                for (MessageEntity.DataBean item : commentList) {
                    item.isSelect = false;
                }
            }

            zanFragment.getAdapter().setEditMode(editMode);
        }
    }

    private void setCommentEditMode() {
        if (commentFragment != null && commentFragment.getAdapter() != null) {
            if (editMode) {
                List<MessageEntity.DataBean> commentList = commentFragment.getAdapter().getList();

                for (MessageEntity.DataBean item : commentList) {
                    item.isSelect = false;
                }
            }

            commentFragment.getAdapter().setEditMode(editMode);
        }
    }

    private void openMusicPlayer() {
        Intent intent;
        // Collection playback also needs the OST list. Both targets receive the shared extras
        // added after the branch.
        if (OSTService.isCollectionPlay()) {
            intent = new Intent(this, OSTCollectionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
            bundle.putSerializable("ostList", OSTService.getOstList());
            intent.putExtras(bundle);
        } else {
            intent = new Intent(this, LocalOSTActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
            intent.putExtras(bundle);
        }
        intent.putExtra("title", OSTService.getTitle());
        intent.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
        intent.putExtra("cardPosition", OSTService.getCardPosition());
        intent.putExtra("playType", OSTService.getPlayType());
        intent.putExtra("playSource", OSTService.getPlaySource());
        startActivity(intent);
    }

    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private int tabWidth = DeviceInfo.getScreenWidth(LekuMessageActivity.this);

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int index, View convertView, ViewGroup container) {
            View tab = LayoutInflater.from(LekuMessageActivity.this).inflate(R.layout.item_message_tab, container, false);
            // Each tab takes an equal share of the screen width, for example 1080 / 3 = 360 px.
            tab.findViewById(R.id.rl_item).getLayoutParams().width = tabWidth / tabTitles.length;

            ((TextView) tab.findViewById(R.id.tab_text)).setText(tabTitles[index]);

            TextView tv_msg_count = ((TextView) tab.findViewById(R.id.tab_count));

            int count = 0;
            if(index == 0){
                count = messageCount;
                // The badge views are kept so count events can hide them later; a rebuilt tab
                // replaces the stored view.
                commentCountTV = tv_msg_count;
            }else if(index == 1){
                count = zanCount;
                zanCountTV = tv_msg_count;
            }else if(index == 2){
                count = systemCount;
                systemCountTV = tv_msg_count;
            }

            // The badge is shown only for a positive count.
            if(count > 0){
                tv_msg_count.setVisibility(View.VISIBLE);
            }else{
                tv_msg_count.setVisibility(View.GONE);
            }

            return tab;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call makes a new fragment and overwrites the matching field. The activity's
            // selection and delete logic always acts on the most recently created or restored
            // fragment for that tab.
            if (position == 0) {
                commentFragment = new CommentFragment();
                return commentFragment;
            } else if (position == 1) {
                zanFragment = new ZanFragment();
                return zanFragment;
            } else {
                systemFragment = new SystemFragment();
                return systemFragment;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported as changed, so a data-set change makes the pager rebuild its
            // pages instead of keeping the old ones.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
