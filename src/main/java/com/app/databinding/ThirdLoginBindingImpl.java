/*
 * Implements the third_login binding, whose only bound expression shows or hides the layout
 * container based on the view model's isShow observable. mDirtyFlags records what changed: bit 1
 * for an isShow change, bit 2 for a new view model, and bit 4 for a full invalidation.
 * setViewModel, field change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates visibility
 * if any of them was set.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.login.ThirdLoginViewModel;

public class ThirdLoginBindingImpl extends ThirdLoginBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Maps each child view id to its slot in the array built by mapBindings; slot 0 is the
        // root, matching the casts in the constructor.
        sViewsWithIds.put(R.id.qq_login, 1);
        sViewsWithIds.put(R.id.sina_login, 2);
        sViewsWithIds.put(R.id.wx_login, 3);
        sViewsWithIds.put(R.id.phone_login, 4);
    }

    public ThirdLoginBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ThirdLoginBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (RelativeLayout) objArr[0], (TextView) objArr[4], (LinearLayout) objArr[1], (LinearLayout) objArr[2], (LinearLayout) objArr[3]);
        this.layoutThirdLogin.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass sets the container's visibility.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        ObservableBoolean observableBoolean;
        int i;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // trigger another one.
            this.mDirtyFlags = 0;
        }
        ThirdLoginViewModel thirdLoginViewModel = this.mViewModel;
        boolean z = false;
        long j2 = j & 7;
        int i2 = 0;
        if (j2 != 0) {
            if (thirdLoginViewModel != null) {
                observableBoolean = thirdLoginViewModel.isShow();
            } else {
                observableBoolean = null;
            }
            // Registers isShow at local field id 0, which is why onFieldChange routes id 0 to
            // onChangeViewModelIsShow.
            updateRegistration(0, observableBoolean);
            if (observableBoolean != null) {
                z = observableBoolean.get();
            }
            if (j2 != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; with no model or no observable the
            // container is hidden.
            if (z) {
                i = 0;
            } else {
                i = 8;
            }
            i2 = i;
        }
        if ((j & 7) != 0) {
            this.layoutThirdLogin.setVisibility(i2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelIsShow((ObservableBoolean) obj, i2);
    }

    private boolean onChangeViewModelIsShow(ObservableBoolean observableBoolean, int i) {
        // Only a field id of 0 marks bit 1 dirty and reports the change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 11 is accepted and passed on to setViewModel; any other id returns
        // false.
        if (11 != i) {
            return false;
        }
        setViewModel((ThirdLoginViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ThirdLoginViewModel thirdLoginViewModel) {
        this.mViewModel = thirdLoginViewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings read isShow again from the new model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
