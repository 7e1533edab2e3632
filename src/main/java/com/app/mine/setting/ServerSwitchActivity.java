/*
 * Screen for choosing a server: it binds a ServerSwitchViewModel to its layout, and a chosen
 * server is written to Config and saved preferences before MainActivity is started again.
 */
package com.app.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.Config;
import com.app.R;
import com.app.databinding.ActivityServerSwitchBinding;
import com.app.main.MainActivity;
import com.app.mine.setting.viewmodel.ServerSwitchViewModel;
import com.app.util.SharedPreferencesUtils;

public final class ServerSwitchActivity extends Activity {
   public ActivityServerSwitchBinding mBinding;

   // Stores the chosen server and restarts the main screen with it.
   private final void selectServer(String server) {
      // Config is updated in memory and the choice is saved, both before MainActivity starts, so
      // the new screen launches after the change is in place.
      Config.INSTANCE.setServer(server);
      SharedPreferencesUtils.INSTANCE.saveServer(server);
      Intent intent = new Intent(this, MainActivity.class);
      intent.setFlags(67141632);
      this.startActivity(intent);
   }

   public final void showPopupMenu() {
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The binding is inflated without a parent, and its root becomes the content view only after
      // the view model is attached.
      ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_server_switch, null, false);
      this.mBinding = (ActivityServerSwitchBinding)binding;

      ActivityServerSwitchBinding serverSwitchBinding = this.mBinding;

      serverSwitchBinding.setViewModel(new ServerSwitchViewModel(this));
      binding = this.mBinding;

      this.setContentView(binding.getRoot());
   }
}
