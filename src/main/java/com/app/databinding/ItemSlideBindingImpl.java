/*
 * Binds a SlideItemViewModel to the item_slide views through five observable fields. title fills
 * description, mAvater goes to ivAvatar through ViewModelHelper.getImage, name fills name, views
 * fills playNum, and the isReduce boolean sets the space view's height through
 * ViewAdapter.setBottomViewHeight. Setting the view model, or any field change, only sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, re-registers each
 * affected observable in its slot (0 isReduce, 1 title, 2 mAvater, 3 name, 4 views), and writes
 * only the views whose bits are set. The video player view is exposed to callers but nothing here
 * binds to it.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ItemSlideBindingImpl extends ItemSlideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the video player is mapped by id, into slot 6. The other slots are filled from the
        // layout's tags, which the constructor then clears.
        sViewsWithIds.put(R.id.nice_video_player, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ItemSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root RelativeLayout at 0, then space, playNum, description, ivAvatar
        // and name at 1 to 5, and the player at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 matches the five updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.xiao.nicevideoplayer.NiceVideoPlayer) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.description.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.playNum.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used in executeBindings, so a full invalidate re-reads all
                // five fields and rewrites all five bound views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.slide.SlideItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.slide.SlideItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every per-field mask from 0x61 to 0x70, so swapping the view model
            // refreshes every bound view. For example, 0x20 & 0x68 is nonzero, so name is
            // rewritten.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 holds an
        // ObservableBoolean and slots 1 to 4 hold string fields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsReduce((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMAvater((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelViews((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsReduce(androidx.databinding.ObservableBoolean ViewModelIsReduce, int fieldId) {
        // Only a field id of 0 sets the bit. Any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAvater(androidx.databinding.ObservableField<java.lang.String> ViewModelMAvater, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViews(androidx.databinding.ObservableField<java.lang.String> ViewModelViews, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change during this pass
        // sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsReduce = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMAvater = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViews = null;
        com.app.slide.SlideItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelMAvaterGet = null;
        // Stays false when the view model or its isReduce field is null, so setBottomViewHeight
        // then receives false.
        boolean viewModelIsReduceGet = false;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelViewsGet = null;

        // 0x7f is the union of all seven flags. The work below runs in two rounds: first each
        // affected observable is fetched and re-registered, then its value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines isReduce (0x1), the view model (0x20) and the full invalidate (0x40).
            // The other masks differ only in their low field bit.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel != null ? viewModel.isReduce : null
                    viewModelIsReduce = viewModel.isReduce();
                }
                // With a null view model this registers null, so slot 0 stops watching any field
                // of a previous view model.
                updateRegistration(0, viewModelIsReduce);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel != null ? viewModel.title : null
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel != null ? viewModel.mAvater : null
                    viewModelMAvater = viewModel.getMAvater();
                }
                updateRegistration(2, viewModelMAvater);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel != null ? viewModel.name : null
                    viewModelName = viewModel.getName();
                }
                updateRegistration(3, viewModelName);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel != null ? viewModel.views : null
                    viewModelViews = viewModel.getViews();
                }
                updateRegistration(4, viewModelViews);
            }


            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModelTitle != null) {
                        // read viewModel != null ? viewModel.title.get() : null
                        viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModelMAvater != null) {
                        // read viewModel != null ? viewModel.mAvater.get() : null
                        viewModelMAvaterGet = viewModelMAvater.get();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModelIsReduce != null) {
                        // read viewModel != null ? viewModel.isReduce.get() : false
                        viewModelIsReduceGet = viewModelIsReduce.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModelName != null) {
                        // read viewModel != null ? viewModel.name.get() : null
                        viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModelViews != null) {
                        // read viewModel != null ? viewModel.views.get() : null
                        viewModelViewsGet = viewModelViews.get();
                }
            }
        }
        // Worked case: a change to name alone gives dirtyFlags 0x8. Then 0x8 & 0x68 is nonzero, so
        // name is rewritten, while 0x62, 0x64, 0x70 and 0x61 all give zero and the other views
        // keep their values.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A null string is passed on when the view model or its mAvater field is null.
            com.app.util.ViewModelHelper.getImage(this.ivAvatar, viewModelMAvaterGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playNum, viewModelViewsGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewAdapter.setBottomViewHeight(this.space, viewModelIsReduceGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isReduce
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.mAvater
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.views
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
