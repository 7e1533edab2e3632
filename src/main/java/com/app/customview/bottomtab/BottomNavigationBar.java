/*
 * Builds a horizontal row of equal-width tabs from a list of BottomTab items and tracks which one
 * is selected. setBottomTabData replaces the items, and initTabViews inflates one view per item,
 * tags it with its index and selects index 0. Clicks and setCurrentTab move the selection, and
 * updateTabState restyles only the old and new tab through setTabState, which redraws the text
 * colour and icon. An icon comes from a local resource, a tinted drawable, or a
 * selected/unselected URL pair loaded through Fresco, with a local or tinted placeholder when the
 * image is not in the memory cache.
 */
package com.app.customview.bottomtab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.app.R;
import com.app.TvApplication;
import com.app.util.FrescoUtil;
import com.app.util.ResourceUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomNavigationBar extends LinearLayout {

    public final String TAG = BottomNavigationBar.class.getSimpleName();

    public Context mContext;

    public List<BottomTab> mBottomTabs = new ArrayList<>();
    public List<View> mBottomTabViews = new ArrayList<>();
    /**
     * Indices into both mBottomTabs and the child views, which line up because each view is added
     * at its own index; -1 means no tab.
     */
    public int mCurrentTab, mOldTab;

    public OnTabChangeListener mOnTabChangeListener;

    public interface OnTabChangeListener {
        void onTabSelect(int index);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    /**
     * Null or empty input is ignored, so the previous tabs stay on screen.
     */
    public void setBottomTabData(List<BottomTab> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        mBottomTabViews.clear();
        removeAllViews();
        mBottomTabs.clear();
        mBottomTabs.addAll(data);
        initTabViews();
    }

    public List<BottomTab> getBottomTabs() {
        return mBottomTabs;
    }

    public void initTabViews() {
        int size = mBottomTabs.size();
        for (int i = 0; i < size; i++) {
            // Inflated without a parent; addTabView supplies the layout params.
            View tabView = LayoutInflater.from(mContext).inflate(R.layout.view_bottom_tab, null);
            tabView.setTag(i);
            addTabView(i, tabView);
            mBottomTabViews.add(tabView);
            BottomTab tab = mBottomTabs.get(i);
            if (!tab.isShow()) {
                tabView.setVisibility(GONE);
            }
        }
        // Resetting to -1 lets setCurrentTab(0) pass its "different index" check, and setTabState
        // skips the -1 old tab.
        mCurrentTab = -1;
        mOldTab = -1;
        // With a single tab, index 0 is also the middle index 1/2 = 0, so no tab is drawn as
        // selected.
        setCurrentTab(0);
    }

    private void addTabView(int index, View tabView) {
        setTabText(tabView, mBottomTabs.get(index), false);
        setTabIcon(tabView, mBottomTabs.get(index), false);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the index stored in initTabViews.
                int curTab = (int) v.getTag();
                // setCurrentTab refuses the middle index, so that tab never becomes current and
                // each click on it lands here: the selection stays put, but the listener and
                // analytics event still fire.
                if (mCurrentTab != curTab) {
                    setCurrentTab(curTab);
                    if (mOnTabChangeListener != null) {
                        mOnTabChangeListener.onTabSelect(curTab);
                    }
                    reportClickEvent(mBottomTabs.get(index).getTabName());
                } else {
                    // 重复点击时只有中间的标签会再次回调
                    if (curTab != mBottomTabs.size()/2) {
                        // A repeated click on the current tab stops here unless its index is the
                        // middle one.
                        return;
                    }
                    if (mOnTabChangeListener != null) {
                        mOnTabChangeListener.onTabSelect(curTab);
                    }
                }
            }
        });
        // A width of 0 with weight 1 splits the bar equally among the visible tabs, since GONE
        // tabs take no space.
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        addView(tabView, index, lp);
    }

    private void reportClickEvent(String clickEvent) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bottomNavigationName", clickEvent);
        // Reports the tab name to Umeng analytics under a fixed event id.
        MobclickAgent.onEventObject(TvApplication.application, "bottom_navigation_click", map);
    }

    public void setCurrentTab(int index) {
        // Accepts only an in-range index that is new and not the middle one; with 5 tabs, index 2
        // (5/2) is rejected.
        if (mCurrentTab != index && 0 <= index && index < mBottomTabs.size() && index != mBottomTabs.size()/2) {
            mOldTab = mCurrentTab;
            mCurrentTab = index;
            updateTabState();
        }
    }

    /**
     * Redraws a tab in the unselected style, whether or not it is current, without changing
     * mCurrentTab.
     */
    public void updateTabState(int updateIndex) {
        setTabState(updateIndex, false);
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mOnTabChangeListener = listener;
    }

    private void updateTabState() {
        setTabState(mCurrentTab, true);
        // The new tab is styled first; an old index of -1 after initTabViews is skipped.
        setTabState(mOldTab, false);
    }

    private void setTabState(int index, boolean selected) {
        if (index != -1) {
            // Relies on the child order matching mBottomTabs, which setBottomTabData rebuilds
            // together.
            View tabView = getChildAt(index);
            BottomTab item = mBottomTabs.get(index);
            setTabText(tabView, item, selected);
            setTabIcon(tabView, item, selected);
        }
    }

    private void setTabText(View tabView, BottomTab item, boolean selected) {
        TextView tabName = tabView.findViewById(R.id.tab_item_name);
        tabName.setText(item.getTabName());
        tabName.setTextColor(selected ? ResourceUtil.INSTANCE.getColor(item.getTabNameSelectColor()) : ResourceUtil.INSTANCE.getColor(item.getTabNameUnSelectColor()));
        if (item.isShowTabName()) {
            tabName.setVisibility(View.VISIBLE);
        } else {
            tabName.setVisibility(View.GONE);
        }
    }

    private void setTabIcon(View tabView, BottomTab item, boolean selected) {
        SimpleDraweeView bottomTabIcon = tabView.findViewById(R.id.tab_item_icon);
        // Local icons ignore the selected flag and also decide the whole tab's visibility from
        // isShow.
        if (item.isUseLocalIcon()) {
            //使用本地图标进行渲染
            if (item.isShow()) {
                bottomTabIcon.setActualImageResource(item.getTabIcon());
                tabView.setVisibility(VISIBLE);
            } else {
                tabView.setVisibility(GONE);
            }
            return;
        }
        // Remote images are used only when both URLs are present; otherwise the resource icon is
        // tinted.
        if (TextUtils.isEmpty(item.getTabUnSelectUrl()) || TextUtils.isEmpty(item.getTabSelectUrl())) {
            setTint(bottomTabIcon, item, selected);
        } else {
            setImageUri(bottomTabIcon, selected, item);
        }
    }

    private boolean existsMemoryCache(String url) {
        return Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(url));
    }


    private void setTint(ImageView imageView, BottomTab item, boolean selected) {
        if (imageView == null || item == null) {
            return;
        }
        // The default background icon is shown as is, without tinting.
        if (item.getTabIcon() == R.drawable.bottom_tab_default_bg) {
            imageView.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.bottom_tab_default_bg));
        } else {
            Drawable drawable = getDrawableTint(item, selected);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    private void setImageUri(SimpleDraweeView simpleDraweeView, boolean selected, BottomTab item) {
        String url = selected ? item.getTabSelectUrl() : item.getTabUnSelectUrl();
        // On a memory-cache hit the URI is set directly and the existing hierarchy is kept.
        boolean exitsMem = existsMemoryCache(url);
        if (exitsMem) {
            simpleDraweeView.setImageURI(url);
        } else {
            final GenericDraweeHierarchyBuilder builder =
                    new GenericDraweeHierarchyBuilder(mContext.getResources());
            builder.setFailureImageScaleType(ScalingUtils.ScaleType.FIT_XY).setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            // Placeholder and failure image are picked in order: the copy stored locally for this
            // URL, then the default background, then the tinted resource icon.
            Drawable localDrawable = getDrawableFromLocal(url);
            GenericDraweeHierarchy localHierarchy;
            if (localDrawable != null) {
                localHierarchy = builder.setPlaceholderImage(localDrawable).setFailureImage(localDrawable).build();
            } else {
                if (item.getTabIcon() == R.drawable.bottom_tab_default_bg) {
                    localHierarchy = builder.setPlaceholderImage(R.drawable.bottom_tab_default_bg).setFailureImage(R.drawable.bottom_tab_default_bg).build();
                } else {
                    Drawable drawable = getDrawableTint(item, selected);
                    localHierarchy = builder.setPlaceholderImage(drawable).setFailureImage(drawable).build();
                }
            }
            simpleDraweeView.setHierarchy(localHierarchy);
            simpleDraweeView.setImageURI(url);
            // Asks FrescoUtil to store the image so later loads can use getDrawableFromLocal; an
            // empty URL is skipped.
            saveImageToLocal(url);
        }
    }

    private void saveImageToLocal(String url) {
        if (TextUtils.isEmpty(url)) return;
        FrescoUtil.INSTANCE.saveImageToLocal(url);
    }

    private Drawable getDrawableFromLocal(String cachedKey) {
        if (TextUtils.isEmpty(cachedKey)) {
            return null;
        }
        // Uses the URL itself as the lookup key; an empty key returns null and the caller falls
        // back to the resource icons.
        return FrescoUtil.INSTANCE.getDrawableFromLocal(getContext(), cachedKey);
    }

    private Drawable getDrawableTint(BottomTab item, boolean selected) {
        if (item == null) {
            return null;
        }
        // A null drawable from ResourceUtil makes the method return null, and setTint then leaves
        // the current image unchanged.
        Drawable drawable = ResourceUtil.INSTANCE.getDrawable(item.getTabIcon());
        if (drawable == null) {
            return null;
        }
        // Wrapping lets DrawableCompat.setTint apply the same colours used for the tab text.
        drawable = DrawableCompat.wrap(drawable);
        if (selected) {
            DrawableCompat.setTint(drawable, ResourceUtil.INSTANCE.getColor(item.getTabNameSelectColor()));
        } else {
            DrawableCompat.setTint(drawable, ResourceUtil.INSTANCE.getColor(item.getTabNameUnSelectColor()));
        }
        return drawable;
    }

}
