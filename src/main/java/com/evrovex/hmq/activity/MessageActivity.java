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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.fragment.MessageListFragment;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.MessageViewPager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class MessageActivity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.search_tag)
    ScrollIndicatorView mIndicator;

    @Bind(R.id.main_vp_container)
    MessageViewPager mViewPager;

    @Bind(R.id.controll)
    LinearLayout mBottomLayout;

    @Bind(R.id.tv_all_delete)
    TextView mAllDeleteTv;

    @Bind(R.id.tv_all_read)
    TextView mAllReadTv;

    @Bind(R.id.music_anim)
    ImageView mMusicAnim;

    @Bind(R.id.edit)
    TextView mEditBtn;

    @Bind(R.id.back)
    ImageView mBack;

    private MessageTabAdapter fragmentAdapter;//Tab viewpager adapter
    private IndicatorViewPager indicatorPager;//indicator&viewpager

    private DisplayMetrics displayMetrics;
    private float screenDensity;
    private Context context;

    private AnimationDrawable musicAnimation;//背景
    String[] tabTitles = new String[]{"评论我的", "回复我的", "  赞我的", "系统通知"};

    int commentCount;//未读评论
    int replyCount;//未读回复
    int zanCount;//未读赞我的
    int systemCount;//未读系统通知

    private final int normalMode = 1;  // message mode
    private final int editingMode = 2; // editing mode
    private int editMode = normalMode; // current mode

    private final int idleState = 0;

    private final int defaultPage = 1;
    private int startPage = defaultPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        context = this;
        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;
        readCountsFromIntent();
        initIndicator();
        registerMusicReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageListFragment fragment = (MessageListFragment) fragmentAdapter.getCurrentFragment();
        if (fragment != null) {
            if (fragment.needsRefresh()) {
                fragmentAdapter.notifyDataSetChanged();
            }
        }
    }

    private void registerMusicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, intentFilter);
    }

    private void initIndicator() {
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimation = (AnimationDrawable) mMusicAnim.getBackground();

        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimation.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);
        mEditBtn.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mAllDeleteTv.setOnClickListener(this);
        mAllReadTv.setOnClickListener(this);

        indicatorPager = new IndicatorViewPager(mIndicator, mViewPager);

        int selectTextColor = getResources().getColor(R.color.app_theme);
        int unSelectTextColor = getResources().getColor(R.color.second_page_textcolor);

        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), (int) (2 * screenDensity));
        colorBar.setWidth((int) (25 * screenDensity));
        mIndicator.setScrollBar(colorBar);

        mViewPager.setOffscreenPageLimit(4);//4个
        fragmentAdapter = new MessageTabAdapter(getSupportFragmentManager());
        indicatorPager.setAdapter(fragmentAdapter);

        indicatorPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                resetEditMode();

                MessageListFragment fragment = (MessageListFragment) fragmentAdapter.getCurrentFragment();
                if (fragment != null) {
                    fragment.setEditMode(false);
                }

            }
        });
        mIndicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int pre) {
                mViewPager.setCurrentItem(select);
            }
        });

        MessageListFragment fragment = (MessageListFragment) fragmentAdapter.getCurrentFragment();
        if (fragment != null) {
            fragment.setEditMode(false);
        }

    }

    public void resetEditMode() {
        editMode = normalMode;

        if (mAllDeleteTv != null && mAllReadTv != null && mBottomLayout != null && mEditBtn != null) {
            mAllDeleteTv.setVisibility(View.GONE);
            mAllReadTv.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mEditBtn.setText(R.string.edit);
        }

        if (mViewPager != null) {
            mViewPager.setScrollble(true);
        }

        if (fragmentAdapter != null) {
            MessageListFragment fragment = (MessageListFragment) fragmentAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.setEditMode(false);
            }
        }
    }

    @Override
    public void onClick(View v) {

        int index = mViewPager.getCurrentItem();

        switch (v.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.edit:
                MessageListFragment fragment = (MessageListFragment) fragmentAdapter.getCurrentFragment();

                if (editMode == editingMode) {
                    editMode = normalMode;

                    if (fragment != null) {
                        fragment.setEditMode(false);
                    }

                    mViewPager.setScrollble(true);
                    mAllDeleteTv.setVisibility(View.GONE);
                    mAllReadTv.setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.GONE);
                    mEditBtn.setText(R.string.edit);
                    fragment.cancelEdit();
                } else if (editMode == normalMode) {
                    editMode = editingMode;

                    if (fragment != null) {
                        fragment.setEditMode(true);
                    }

                    mViewPager.setScrollble(false);
                    mEditBtn.setText(R.string.cancel);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mAllDeleteTv.setVisibility(View.VISIBLE);
                    mAllReadTv.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.tv_all_read:

                String openid = PrefsUtils.getPrefs(context).getString("user_openid", "");
                if (TextUtils.isEmpty(openid)) {
                    //提醒登录
                    ToastUtils.showToast("请先登录");
                    context.startActivity(new Intent(context, LekuLoginActivity.class));
                } else {
                    MessageListFragment fragment2 = (MessageListFragment) fragmentAdapter.getCurrentFragment();
                    fragment2.markAllRead();
                }

                break;

            case R.id.tv_all_delete:

                MessageListFragment fragment3 = (MessageListFragment) fragmentAdapter.getCurrentFragment();
                fragment3.deleteAll();

                mAllReadTv.setVisibility(View.GONE);
                mAllDeleteTv.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                editMode = normalMode; // 恢复非编辑模式
                mEditBtn.setText(R.string.edit);

                break;

            case R.id.music_anim:

                Intent intent;

                //OST 播放
                if (OSTService.isOstList()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle_collection = new Bundle();
                    bundle_collection.putSerializable(
                            "commonItemArrayList", OSTService.getCommonItemList());
                    bundle_collection.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle_collection);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle_local = new Bundle();
                    bundle_local.putSerializable(
                            "commonItemArrayList", OSTService.getCommonItemList());
                    intent.putExtras(bundle_local);
                }

                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                musicAnimation.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        unregisterReceiver(musicReceiver);
    }

    /* 获取未读消息 */
    public void readCountsFromIntent() {
        commentCount = getIntent().getIntExtra("name_comment", 0);
        replyCount = getIntent().getIntExtra("name_reply", 0);
        zanCount = getIntent().getIntExtra("name_zan", 0);
        systemCount = getIntent().getIntExtra("name_system", 0);
    }

    public void updateUnreadCount(int type, int count ,boolean readall) {
        switch (type) {
            case 0:
                if (readall) {
                    commentCount = 0;
                } else {
                    commentCount -= count;
                }
                break;
            case 1:
                if (readall) {
                    replyCount = 0;
                } else {
                    replyCount -= count;
                }
                break;
            case 2:
                if (readall) {
                    zanCount = 0;
                } else {
                    zanCount -= count;
                }
                break;
            case 3:
                if (readall) {
                    systemCount = 0;
                } else {
                    systemCount -= count;
                }
                break;
            default:
                break;
        }

        if (readall && fragmentAdapter != null) {

            fragmentAdapter.notifyDataSetChanged();
        }
    }

    private class MessageTabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MessageTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {

            View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.tab_message, container, false);
            ((TextView) view.findViewById(R.id.tab_text)).setText(tabTitles[position]);

            TextView countTv = (TextView) view.findViewById(R.id.tab_count);
            int count = 0;
            if (position == 0) {
                count = commentCount;
            } else if (position == 1) {
                count = replyCount;
            } else if (position == 2) {
                count = zanCount;
            } else if (position == 3) {
                count = systemCount;
            }

            if (count > 0) {
                if (count > 99) {
                    countTv.setText("99+");
                } else {
                    countTv.setText(String.valueOf(count));
                    countTv.setVisibility(View.VISIBLE);
                }
            } else {
                countTv.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getFragmentForPage(int position) {

            return MessageListFragment.newInstance(position);
        }
    }
}
