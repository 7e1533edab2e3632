/*
 * Drives the my-device screen from a MyDeviceViewModel. Three observable fields on the model set
 * the visibility of the related and unrelated panels, the visibility of the progress row, and the
 * progress text. The model's title view model goes to the included title binding, and two buttons
 * call the model's bindDevice. An observable change reaches onFieldChange and sets one bit in
 * mDirtyFlags. executeBindings snapshots the bits, re-reads and re-registers only the affected
 * observables, then writes only the affected views. Click listeners are built once in the
 * constructor and attached on the full-invalidate pass.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.mine.mydevice.viewmodel.MyDeviceViewModel;

public class ActivityMyDeviceBindingImpl extends ActivityMyDeviceBinding implements com.app.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array has twelve slots. The include at index 1 puts view_title inside the view in slot
    // 1, at slot 8. Slots 9 to 11 are views found by id, and slots 0 to 7 are the remaining tagged
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"view_title"},
        new int[] {8},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_related_device, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.merge_progress, 11);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final LinearLayout mboundView1;

  @NonNull
  public final ScrollView mboundView2;

  @NonNull
  public final Button mboundView3;

  @NonNull
  public final LinearLayout mboundView6;

  @NonNull
  public final TextView mboundView7;

  @Nullable
  public final View.OnClickListener mCallback34;

  @Nullable
  public final View.OnClickListener mCallback33;

  public ActivityMyDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ActivityMyDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The field count of 4 covers local field ids 0 to 3: titleTop, progressBarVisible,
    // progressBarTip and isRelatedDevice. These are the same ids that onFieldChange switches on.
    super(bindingComponent, root, 4
        , (Button) bindings[5]
        , (ProgressBar) bindings[11]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[10]
        , (LinearLayout) bindings[4]
        , (ViewTitleBinding) bindings[8]
        );
    this.btnAddDevice.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ScrollView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.relatedDevice.setTag(null);
    setRootTag(root);
    // listeners
    mCallback34 = new com.app.generated.callback.OnClickListener(this, 2);
    mCallback33 = new com.app.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-invalidate bit. It falls inside every mask that executeBindings tests,
      // and it is the only bit that attaches the click listeners.
      mDirtyFlags = 0x20L;
    }
    titleTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleTop.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setViewModel((com.app.mine.mydevice.viewmodel.MyDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyDeviceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 lies inside the 0x30, 0x32, 0x34 and 0x38 masks, so replacing the model re-reads
      // every value derived from it, but it does not reattach the listeners.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleTop.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case casts the object to the type registered under that local id by updateRegistration
    // or the child registration. Ids that are not listed return false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleTop((ViewTitleBinding) object, fieldId);
      case 1 :
        return onChangeViewModelProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelProgressBarTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelIsRelatedDevice((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleTop(ViewTitleBinding TitleTop, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressBarVisible(androidx.databinding.ObservableBoolean ViewModelProgressBarVisible, int fieldId) {
    // Only fieldId 0 marks the observable as changed, and the other handlers below follow the same
    // rule. Each handler sets its own bit: 0x2, 0x4 or 0x8.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelProgressBarTip(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressBarTip,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsRelatedDevice(androidx.databinding.ObservableBoolean ViewModelIsRelatedDevice,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelProgressBarTipGet = null;
    boolean viewModelProgressBarVisibleGet = false;
    int viewModelProgressBarVisibleViewVISIBLEViewGONE = 0;
    com.app.toolbar.ViewTitleViewModel viewModelViewTitleViewModel = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelProgressBarTip = null;
    com.app.mine.mydevice.viewmodel.MyDeviceViewModel viewModel = mViewModel;
    androidx.databinding.ObservableBoolean viewModelIsRelatedDevice = null;
    boolean viewModelIsRelatedDeviceGet = false;
    int viewModelIsRelatedDeviceViewGONEViewVISIBLE = 0;
    int viewModelIsRelatedDeviceViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelProgressBarVisible = null;

    // 0x3e covers bits 0x2 through 0x20. If only the title child changed (0x1), every read is
    // skipped.
    if ((dirtyFlags & 0x3eL) != 0) {


        // This block runs when progressBarVisible changed (0x2), the model was replaced (0x10) or
        // the binding was fully invalidated (0x20).
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarVisible
                    viewModelProgressBarVisible = viewModel.getProgressBarVisible();
                }
                // updateRegistration moves the slot-1 listener onto the current observable, or
                // drops it when that observable is null. Later set() calls on it then reach case 1
                // of onFieldChange.
                updateRegistration(1, viewModelProgressBarVisible);


                // A null model or a null field leaves the value false, which maps to GONE.
                if (viewModelProgressBarVisible != null) {
                    // read viewModel.progressBarVisible.get()
                    viewModelProgressBarVisibleGet = viewModelProgressBarVisible.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelProgressBarVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.progressBarVisible.get() ? View.VISIBLE : View.GONE
                    viewModelProgressBarVisibleViewVISIBLEViewGONE = ((viewModelProgressBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // The title model is read through a plain getter with no observable registration. Only a
        // model replacement or a full invalidate refreshes it.
        if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewTitleViewModel
                    viewModelViewTitleViewModel = viewModel.getViewTitleViewModel();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarTip
                    viewModelProgressBarTip = viewModel.getProgressBarTip();
                }
                // The slot-2 registration follows the current progressBarTip field. If the field
                // is null, the text below is set to null.
                updateRegistration(2, viewModelProgressBarTip);


                if (viewModelProgressBarTip != null) {
                    // read viewModel.progressBarTip.get()
                    viewModelProgressBarTipGet = viewModelProgressBarTip.get();
                }
        }
        // One flag drives two opposite visibilities. When get() is true, relatedDevice is VISIBLE
        // and the scroll view in slot 2 is GONE. When it is false, the two are reversed, so an
        // unset model shows the scroll view.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRelatedDevice
                    viewModelIsRelatedDevice = viewModel.isRelatedDevice();
                }
                updateRegistration(3, viewModelIsRelatedDevice);


                if (viewModelIsRelatedDevice != null) {
                    // read viewModel.isRelatedDevice.get()
                    viewModelIsRelatedDeviceGet = viewModelIsRelatedDevice.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsRelatedDeviceGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isRelatedDevice.get() ? View.GONE : View.VISIBLE
                    viewModelIsRelatedDeviceViewGONEViewVISIBLE = ((viewModelIsRelatedDeviceGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isRelatedDevice.get() ? View.VISIBLE : View.GONE
                    viewModelIsRelatedDeviceViewVISIBLEViewGONE = ((viewModelIsRelatedDeviceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
    // The listeners are attached only on a full-invalidate pass, which happens after construction
    // or after invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {

        this.btnAddDevice.setOnClickListener(mCallback34);
        this.mboundView3.setOnClickListener(mCallback33);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.mboundView2.setVisibility(viewModelIsRelatedDeviceViewGONEViewVISIBLE);
        this.relatedDevice.setVisibility(viewModelIsRelatedDeviceViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        this.mboundView6.setVisibility(viewModelProgressBarVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelProgressBarTipGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.titleTop.setViewModel(viewModelViewTitleViewModel);
    }
    // The title child's pending bindings run on every pass, after its view model has been updated
    // above.
    executeBindingsOn(titleTop);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.app.mine.mydevice.viewmodel.MyDeviceViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // mViewModel is copied into a local before the null check, so both the check and the call see
    // the same object. Both source ids call bindDevice, and a null model makes the click do
    // nothing. Unknown ids fall through to the empty default case.
    switch(sourceId) {
      case 1: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.bindDevice();
        }
        break;
      }
      case 2: {

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.bindDevice();
        }
        break;
      }
      default: {
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleTop
      flag 1 (0x2L): viewModel.progressBarVisible
      flag 2 (0x4L): viewModel.progressBarTip
      flag 3 (0x8L): viewModel.isRelatedDevice
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.progressBarVisible.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.progressBarVisible.get() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): viewModel.isRelatedDevice.get() ? View.GONE : View.VISIBLE
      flag 9 (0x200L): viewModel.isRelatedDevice.get() ? View.VISIBLE : View.GONE
      flag 10 (0x400L): viewModel.isRelatedDevice.get() ? View.GONE : View.VISIBLE
      flag 11 (0x800L): viewModel.isRelatedDevice.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
