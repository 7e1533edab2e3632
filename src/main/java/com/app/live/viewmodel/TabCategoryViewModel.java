/*
 * Holds the ordered list of tab pages for a tab pop-up and keeps it in step with a TabWindow.
 * initMenuList puts pages with saved ids first, initTabWindow wraps the list as TabEntity items to
 * build the window, and showPopupWindow shows it. The window reports back through ChannelHandler
 * messages: a change reloads the shown list from the window and then calls onChangeTab, and a
 * selection passes its position to onSwitchTab. The order setActivity, initMenuList, initTabWindow
 * is needed before showPopupWindow has any effect.
 */
package com.app.live.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.customview.tabwindow.TabEntity;
import com.app.customview.tabwindow.TabWindow;
import com.app.data.entity.Page;
import com.app.util.AppUtils;
import com.app.util.LocalMenusUtil;
import com.app.util.Log;
import com.app.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Tab弹窗viewModel层
 */
public final class TabCategoryViewModel {
    public static final Companion Companion = new Companion();
    public static String TAG = "TabCategoryViewModel";

    /**
     * Pages in display order; ChannelHandler clears and refills it on each CHANGE_TAB message, and
     * getMenuListShow hands out this same list, not a copy.
     */
    public ArrayList<Page> mMenuListShow;
    public TabWindow<TabEntity> mTabWindow;
    public Activity mActivity;
    public ChannelHandler mHandler;
    /**
     * Key for reading the saved tab order; it is the SharedPreferencesUtils default unless a
     * constructor passes its own key.
     */
    public String mKeyShowMenuInfo;
    public boolean mIsEnableDrag;
    // 标题栏可以拖动的开始位置
    public int mFixItemEndPosition;
    public int mTypeMyChannelHeader;

    public final void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The Handler is made with no Looper argument, so it binds to the calling thread's Looper;
     * construct this on a thread that has one, such as the main thread. Defaults are drag enabled,
     * fixed items ending at position 1 and header type 0.
     */
    public TabCategoryViewModel(TabListener tabListener) {
        this.mMenuListShow = new ArrayList<>();
        this.mHandler = new ChannelHandler();
        this.mKeyShowMenuInfo = SharedPreferencesUtils.INSTANCE.getKEY_SHOWMENU_INFO();
        this.mIsEnableDrag = true;
        this.mFixItemEndPosition = 1;
        mHandler.setTabListener(tabListener);
    }

    public TabCategoryViewModel(TabListener tabListener, String key) {
        this(tabListener);
        this.mKeyShowMenuInfo = key;
    }

    public TabCategoryViewModel(TabListener tabListener, String key, boolean isEnableDrag) {
        this(tabListener, key);
        this.mIsEnableDrag = isEnableDrag;
    }

    public TabCategoryViewModel(TabListener tabListener, String key, boolean isEnableDrag, int typeMyChannelHeader) {
        this(tabListener, key, isEnableDrag);
        this.mTypeMyChannelHeader = typeMyChannelHeader;
    }

    /**
     * Wraps each page in a TabEntity in the same order; empty or null input gives null, not an
     * empty list.
     */
    private List<TabEntity> convertMenuToTabEntity(List<Page> list) {
        if (AppUtils.INSTANCE.isCollectionEmpty(list)) {
            return null;
        }

        ArrayList<TabEntity> arrayList =
                new ArrayList<TabEntity>(list.size());
        for (Page page : list) {
            arrayList.add(new TabEntity(page));
        }
        return arrayList;
    }

    /**
     * Unwraps each entity back to its Page with getMenu; empty or null input gives null, which the
     * CHANGE_TAB branch treats as no pages.
     */
    private List<Page> convertTabEntityToMenu(List<? extends TabEntity> list) {
        if (AppUtils.INSTANCE.isCollectionEmpty(list)) {
            return null;
        }
        ArrayList<Page> arrayList = null;
        if (list != null) {
            arrayList = new ArrayList<Page>(list.size());
            for (TabEntity tabEntity : list) {
                arrayList.add(tabEntity.getMenu());
            }
        }
        return arrayList;
    }

    public final ArrayList<Page> getMenuListShow() {
        return this.mMenuListShow;
    }

    /**
     * Pages whose id matches a saved id come first in saved order, and the rest follow in input
     * order. The caller's list loses the matched pages, so it must be mutable. Example: pages with
     * ids 1, 2, 3 and saved ids "3", "1" give 3, 1, 2; a saved id with no matching page is
     * skipped.
     */
    public final void initMenuList(List<Page> list) {
        this.mMenuListShow.clear();
        List<String> localMenus =
                LocalMenusUtil.INSTANCE.getLocalMenus(this.mActivity, this.mKeyShowMenuInfo);
        if (!AppUtils.INSTANCE.isCollectionEmpty(localMenus) && localMenus != null) {
            // locally saved tabs come first, in their saved order
            for (String localMenuId : localMenus) {
                Iterator<Page> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Page page = iterator.next();
                    if (TextUtils.equals(String.valueOf(page.getId()), localMenuId)) {
                        this.mMenuListShow.add(page);
                        Log.INSTANCE.i(TAG, "add a local tab ,tabname = " + page.getName());
                        // Removing from the list invalidates the iterator, so the break must
                        // follow at once; the removal also keeps a repeated saved id from adding
                        // the same page twice.
                        list.remove(page);
                        break;
                    }
                }
            }
        }
        // Whatever matched no saved id is appended here, so with no saved order the input order is
        // kept unchanged.
        this.mMenuListShow.addAll(list);
    }

    public final void setFixItemEndPosition(int fixItemEndPosition) {
        this.mFixItemEndPosition = fixItemEndPosition;
    }

    /**
     * The window gets a fresh TabEntity list built from the current pages, so later changes to
     * mMenuListShow do not reach it; an empty list reaches the window as null.
     */
    public final void initTabWindow() {
        this.mTabWindow =
                new TabWindow<TabEntity>(
                        this.mActivity,
                        convertMenuToTabEntity(mMenuListShow),
                        mHandler,
                        mIsEnableDrag,
                        mKeyShowMenuInfo,
                        mTypeMyChannelHeader,
                        mFixItemEndPosition);
    }

    /**
     * Does nothing until initTabWindow has built the window.
     */
    public final void showPopupWindow(View view, int position) {
        TabWindow<TabEntity> tabWindow = this.mTabWindow;
        if (tabWindow != null) {
            tabWindow.showPopupWindow(view, position);
        }
    }

    public interface TabListener {
        void onChangeTab();

        void onSwitchTab(int position);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final class ChannelHandler extends Handler {

        public TabListener mTabListener;

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Any code other than CHANGE_TAB and SELECT_TAB is ignored.
            if (what != TabWindow.CHANGE_TAB) {
                // SELECT_TAB: switch to the tab at arg1
                if (what == TabWindow.SELECT_TAB) {
                    TabListener listener = this.mTabListener;
                    if (listener != null) {
                        listener.onSwitchTab(msg.arg1);
                    }
                }
            } else {
                // CHANGE_TAB: the shown tabs changed, reload them from the window
                mMenuListShow.clear();
                TabWindow<TabEntity> window = mTabWindow;
                // With no window or an empty show list, the shown list stays cleared, yet
                // onChangeTab is still called.
                List<Page> list = convertTabEntityToMenu(window != null ? window.getShowListData() : null);
                if (list != null) {
                    mMenuListShow.addAll(list);
                }
                TabListener listener = this.mTabListener;
                if (listener != null) {
                    listener.onChangeTab();
                }
            }
        }

        public final void setTabListener(TabListener tabListener) {
            this.mTabListener = tabListener;
        }
    }
}
