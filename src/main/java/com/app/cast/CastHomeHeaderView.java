/*
 * Builds the header of the cast home screen from the cast_home_header layout and wires its four
 * click targets. Cast history and bookmark hand a scheme string to RouterManager. Device shows a
 * LeLink browse popup. Search engine shows a menu of engines read from the app config and saves
 * the picked index in SharedPreferencesUtils. The constructor runs init at once, so the binding
 * and the popup exist as soon as the object is built.
 */
package com.app.cast;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.data.source.AppConfigManager;
import com.app.databinding.CastHomeHeaderBinding;
import com.app.extended.ExtendedKt;
import com.app.play.lelink.LeLinkBrowsePopupWindow;
import com.app.route.RouterManager;
import com.app.service.response.RspConfig;
import com.app.util.SharedPreferencesUtils;

import java.util.List;

public final class CastHomeHeaderView {

    /**
     * The constructor sets this and mActivity to the same object. setMActivity later changes only
     * mActivity, while the device popup and the search menu use this field.
     */
    public FragmentActivity activity;

    public Activity mActivity;

    public String title;

    public CastHomeHeaderBinding mBinding;

    public LeLinkBrowsePopupWindow mLeLinkBrowsePopupWindow;

    public CastHomeHeaderView(FragmentActivity activity) {
        this.activity = activity;
        this.mActivity = activity;
        // Must run in the constructor: getRoot, getMBinding and both click handlers need mBinding,
        // which init assigns.
        init();
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final void setActivity(FragmentActivity fragmentActivity) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "<set-?>");
        this.activity = fragmentActivity;
    }

    public final Activity getMActivity() {
        return mActivity;
    }

    public final void setMActivity(Activity activity) {
        this.mActivity = activity;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Throws UninitializedPropertyAccessException if mBinding has not been assigned.
     */
    public final View getRoot() {
        CastHomeHeaderBinding castHomeHeaderBinding = mBinding;
        if (castHomeHeaderBinding != null) {
            View root = castHomeHeaderBinding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(root, "mBinding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public final void init() {
        // Inflated with a null parent and attachToRoot false, so the root is attached nowhere; the
        // caller must add getRoot() to its own layout. The inflater comes from
        // ExtendedKt.context(), not from activity.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ExtendedKt.context()), R.layout.cast_home_header, null, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…home_header, null, false)");
        this.mBinding = (CastHomeHeaderBinding) binding;
        CastHomeHeaderBinding castHomeHeaderBinding = this.mBinding;
        if (castHomeHeaderBinding != null) {
            castHomeHeaderBinding.llCastHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    RouterManager.INSTANCE.handleScheme("hjsq://cast_history");
                }
            });
            CastHomeHeaderBinding castHomeHeaderBinding2 = this.mBinding;
            if (castHomeHeaderBinding2 != null) {
                castHomeHeaderBinding2.llBookmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        RouterManager.INSTANCE.handleScheme("hjsq://bookmark");
                    }
                });
                CastHomeHeaderBinding castHomeHeaderBinding3 = this.mBinding;
                if (castHomeHeaderBinding3 != null) {
                    castHomeHeaderBinding3.llDevice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            CastHomeHeaderView.this.searchDLNADevice();
                        }
                    });
                    CastHomeHeaderBinding castHomeHeaderBinding4 = this.mBinding;
                    if (castHomeHeaderBinding4 != null) {
                        castHomeHeaderBinding4.llSearchEngine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                CastHomeHeaderView.this.selectSearch();
                            }
                        });
                        // Created last because it takes getRoot(), which needs mBinding to be
                        // assigned.
                        this.mLeLinkBrowsePopupWindow = new LeLinkBrowsePopupWindow(this.activity, getRoot());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Walks config, data, search and engines, treating a null at any step like an empty list. In
     * that case it returns without showing a menu.
     */
    private final void selectSearch() {
        List<RspConfig.DataBean.Engine> engines;
        RspConfig.DataBean.SearchBean search;
        RspConfig configInfo = AppConfigManager.Companion.getInstance().getConfigInfo();
        if (configInfo != null) {
            RspConfig.DataBean data = configInfo.getData();
            if (data != null) {
                search = data.getSearch();
            } else {
                search = null;
            }
        } else {
            search = null;
        }
        if (search != null) {
            engines = search.getEngines();
        } else {
            engines = null;
        }
        if (engines == null || engines.isEmpty()) {
            return;
        }
        // The menu is anchored to the search engine row that was clicked.
        final PopupMenu popupMenu = new PopupMenu(this.activity, mBinding.llSearchEngine);
        Menu menu = popupMenu.getMenu();
        int i = 0;
        for (RspConfig.DataBean.Engine engine : engines) {
            // i only goes negative if the int count wraps past its maximum. Then
            // throwIndexOverflow throws instead of adding items with negative ids.
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String name = engine != null ? engine.getName() : null;
            // The currently selected engine gets a check mark
            menu.add(0, i, i, new StringBuilder().append(name != null ? name : "").append(SharedPreferencesUtils.INSTANCE.getSearchIndex() == i ? " √" : "").toString());
            i = next;
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(item, "item");
                // Saves the order, which equals the engine's index in the config list, so the next
                // menu marks that engine. Returning false reports the click as not consumed.
                sharedPreferencesUtils.setSearchIndex(item.getOrder());
                return false;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public final void onDismiss(PopupMenu dismissedMenu) {
            }
        });
        popupMenu.show();
    }

    /**
     * Does nothing if the popup was never created. init creates it, so it exists after
     * construction.
     */
    private final void searchDLNADevice() {
        LeLinkBrowsePopupWindow leLinkBrowsePopupWindow = this.mLeLinkBrowsePopupWindow;
        if (leLinkBrowsePopupWindow != null) {
            leLinkBrowsePopupWindow.show(null);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when mBinding is unset, like getRoot.
     */
    public final CastHomeHeaderBinding getMBinding() {
        CastHomeHeaderBinding castHomeHeaderBinding = this.mBinding;
        if (castHomeHeaderBinding != null) {
            return castHomeHeaderBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Swapping the binding does not move the click listeners set in init, and it does not update
     * the root already passed to the popup. Both stay on the old views.
     */
    public final void setMBinding(CastHomeHeaderBinding castHomeHeaderBinding) {
        Intrinsics.checkParameterIsNotNull(castHomeHeaderBinding, "<set-?>");
        this.mBinding = castHomeHeaderBinding;
    }
}
