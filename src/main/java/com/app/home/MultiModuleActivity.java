/*
 * Hosts a single child page chosen by the launching intent. onCreate sets the layout through data
 * binding, attaches a MultiModuleViewModel and renders the title extra. It then reads the menu
 * extra, and when that is non-empty, setDefaultFragment turns it into a numeric page id and puts
 * the matching child fragment into the layout's container. beforeSetContentView runs before the
 * layout is set and has an empty body.
 */
package com.app.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.R;
import com.app.data.entity.Page;
import com.app.databinding.ActivityMutimoduleBinding;
import com.app.home.databinding.MultiModuleViewModel;
import com.app.home.lehoo.HomeChildFragmentFactory;
import com.app.main.MainView;
import com.app.service.response.RspConfig;
import com.app.util.Log;
import com.app.util.SchemeHandler;

public final class MultiModuleActivity extends FragmentActivity {

    public ActivityMutimoduleBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        beforeSetContentView();



        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mutimodule);
        MultiModuleViewModel viewModel = new MultiModuleViewModel(this);
        mBinding.setViewModel(viewModel);

        // Both extra keys come from SchemeHandler, so they must match the keys used when the
        // intent was built.
        String tabId = this.getIntent().getStringExtra(SchemeHandler.INSTANCE.getMENU());
        String title = this.getIntent().getStringExtra(SchemeHandler.INSTANCE.getTITLE());
        viewModel.renderView(title);

        if (!TextUtils.isEmpty(tabId)) {
            setDefaultFragment(tabId);
        }

    }




    private void setDefaultFragment(String id) {
        // Only the id is filled in before this bean is wrapped in a Page.
        RspConfig.DataBean.PagesBean pagesBean = new RspConfig.DataBean.PagesBean();
        int menuid = 0;
        try {
            // A non-numeric value such as "abc" is logged and leaves menuid at 0. The check below
            // treats 0 as no page, so nothing is shown; an extra of "0" behaves the same way.
            menuid = Integer.parseInt(id);

        } catch (Exception e) {
            e.printStackTrace();
            Log.INSTANCE.i("MultiModuleActivity", "parse menuid error " + e.getMessage());
        }

        if (menuid != 0) {
            pagesBean.setId(menuid);
            Page page = new Page(pagesBean);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The fragment is created for position 0 and with the second-level page value from
            // MainView.
            Fragment fragment = HomeChildFragmentFactory.INSTANCE.newInstance(0, page, MainView.Companion.getSECOND_LEVEL_PAGE());
            transaction.replace(R.id.muti_module_fragment_layout, fragment);
            transaction.commit();
            // No pager sets the user-visible hint here, so it is set by hand. commit only
            // schedules the transaction, so this call runs before the fragment is attached.
            fragment.setUserVisibleHint(true);
        }
    }

    public final void beforeSetContentView() {

    }

}
