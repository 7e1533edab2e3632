/*
 * Edits an address. It reads the optional "address" intent extra, binds the layout to an
 * EditAddressViewModel built from that text, and then reacts to the view model's observables. When
 * the province or city list gets items inserted, a dropdown popup is built for that list. When a
 * show flag turns true, the matching popup opens under its spinner view. Choosing an item writes
 * the trimmed name into the view model's province or city field, and choosing a province also
 * requests that province's cities by its code. Closing a popup sets its show flag back to false.
 */
package com.app.mine.editaddress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.data.entity.CityBean;
import com.app.databinding.ActivityEditAddressBinding;

import java.util.List;

public final class EditAddressActivity extends StatusActivity {
   public ActivityEditAddressBinding mBinding;
   public EditAddressViewModel mViewModel;
   public CitySpinerPopWindow mProvincePopwindow;
   public CitySpinerPopWindow mCityPopwindow;
   /**
    * Starts as an empty string, so the view model still gets a non-null address when the intent
    * has no "address" extra.
    */
   public String mAddressText = "";
   /**
    * Both callbacks are created in the constructor. Each one serves two observables and tells them
    * apart by comparing against the view model's fields.
    */
   public Observable.OnPropertyChangedCallback propertyChangedCallback;
   public ObservableList.OnListChangedCallback<ObservableList<CityBean>> listChangedCallback;

   private void initBinding() {
      ActivityEditAddressBinding contentBinding = (ActivityEditAddressBinding)DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
      this.mBinding = contentBinding;
      // The view model takes the address text at construction, so onCreate must set mAddressText
      // before this runs.
      EditAddressViewModel viewModel = new EditAddressViewModel(this, this.mAddressText);
      this.mViewModel = viewModel;
      ActivityEditAddressBinding binding = this.mBinding;
      binding.setViewModel(viewModel);
   }

   /**
    * Runs on every insertion into the province list. It replaces any earlier popup with a new one
    * that holds the whole list.
    */
   private void initProvincePopwindow(final List<CityBean> list) {
      CitySpinerPopWindow window = new CitySpinerPopWindow(this);
      this.mProvincePopwindow = window;
      window.refreshData(list, 0);
      CitySpinerPopWindow popwindow = this.mProvincePopwindow;
      popwindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
         @Override
         public void onItemClick(int pos) {
            ObservableField<String> province = mViewModel.getMProvince();
            CharSequence name = list.get(pos).getName();
            // The loop below trims characters at or below ' ' from both ends. For example, "
            // Hebei " (length 8) moves startIndex from 0 to 2, then endIndex from 7 to 6, and
            // subSequence(2, 7) gives "Hebei". An all-blank name pushes startIndex past endIndex
            // and yields "".
            int startIndex = 0;
            int endIndex = name.length() - 1;
            boolean startFound = false;

            // strip leading and trailing characters up to and including ' '
            while(startIndex <= endIndex) {
               boolean match = name.charAt(startFound ? endIndex : startIndex) <= ' ';
               if (startFound) {
                  if (!match) {
                     break;
                  }

                  --endIndex;
               } else if (match) {
                  ++startIndex;
               } else {
                  startFound = true;
               }
            }

            province.set(name.subSequence(startIndex, endIndex + 1).toString());
            // Loads the cities of the chosen province, identified by its pcode rather than its
            // name.
            mViewModel.getCityData(list.get(pos).getPcode());
         }
      });
      popwindow = this.mProvincePopwindow;
      // Setting the flag back to false means a later set(true) is a real change, so it notifies
      // the callback and reopens the popup.
      popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
         @Override
         public final void onDismiss() {
            mViewModel.getMIsShowProvincePopwindow().set(false);
         }
      });
   }

   private void initCityPopwindow(final List<CityBean> list) {
      CitySpinerPopWindow window = new CitySpinerPopWindow(this);
      this.mCityPopwindow = window;
      window.refreshData(list, 0);
      CitySpinerPopWindow popwindow = this.mCityPopwindow;
      popwindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
         @Override
         public void onItemClick(int pos) {
            ObservableField<String> city = mViewModel.getMCity();
            CharSequence name = list.get(pos).getName();
            int startIndex = 0;
            int endIndex = name.length() - 1;
            boolean startFound = false;

            // strip leading and trailing characters up to and including ' '
            while(startIndex <= endIndex) {
               boolean match = name.charAt(startFound ? endIndex : startIndex) <= ' ';
               if (startFound) {
                  if (!match) {
                     break;
                  }

                  --endIndex;
               } else if (match) {
                  ++startIndex;
               } else {
                  startFound = true;
               }
            }

            // Choosing a city only stores the name; nothing further is loaded.
            city.set(name.subSequence(startIndex, endIndex + 1).toString());
         }
      });
      popwindow = this.mCityPopwindow;
      popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
         @Override
         public final void onDismiss() {
            mViewModel.getMIsShowCityPopwindow().set(false);
         }
      });
   }

   /**
    * Must run before viewModel.init(), so any list or flag changes made during init reach these
    * callbacks.
    */
   private void initView() {
      EditAddressViewModel viewModel = this.mViewModel;
      viewModel.getMProvinceList().addOnListChangedCallback(this.listChangedCallback);
      viewModel.getMCityList().addOnListChangedCallback(this.listChangedCallback);
      viewModel.getMIsShowProvincePopwindow().addOnPropertyChangedCallback(this.propertyChangedCallback);
      viewModel.getMIsShowCityPopwindow().addOnPropertyChangedCallback(this.propertyChangedCallback);
   }

   /**
    * Needs mProvincePopwindow, which exists only after the province list has had items inserted.
    * The popup takes the width of spinner1 and opens below it.
    */
   private void showProvincePopwindow() {
      CitySpinerPopWindow popwindow = this.mProvincePopwindow;
      ActivityEditAddressBinding binding = this.mBinding;
      TextView spinner = binding.spinner1;
      popwindow.setWidth(spinner.getWidth());
      popwindow.showAsDropDown(binding.spinner1);
   }

   /**
    * Needs mCityPopwindow, which is built only after the city list receives items.
    */
   private void showCityPopwindow() {
      CitySpinerPopWindow popwindow = this.mCityPopwindow;
      ActivityEditAddressBinding binding = this.mBinding;
      TextView spinner = binding.spinner2;
      popwindow.setWidth(spinner.getWidth());
      popwindow.showAsDropDown(binding.spinner2);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      String address = intent.getStringExtra("address");
      if (address != null) {
         this.mAddressText = address;
      }

      // The binding must exist before initView reads mViewModel, and the callbacks must be
      // registered before init().
      this.initBinding();
      this.initView();
      EditAddressViewModel viewModel = this.mViewModel;
      viewModel.init();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      EditAddressViewModel viewModel = this.mViewModel;
      // Pairs with init() in onCreate, letting the view model release whatever it registered.
      viewModel.unRegisterEvent();
   }

   public EditAddressActivity() {
      this.propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
         @Override
         public void onPropertyChanged(Observable observable, int i) {
            // A single callback watches both flags. It acts only when the changed flag is now
            // true, so a reset to false on dismiss does nothing here.
            if (mViewModel.getMIsShowProvincePopwindow().equals(observable)) {
               if (mViewModel.getMIsShowProvincePopwindow().get()) {
                  EditAddressActivity.this.showProvincePopwindow();
               }
            } else if (mViewModel.getMIsShowCityPopwindow().equals(observable) && mViewModel.getMIsShowCityPopwindow().get()) {
               EditAddressActivity.this.showCityPopwindow();
            }

         }
      };
      this.listChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<CityBean>>() {
         // Moves, removals and in-place changes are ignored. The popups are rebuilt only when
         // items are inserted.
         @Override
         public void onItemRangeMoved(ObservableList<CityBean> cityBeen, int from, int to, int size) {
         }

         @Override
         public void onItemRangeRemoved(ObservableList<CityBean> cityBeen, int start, int count) {
         }

         // a filled province list builds the province popup, any other list the city popup
         @Override
         public void onItemRangeInserted(ObservableList<CityBean> cityBeen, int start, int count) {
            // This is a reference comparison against the province list. The popup is built from
            // the full list, not just the inserted range.
            if (cityBeen == mViewModel.getMProvinceList()) {
               EditAddressActivity.this.initProvincePopwindow(cityBeen);
            } else {
               EditAddressActivity.this.initCityPopwindow(cityBeen);
            }

         }

         @Override
         public void onChanged(ObservableList<CityBean> cityBeen) {
         }

         @Override
         public void onItemRangeChanged(ObservableList<CityBean> cityBeen, int start, int count) {
         }
      };
   }
}
