/*
 * Base fragment that shows a tab strip over a ViewPager of pages taken from the Page in its
 * arguments, with empty hooks for subclasses to fill. onCreateView inflates the binding only once
 * and reuses it when the view is recreated. loadPages then reads the child pages and reports to
 * the MultiPageViewModel whether any were found. onAttach and onDetach register with the event
 * bus, whose events either open the category popup through TabCategoryViewModel or move the pager
 * to a page by name. mPagerAdapter stays null until initPagerAdapter or setMPagerAdapter sets it;
 * until then the event and back handlers do nothing.
 */
package com.app.page;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import com.app.R;
import com.app.customview.PagerSlidingTabStrip;
import com.app.data.entity.Page;
import com.app.databinding.FragmentMultiPageBinding;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.home.MenuPagerAdapter;
import com.app.live.viewmodel.TabCategoryViewModel;
import com.app.main.BottomTabManager;
import com.app.page.viewmodel.MultiPageViewModel;
import com.app.util.EventBusUtils;
import com.app.util.Log;
import com.app.util.ResourceUtil;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiPageFragment extends Fragment implements TabCategoryViewModel.TabListener {

    public static final String TAG = "MultiPageFragment";

    public static final Companion Companion = new Companion();

    public MenuPagerAdapter mPagerAdapter;

    public TabCategoryViewModel mTabCategoryViewModel;

    /**
     * Passed to the adapter inside initPagerAdapter, so it must be set before that call to take
     * effect.
     */
    public String mModuleName = "";

    public void initView() {

        if (mBinding != null && mBinding.layoutNoData != null) {
            // Tapping the no-data layout retries through reloadData.
            mBinding.layoutNoData.setOnClickListener(view -> {
                reloadData();
            });
        }

        // initView runs only on first inflation from onCreateView, so these setups happen once per
        // binding.
        initTitle();

        initPagerSlidingTab();

    }

    /**
     * Title init
     */
    public void initTitle() {
    }

    /**
     * Fragment attach
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // initTabCategoryViewModel is a hook that may set mTabCategoryViewModel; the activity is
        // handed over only when one exists.
        initTabCategoryViewModel();
        if (null != mTabCategoryViewModel) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                // Returning here also skips the log and the event bus registration below.
                return;
            }
            mTabCategoryViewModel.setActivity(activity);
        }
        Log.INSTANCE.i(TAG, "[onAttach]");
        EventBusUtils.INSTANCE.register(this);
    }

    /**
     * Fragment Detach
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.INSTANCE.i(TAG, "[onAttach]");
        // Pairs with the registration in onAttach.
        EventBusUtils.INSTANCE.unRegister(this);
    }

    /**
     * Get Menu List
     */
    public void loadPages() {
        if (null != getArguments()) {
            Bundle arguments = getArguments();
            // The Page is stored as Serializable under the key from BottomTabManager; its child
            // pages are what the tabs show.
            Page page = (Page) (arguments != null ? arguments.getSerializable(BottomTabManager.Companion.getPAGE()) : null);
            Collection<Page> pageList = null != page ? page.getPages() : null;
            if (null != pageList && !pageList.isEmpty()) {
                // Copies the collection into a List before handing it to the initPages hook.
                List<Page> pages = CollectionsKt.toList(pageList);
                initPages(pages);
                if (null != mBinding && null != mBinding.getViewModel()) {
                    // loadDataEnd(false) reports that pages were found; the other two branches
                    // pass true for an empty list or missing arguments. Each report needs a view
                    // model on the binding.
                    mBinding.getViewModel().loadDataEnd(false);
                }
            } else {
                if (null != mBinding && null != mBinding.getViewModel()) {
                    mBinding.getViewModel().loadDataEnd(true);
                }
            }
        } else {
            if (null != mBinding && null != mBinding.getViewModel()) {
                mBinding.getViewModel().loadDataEnd(true);
            }
        }
    }

    /**
     * Hook for subclasses; the base version ignores the pages.
     */
    public void initPages(List<Page> pages) {
    }

    /**
     * Create tab category view model
     */
    public void initTabCategoryViewModel() {

    }

    /**
     * initPagerSlidingTab
     */
    public void initPagerSlidingTab() {
        PagerSlidingTabStrip psts = mBinding != null ? mBinding.psts : null;
        if (psts == null) {
            return;
        }
        // A color of 0 makes the underline and divider transparent; the indicator and selected
        // text use the theme color.
        psts.setUnderlineColor(0);
        psts.setIndicatorColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
        psts.setIndicatorHeight(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.indicator_height));
        psts.setAllCaps(false);
        psts.setDividerColor(0);
        psts.setTypeface(null, Typeface.NORMAL, 1);
        psts.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.home_top_tab_text_color));
        psts.setSelectedTextColor(ResourceUtil.INSTANCE.getColor(R.color.theme_color));
    }

    /**
     * Update view pager
     */
    public void initViewPager() {

    }

    @Override
    public void onChangeTab() {
        // TabListener callback that reruns the initViewPager hook, which does nothing in this base
        // class.
        initViewPager();
    }

    /**
     * Create pager adapter
     */
    public final void initPagerAdapter() {
        // Uses the child fragment manager so the page fragments belong to this fragment. Each call
        // replaces the adapter and attaches it to the pager again.
        mPagerAdapter = new MenuPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setMoudleName(mModuleName);
        if (mBinding != null && mBinding.vp != null) {
            mBinding.vp.setAdapter(mPagerAdapter);
        }
    }

    /**
     * initPopupWindow
     */
    public final void initPopupWindow() {
        if (null != mTabCategoryViewModel) {
            mTabCategoryViewModel.initTabWindow();
        }
    }

    public final void initMenuList(List<Page> pages) {
        if (null != mTabCategoryViewModel) {
            mTabCategoryViewModel.initMenuList(pages);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null != mBinding) {
            // When the view is recreated, the kept binding root may still sit in its old parent.
            // It is detached first because a view can have only one parent, and then the pages are
            // reloaded. If the root has no parent, nothing is reloaded.
            if (mBinding.getRoot() != null && mBinding.getRoot().getParent() != null) {
                ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
                parent.removeView(mBinding.getRoot());
                loadPages();
            }
        } else {
            // Inflated with no parent and attachToRoot false; the fragment manager attaches the
            // returned root itself.
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_page, null, false);
            if (mBinding != null) {
                // The view model is set before initView and loadPages run, because loadPages
                // reports through it.
                mBinding.setViewModel(createPageViewModel());
            }
            initView();
            loadPages();
        }

        return (mBinding != null ? mBinding.getRoot() : null);
    }

    /**
     * Event Category
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public final void onEventCategory(EventMessage<Object> msg) {
        // Only the popup tag is handled. The code must equal the hash of this fragment's own view
        // model, so a popup request from one instance does not open another instance's popup.
        if (!TextUtils.isEmpty(msg.mTag) && TextUtils.equals(msg.mTag, MultiPageViewModel.Companion.getSHOW_CATEGORY_POPUP_WINDOW())) {
            int code = msg.mCode;

            if (mBinding != null && mBinding.getViewModel() != null && code == (mBinding.getViewModel().hashCode())) {
                // With no adapter or no page list yet, a toast is shown instead of the popup.
                if (null != mPagerAdapter && null != mPagerAdapter.getMPages()) {
                    // Get tablayout category
                    if (null != mTabCategoryViewModel) {
                        View view = getView();
                        if (view != null && mBinding != null && mBinding.vp != null) {
                            // The popup is anchored to the fragment's root view and told the
                            // current pager position.
                            mTabCategoryViewModel.showPopupWindow(view, mBinding.vp.getCurrentItem());
                        }
                    }

                } else {
                    ExtendedKt.toast("\u6b63\u5728\u83b7\u53d6\u6570\u636e\uff0c\u8bf7\u7a0d\u540e...");
                }
            }

        }
    }

    /**
     * onSwitchTab
     *
     * @param tab tab position
     */
    @Override
    public void onSwitchTab(int tab) {
        if (mBinding == null || mBinding.vp == null) {
            return;
        }
        // Setting the item the pager already shows is skipped.
        if (tab == mBinding.vp.getCurrentItem()) {
            return;
        }
        if (mBinding != null && mBinding.vp != null) {
            mBinding.vp.setCurrentItem(tab);
        }

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public final void onEventSwitchTab(EventMessage<String> msg) {
        if ("switch_tab".equals(msg.mTag)) {
            String tag = msg.mObj;
            Log.INSTANCE.e(TAG, "[onSwitchTab] " + tag);
            if (!TextUtils.isEmpty(tag)) {
                // position of the page whose name matches, -1 if none
                int size = -1;
                if (null != mPagerAdapter && null != mPagerAdapter.getMPages()) {
                    int i = 0;
                    // Linear search by page name in which the first match wins. Example: pages [A,
                    // B, C] and tag B move the pager to 1, while an unknown tag leaves it
                    // unchanged. Unlike onEventCategory there is no view model check, so every
                    // attached instance with a matching name switches.
                    for (Page page : mPagerAdapter.getMPages()) {
                        if (TextUtils.equals(page.getName(), tag)) {
                            size = i;
                            break;
                        }
                        i++;
                    }
                }
                if (size != -1 && mBinding != null && mBinding.vp != null) {
                    mBinding.vp.setCurrentItem(size);
                }
            }
        }
    }

    /**
     * judgeFragmentOnBack
     */
    public boolean judgeFragmentOnBack(Fragment fragment) {
        // Hook that decides whether the current page consumes the back press; the base version
        // always returns false.
        return false;
    }

    /**
     * onBack
     */
    public final boolean onBack() {
        // Returns false when there is no pager, adapter or selected fragment, which leaves back
        // handling to the caller.
        if (mBinding == null || mBinding.vp == null) {
            return false;
        }
        if (null != mPagerAdapter) {
            int pos = mBinding.vp.getCurrentItem();
            Fragment fragment = mPagerAdapter.getSelectedFragment(pos);
            if (null != fragment) {
                return judgeFragmentOnBack(fragment);
            }
        }
        return false;
    }

    /**
     * Reload data
     */
    public void reloadData() {
        if (mBinding != null && mBinding.getViewModel() != null) {
            // Resets the view model first, then reads the arguments again; loadPages ends by
            // calling loadDataEnd.
            mBinding.getViewModel().reloadData();
        }
        loadPages();
    }

    public final TabCategoryViewModel getMTabCategoryViewModel() {
        return mTabCategoryViewModel;
    }

    public final void setMTabCategoryViewModel(TabCategoryViewModel tabCategoryViewModel) {
        mTabCategoryViewModel = tabCategoryViewModel;
    }

    public final MenuPagerAdapter getMPagerAdapter() {
        return mPagerAdapter;
    }

    public final void setMPagerAdapter(MenuPagerAdapter pagerAdapter) {
        mPagerAdapter = pagerAdapter;
    }

    public final String getMModuleName() {
        return mModuleName;
    }

    public final void setMModuleName(String moduleName) {
        mModuleName = moduleName;
    }

    /**
     * Null until the first onCreateView; it is never cleared here, so later onCreateView calls
     * reuse the same views.
     */
    public FragmentMultiPageBinding mBinding;

    public final FragmentMultiPageBinding getMBinding() {
        return mBinding;
    }

    public final void setMBinding(FragmentMultiPageBinding binding) {
        mBinding = binding;
    }

    /**
     * Override point for a subclass view model; onCreateView calls it only on first inflation.
     */
    public MultiPageViewModel createPageViewModel() {
        return new MultiPageViewModel();
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
