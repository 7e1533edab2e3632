/*
 * Concrete binding for the user-center layout. It finds every view once through mapBindings, hands
 * them to ActivityUserCenterBinding, and then tracks whether a rebind is pending. executeBindings
 * sets no view properties of its own: it clears the dirty bits and flushes the two included
 * bindings, titleLayout and progressbar. Dirty state is kept in mDirtyFlags and changed inside
 * synchronized(this): 0x1 marks a change from titleLayout, 0x2 a change from progressbar, and 0x4
 * a full invalidation. invalidateAll, hasPendingBindings and setLifecycleOwner each pass on to
 * both included bindings, so a caller drives only this object.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity, 40, equals the total number of binding slots. Entry 0 says the view in
        // slot 0 holds a merge_progressbar include whose binding goes to slot 3. Entry 1 places
        // the layout_title include inside slot 1, with its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"merge_progressbar"},
            new int[] {3},
            new int[] { R.layout.merge_progressbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] { R.layout.layout_title});
        // Maps view ids to slots 4 to 39. Slots 0 to 3 are already used by the two containers and
        // the two includes, so none of those ids appear here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.already_login_container, 4);
        sViewsWithIds.put(R.id.ll1, 5);
        sViewsWithIds.put(R.id.rl_avatar, 6);
        sViewsWithIds.put(R.id.tv_avatar, 7);
        sViewsWithIds.put(R.id.avatar, 8);
        sViewsWithIds.put(R.id.ll2, 9);
        sViewsWithIds.put(R.id.rl_nickname, 10);
        sViewsWithIds.put(R.id.key_nickname, 11);
        sViewsWithIds.put(R.id.name_image, 12);
        sViewsWithIds.put(R.id.nikename_text, 13);
        sViewsWithIds.put(R.id.userinfo_sex, 14);
        sViewsWithIds.put(R.id.key_sex, 15);
        sViewsWithIds.put(R.id.tv_sex, 16);
        sViewsWithIds.put(R.id.userinfo_birthday, 17);
        sViewsWithIds.put(R.id.key_birth, 18);
        sViewsWithIds.put(R.id.image3, 19);
        sViewsWithIds.put(R.id.birthday, 20);
        sViewsWithIds.put(R.id.ll3, 21);
        sViewsWithIds.put(R.id.bind_phone, 22);
        sViewsWithIds.put(R.id.key_phone, 23);
        sViewsWithIds.put(R.id.tv_phone, 24);
        sViewsWithIds.put(R.id.bind_weixin, 25);
        sViewsWithIds.put(R.id.key_wechat, 26);
        sViewsWithIds.put(R.id.tv_weixin, 27);
        sViewsWithIds.put(R.id.bind_qq, 28);
        sViewsWithIds.put(R.id.key_QQ, 29);
        sViewsWithIds.put(R.id.tv_qq, 30);
        sViewsWithIds.put(R.id.bind_sina, 31);
        sViewsWithIds.put(R.id.key_sina, 32);
        sViewsWithIds.put(R.id.tv_weibo, 33);
        sViewsWithIds.put(R.id.btn_quit_login, 34);
        sViewsWithIds.put(R.id.rl_upload, 35);
        sViewsWithIds.put(R.id.upload_container, 36);
        sViewsWithIds.put(R.id.ly_pz, 37);
        sViewsWithIds.put(R.id.ly_photo, 38);
        sViewsWithIds.put(R.id.bt_cancel_upload, 39);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * The LinearLayout in slot 1 that holds the layout_title include. The root FrameLayout above
     * it is in slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Walks the tree under root once and fills a 40-slot array using tags, sIncludes and
     * sViewsWithIds. It then hands the array to the constructor below.
     */
    public ActivityUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    public ActivityUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches titleLayout and slot 1 watches
        // progressbar. The arguments follow the superclass parameter order, not slot order. For
        // example, bindPhone comes from slot 22, then bindQq from slot 28.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[34]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.app.databinding.MergeProgressbarBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.app.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as root's tag, so a later lookup of the binding for root returns
        // this instance.
        setRootTag(root);
        // Must come last, once titleLayout and progressbar are set, because it dereferences them.
        // It replaces the starting all-ones mDirtyFlags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so any 0x1 or 0x2 bits set earlier are replaced.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both includes as well, so their views are refreshed in the same pass.
        titleLayout.invalidateAll();
        progressbar.invalidateAll();
        // Schedules a pass that ends in executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. With flags at 0, the method still returns true if
            // either include has work, for example a dirty titleLayout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (progressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes, so all three bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from the constructor count: 0 is titleLayout and 1 is
        // progressbar. Any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.app.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeProgressbar((com.app.databinding.MergeProgressbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.app.databinding.LayoutTitleBinding TitleLayout, int fieldId) {
        // Only fieldId 0 counts. A report with fieldId 0 sets bit 0x1 and returns true, which asks
        // for a rebind. Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressbar(com.app.databinding.MergeProgressbarBinding Progressbar, int fieldId) {
        // Same rule for the progress bar, but it records bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before the includes are flushed, so a change that
            // arrives during the flush sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the includes now, the title first and then the progress
        // bar.
        executeBindingsOn(titleLayout);
        executeBindingsOn(progressbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
