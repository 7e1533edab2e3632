/*
 * Pushes ItemMyDeviceViewModel state into the device row and sends four button clicks back to it.
 * setViewModel and the field-change handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads only the affected observables, and
 * re-registers them as local fields 0–3. It then updates the texts, visibilities and listeners.
 * The click listeners are built once in the constructor and report a source id to
 * _internalCallbackOnClick, which chooses the view-model action.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.generated.callback.OnClickListener;

/**
 * 我的设备 Item
 */
public class ItemMyDeviceBindingImpl extends ItemMyDeviceBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are registered by id. mapBindings fills all 7 slots from the layout: slot 0 the root,
   * slot 1 tvName, and slots 2–6 the other text views.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final RelativeLayout mboundView0;

  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final TextView mboundView6;

  /**
   * Each listener carries the source id given in the constructor (43→1, 44→2, 45→3, 46→4). The id,
   * not the field name, selects the action.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback45;

  @Nullable
  public final android.view.View.OnClickListener mCallback46;

  @Nullable
  public final android.view.View.OnClickListener mCallback43;

  @Nullable
  public final android.view.View.OnClickListener mCallback44;

  /**
   * Bits: 0x1 showConnect, 0x2 showDisconnect, 0x4 deviceName, 0x8 modelName changed; 0x10 model
   * replaced; 0x20 full invalidation. The field starts all-ones until invalidateAll sets just
   * 0x20.
   */
  public long mDirtyFlags = -1L;

  public ItemMyDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ItemMyDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares 4 local observable fields, matching registration slots 0–3 in executeBindings and
    // onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Listeners are created before invalidateAll so they exist when the first pass attaches them.
    mCallback45 = new OnClickListener(this, 3);
    mCallback46 = new OnClickListener(this, 4);
    mCallback43 = new OnClickListener(this, 1);
    mCallback44 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough, because every mask tested in executeBindings includes it. A full
        // invalidation therefore refreshes all views and attaches the click listeners.
        mDirtyFlags = 0x20L;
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
    // 11 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other id
    // is refused by returning false.
    if (11 == variableId) {
      setViewModel((com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is part of all four field masks, so a new model re-reads and re-registers every
      // observable. It does not reattach listeners, which need 0x20.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 showConnect, 1 showDisconnect, 2
    // deviceName, 3 modelName. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelShowConnect((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelShowDisconnect((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowConnect(androidx.databinding.ObservableBoolean ViewModelShowConnect, int fieldId) {
    // fieldId 0 means the observable's own value changed. Only then is the bit set and true
    // returned, which lets the change lead to a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowDisconnect(androidx.databinding.ObservableBoolean ViewModelShowDisconnect, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelModelName, int fieldId) {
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
      // Taking a snapshot and zeroing the field under the lock means changes that arrive during
      // the pass set fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelDeviceNameGet = null;
    androidx.databinding.ObservableBoolean viewModelShowConnect = null;
    boolean viewModelShowConnectGet = false;
    com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel viewModel = mViewModel;
    int viewModelShowConnectGetViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableBoolean viewModelShowDisconnect = null;
    boolean viewModelShowDisconnectGet = false;
    int viewModelShowDisconnectGetViewVISIBLEViewGONE = 0;
    androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
    java.lang.String viewModelModelNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelModelName = null;

    // 0x3f covers all six input bits, so the reading phase is skipped only when no input is dirty.
    if ((dirtyFlags & 0x3fL) != 0) {


      // Example: after showConnect flips, dirtyFlags is 0x1. 0x1 & 0x31 is non-zero, so only this
      // block reads, and later only mboundView4's visibility is written.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          // read viewModel.showConnect
          viewModelShowConnect = viewModel.getShowConnect();
        }
        // Registering on every pass moves the listener onto whatever observable the model now
        // returns. With a null model null is registered, and slot 0 stops watching.
        updateRegistration(0, viewModelShowConnect);


        // When the model or observable is null the boolean stays false, so the connect control is
        // set to GONE.
        if (viewModelShowConnect != null) {
          // read viewModel.showConnect.get()
          viewModelShowConnectGet = viewModelShowConnect.get();
        }
        if((dirtyFlags & 0x31L) != 0) {
          if(viewModelShowConnectGet) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }


        // read viewModel.showConnect.get() ? View.VISIBLE : View.GONE
        viewModelShowConnectGetViewVISIBLEViewGONE = ((viewModelShowConnectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Works like the showConnect block, using slot 1 and mask 0x32 (0x20 | 0x10 | 0x2).
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          // read viewModel.showDisconnect
          viewModelShowDisconnect = viewModel.getShowDisconnect();
        }
        updateRegistration(1, viewModelShowDisconnect);


        if (viewModelShowDisconnect != null) {
          // read viewModel.showDisconnect.get()
          viewModelShowDisconnectGet = viewModelShowDisconnect.get();
        }
        if((dirtyFlags & 0x32L) != 0) {
          if(viewModelShowDisconnectGet) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }


        // read viewModel.showDisconnect.get() ? View.VISIBLE : View.GONE
        viewModelShowDisconnectGetViewVISIBLEViewGONE = ((viewModelShowDisconnectGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // With a null model or field, viewModelDeviceNameGet stays null, and tvName receives null
      // text.
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          // read viewModel.deviceName
          viewModelDeviceName = viewModel.getDeviceName();
        }
        updateRegistration(2, viewModelDeviceName);


        if (viewModelDeviceName != null) {
          // read viewModel.deviceName.get()
          viewModelDeviceNameGet = viewModelDeviceName.get();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          // read viewModel.modelName
          viewModelModelName = viewModel.getModelName();
        }
        updateRegistration(3, viewModelModelName);


        if (viewModelModelName != null) {
          // read viewModel.modelName.get()
          viewModelModelNameGet = viewModelModelName.get();
        }
      }
    }
    // Views are written only after every read and registration has finished; the model name goes
    // to mboundView2.
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelModelNameGet);
    }
    if ((dirtyFlags & 0x20L) != 0) {

      // Listeners are attached only on a full invalidation (0x20), which the constructor triggers.
      // mboundView3 gets source 1, mboundView4 source 2, mboundView5 source 3 and mboundView6
      // source 4.
      this.mboundView3.setOnClickListener(mCallback43);
      this.mboundView4.setOnClickListener(mCallback44);
      this.mboundView5.setOnClickListener(mCallback45);
      this.mboundView6.setOnClickListener(mCallback46);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      // mboundView3, the view that triggers disconnectDevice, follows showDisconnect. mboundView4,
      // which triggers connectDevice, follows showConnect.
      this.mboundView3.setVisibility(viewModelShowDisconnectGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      this.mboundView4.setVisibility(viewModelShowConnectGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelDeviceNameGet);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The model is read at click time, so clicks after setViewModel go to the new model. With no
    // model set, a click does nothing.
    com.app.mine.mydevice.viewmodel.ItemMyDeviceViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    // Source ids map as 1 disconnectDevice, 2 connectDevice, 3 editDevice, 4 unbindDevice; an
    // unknown id is ignored.
    switch(sourceId) {
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.disconnectDevice();
        }
        break;
      }
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.connectDevice();
        }
        break;
      }
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.editDevice();
        }
        break;
      }
      case 4: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.unbindDevice();
        }
        break;
      }
    }
  }
}
