/*
 * Binds one comment list row to a CommentsItemViewModel and forwards taps on the like count to the
 * model's like(). setViewModel and the eight observable fields each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and re-reads only the fields
 * whose bit is set, or every field when the model bit or the full-invalidate bit is set. It
 * re-registers listeners on the fields it reads and pushes each value into its view. Bits 0 to 7
 * track single fields, bit 8 the model and bit 9 a full invalidation, which is also the only time
 * the click listener is attached.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.app.generated.callback.OnClickListener;
import com.app.play.comment.CommentsItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemCommentListBindingImpl extends ItemCommentListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 7 to 10 in the bindings
        // array, after the seven tagged views in slots 0 to 6, so mapBindings can place them where
        // the superclass constructor expects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 7);
        sViewsWithIds.put(R.id.head_icon, 8);
        sViewsWithIds.put(R.id.comment_title_layout, 9);
        sViewsWithIds.put(R.id.comment_content_layout, 10);
    }
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ItemCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates an 11-slot array (7 bound views plus 4 id-only views) and fills it by walking
        // the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves one observer slot per observable the model exposes, and the
        // updateRegistration ids 0 to 7 in executeBindings must stay below it; each cast relies on
        // its slot number matching that view's type in the layout.
        super(bindingComponent, root, 8
            , (LinearLayout) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            , (SimpleDraweeView) bindings[1]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each bound view, so they are not left on the
        // views after mapping.
        this.commentLikeCount.setTag(null);
        this.currentTitle.setTag(null);
        this.headImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTimeAddr.setTag(null);
        // Links the root view to this binding so DataBindingUtil lookups on the root find it.
        setRootTag(root);
        // Click listener with source id 1 that calls back into _internalCallbackOnClick; it is
        // attached to commentLikeCount only on a full invalidation.
        mCallback3 = new OnClickListener(this, 1);
        // Schedules the first full bind; this replaces the all-ones starting value of mDirtyFlags
        // with bit 9 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 9 alone is enough: every mask in
                // executeBindings includes 0x200, so all fields are re-read, every view is
                // refreshed and the click listener is attached again.
                mDirtyFlags = 0x200L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id this layout uses for viewModel, the same id passed to
        // notifyPropertyChanged; any other id returns false to tell the caller the variable is not
        // part of this layout, and a value of the wrong type fails with ClassCastException.
        if (11 == variableId) {
            setViewModel((CommentsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommentsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in every field mask, so the next pass reads all eight observables from the
            // new model; with a null model each value becomes null or false and updateRegistration
            // drops the listeners on the old observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration, and each case
        // marks its matching field dirty; returning true makes the base class request a rebind,
        // while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeAddr((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleShow((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLikeDrawable((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelLikeCount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeAddr(ObservableField<String> ViewModelTimeAddr, int fieldId) {
        // fieldId 0 is the whole-value notification that set() sends on an ObservableField or
        // ObservableBoolean, and notifications for other property ids are ignored; bit 0 matches
        // only the 0x301 mask, so only tvTimeAddr is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTitle(ObservableField<String> ViewModelCurrentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleShow(ObservableBoolean ViewModelTitleShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 drives both the read of titleShow and currentTitle's visibility, but
                    // not its text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeDrawable(ObservableField<Drawable> ViewModelLikeDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeCount(ObservableField<String> ViewModelLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock the setters use, so a change that
            // arrives while views are being updated sets a fresh bit and schedules another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTimeAddr = null;
        String viewModelCurrentTitle = null;
        String viewModelImageUrl = null;
        String viewModelContent = null;
        boolean viewModelTitleShowGet = false;
        int viewModelTitleShowViewVISIBLEViewINVISIBLE = 0;
        Drawable viewModelLikeDrawable = null;
        CommentsItemViewModel viewModel = mViewModel;
        String viewModelLikeCount = null;
        String viewModelName = null;
        ObservableField<String> viewModelTimeAddr1 = null;
        ObservableField<String> viewModelCurrentTitle1 = null;
        ObservableField<String> viewModelImageUrl1 = null;
        ObservableField<String> viewModelContent1 = null;
        ObservableBoolean viewModelTitleShow = null;
        ObservableField<Drawable> viewModelLikeDrawable1 = null;
        ObservableField<String> viewModelLikeCount1 = null;
        ObservableField<String> viewModelName1 = null;

        // 0x3ff covers bits 0 to 9, and each inner mask is one field bit plus 0x100 (new model)
        // and 0x200 (full invalidate); for example, when likeCount changes dirtyFlags is 0x40, so
        // only the 0x340 block runs and only commentLikeCount's text is set.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeAddr
                    viewModelTimeAddr1 = viewModel.getTimeAddr();
                }
                // Runs even when the observable is null, so the listener moves to the current
                // model's field or is removed, and later set() calls on that field reach
                // onFieldChange slot 0.
                updateRegistration(0, viewModelTimeAddr1);


                if (viewModelTimeAddr1 != null) {
                    // read viewModel.timeAddr.get()
                    viewModelTimeAddr = viewModelTimeAddr1.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentTitle
                    viewModelCurrentTitle1 = viewModel.getCurrentTitle();
                }
                updateRegistration(1, viewModelCurrentTitle1);


                if (viewModelCurrentTitle1 != null) {
                    // read viewModel.currentTitle.get()
                    viewModelCurrentTitle = viewModelCurrentTitle1.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl1 = viewModel.getImageUrl();
                }
                updateRegistration(2, viewModelImageUrl1);


                if (viewModelImageUrl1 != null) {
                    // read viewModel.imageUrl.get()
                    viewModelImageUrl = viewModelImageUrl1.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent1 = viewModel.getContent();
                }
                updateRegistration(3, viewModelContent1);


                if (viewModelContent1 != null) {
                    // read viewModel.content.get()
                    viewModelContent = viewModelContent1.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleShow
                    viewModelTitleShow = viewModel.getTitleShow();
                }
                updateRegistration(4, viewModelTitleShow);


                // A null titleShow leaves the flag false, so the title becomes INVISIBLE, which
                // keeps its space in the layout, rather than GONE.
                if (viewModelTitleShow != null) {
                    // read viewModel.titleShow.get()
                    viewModelTitleShowGet = viewModelTitleShow.get();
                }


                // Records the branch taken in bit 11 or bit 10 of the local copy only; mDirtyFlags
                // is not touched here.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelTitleShowGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.titleShow.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelTitleShowViewVISIBLEViewINVISIBLE = ((viewModelTitleShowGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
                if ((dirtyFlags & 0x320L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.likeDrawable
                        viewModelLikeDrawable1 = viewModel.getLikeDrawable();
                    }
                    updateRegistration(5, viewModelLikeDrawable1);


                    if (viewModelLikeDrawable1 != null) {
                        // read viewModel.likeDrawable.get()
                        viewModelLikeDrawable = viewModelLikeDrawable1.get();
                    }
                }
                if ((dirtyFlags & 0x340L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.likeCount
                        viewModelLikeCount1 = viewModel.getLikeCount();
                    }
                    updateRegistration(6, viewModelLikeCount1);


                    if (viewModelLikeCount1 != null) {
                        // read viewModel.likeCount.get()
                        viewModelLikeCount = viewModelLikeCount1.get();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.getName();
                    }
                    updateRegistration(7, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
                }
        }
        // View updates come after all reads and reuse the same masks, so a view is touched only
        // when its field, the model or the whole binding is dirty; null values are passed on as
        // they are.
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.commentLikeCount, viewModelLikeDrawable);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Swapping the model does not re-attach the listener, which is not needed because the
            // callback reads mViewModel when the tap happens.
            this.commentLikeCount.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.commentLikeCount, viewModelLikeCount);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.currentTitle, viewModelCurrentTitle);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.currentTitle.setVisibility(viewModelTitleShowViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The URL, which may be null, goes to headImage through SimpleDraweeAdapter.
            SimpleDraweeAdapter.setImageUrl(this.headImage, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.textContent, viewModelContent);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.tvTimeAddr, viewModelTimeAddr);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads mViewModel once into a local, so the null check and the like() call see the same
        // object even if setViewModel runs in between; a tap with no model does nothing, and
        // sourceId goes unchecked because this is the only callback.
        CommentsItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.like();
        }
    }
    /**
     * Guarded by synchronized(this) wherever it is read or written; the constructor's
     * invalidateAll replaces the all-ones start with 0x200 before the first bind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeAddr
        flag 1 (0x2L): viewModel.currentTitle
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): viewModel.titleShow
        flag 5 (0x20L): viewModel.likeDrawable
        flag 6 (0x40L): viewModel.likeCount
        flag 7 (0x80L): viewModel.name
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.titleShow.get() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.titleShow.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
