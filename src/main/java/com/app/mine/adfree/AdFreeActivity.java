/*
 * Shows the ad-free exchange screen: the user's avatar, gold balance and ad-free end time, a
 * horizontal list of products and an exchange button. onCreate builds the view binding and gets
 * AdFreeVM. initView then wires the widgets and creates the adapter, before initData starts
 * observing the product list and the order result. A successful order shows a success dialog, and
 * refresh reloads products, ad info and the user's profile so the balance and end time update. A
 * failed order shows a dialog with the view model's failure message.
 */
package com.app.mine.adfree;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.TvApplication;
import com.app.ad.common.AdManager;
import com.app.base.activity.StatusActivity;
import com.app.customview.HorItemDecoration;
import com.app.databinding.ActivityAdFreeBinding;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.Intrinsics;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.UserService;
import kotlin.Metadata;
import kotlin.jvm.internal.StringCompanionObject;
import com.app.route.RouterManager;
import com.app.service.CallBack;
import com.app.service.response.ProductListData;
import com.app.service.response.RspProductList;
import com.app.util.DateUtils;
import com.app.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Metadata
public final class AdFreeActivity extends StatusActivity {
  public ActivityAdFreeBinding mBinding;
  public AdFreeProductListAdapter mAdapter;
  public AdFreeVM mVM;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mBinding = ActivityAdFreeBinding.inflate(getLayoutInflater());
    setContentView(mBinding.getRoot());
    // ViewModelProvider keeps one AdFreeVM in the activity's store across recreations.
    ViewModel viewModel = new ViewModelProvider(this).get(AdFreeVM.class);
    mVM = (AdFreeVM)viewModel;
    // initView must run before initData, because the data observer fills mAdapter, which initView
    // creates.
    initView();
    initData();
    // Records an analytics event each time the screen is created, including after recreation.
    MobclickAgent.onEvent(
        TvApplication.Companion.getApplication(),
        "enter_ad_free"
    );
  }

  private final void initView() {
    mBinding.layoutTitle.btnBack.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        finish();
      }
    });
    TextView title = mBinding.layoutTitle.title;
    // Kotlin Intrinsics checks throw at once if a binding field is null, rather than failing later
    // in setText.
    Intrinsics.checkExpressionValueIsNotNull(title, "mBinding.layoutTitle.title");
    title.setText(getString(R.string.ad_free));
    SimpleDraweeView ivAvatar = mBinding.ivAvatar;
    User user = UserInfoUtil.INSTANCE.getUser();
    // Avatar and balance come from the locally cached user at creation; only refresh fetches fresh
    // values.
    ivAvatar.setImageURI(user != null ? user.getAvatar() : null);
    TextView integralValue = mBinding.integralValue;
    Intrinsics.checkExpressionValueIsNotNull(integralValue, "mBinding.integralValue");
    integralValue.setText(String.valueOf(UserInfoUtil.INSTANCE.getGold()));
    mBinding.tvAction.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        // Opens the points screen through the app router and logs where the user came from.
        RouterManager.INSTANCE.handleScheme("hjsq://integral");
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("from", "ad_free");
        MobclickAgent.onEventObject(
            TvApplication.Companion.getApplication(),
            "enter_integral",
            eventValue
        );
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    RecyclerView listGoods = mBinding.listGoods;
    Intrinsics.checkExpressionValueIsNotNull(listGoods, "mBinding.listGoods");
    listGoods.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
    mAdapter = new AdFreeProductListAdapter(this);
    RecyclerView listGoods1 = mBinding.listGoods;
    Intrinsics.checkExpressionValueIsNotNull(listGoods1, "mBinding.listGoods");
    listGoods1.setAdapter((RecyclerView.Adapter)mAdapter);
    mBinding.exchange.setOnClickListener(new View.OnClickListener() {
      public final void onClick(View it) {
        AdFreeProductListAdapter adapter = mAdapter;
        Integer id;
        if (adapter != null) {
          id = adapter.getSelectedGoodsId();
        } else {
          id = null;
        }

        // Only -1 counts as no product selected and shows a toast asking the user to pick one. A
        // null id, as when mAdapter is null, is still passed to exchange.
        if (id == null || id.intValue() != -1) {
          mVM.exchange(id);
        } else {
          ExtendedKt.toast("请选择商品");
        }
      }
    });
    // Passes the cached user, which may be null; renderEndAtTime then shows nothing.
    renderEndAtTime(UserInfoUtil.INSTANCE.getUser());
  }

  private final void initData() {
    mVM.getData().observe(this, new Observer<RspProductList>() {
      @Override
      public final void onChanged(RspProductList it) {
        if (it != null) {
          RecyclerView listGoods = mBinding.listGoods;
          Intrinsics.checkExpressionValueIsNotNull(listGoods, "mBinding.listGoods");
          // The spacing decoration is added only once, on the first non-null reply, and uses that
          // reply's item count. Later replies reuse it even if the count changes.
          if (listGoods.getItemDecorationCount() == 0) {
            int itemSpace = Utils.dip2px(AdFreeActivity.this, 8.0F);
            List<ProductListData> data = it.getData();
            // A first reply with null data returns before setDatas, so the list stays unchanged.
            if (data == null) {
              return;
            }

            int itemCount = data.size();
            HorItemDecoration itemDecoration = new HorItemDecoration(itemSpace, itemCount);
            mBinding.listGoods.addItemDecoration((RecyclerView.ItemDecoration)itemDecoration);
          }

          AdFreeProductListAdapter adapter = mAdapter;
          if (adapter != null) {
            adapter.setDatas(it.getData());
          }

        }
      }
    });
    // Starts the product load; the result arrives through the observer set up above.
    mVM.request();
    mVM.getOrderSuccess().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean it) {
        // The kept view model would hand a shown result to the next screen again, so it is
        // cleared once shown.
        if (it == null) {
          return;
        }
        mVM.getOrderSuccess().setValue(null);
        if (it) {
          new AdFreeExchangeSuccessDialog().show(AdFreeActivity.this.getSupportFragmentManager(), "");
          refresh();
        } else {
          AdFreeExchangeFailDialog dialog = new AdFreeExchangeFailDialog();
          Bundle args = new Bundle();
          // The fail dialog reads the message under the key fail_msg. It holds whatever
          // getOrderFailMsg contains at this moment, which may be null.
          args.putString("fail_msg", mVM.getOrderFailMsg().getValue());
          dialog.setArguments(args);
          dialog.show(AdFreeActivity.this.getSupportFragmentManager(), "");
        }
      }
    });
  }

  private final void refresh() {
    mVM.request();
    AdManager.get().updateAdInfo(null);
    (new UserService()).getUser(new CallBack<User>() {
      @Override
      public void response(User t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        TextView integralValue = mBinding.integralValue;
        Intrinsics.checkExpressionValueIsNotNull(integralValue, "mBinding.integralValue");
        integralValue.setText(String.valueOf(t.getGold()));
        renderEndAtTime(t);
      }

      @Override
      public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      }
    });
  }

  private final void renderEndAtTime(User mUser) {
    ArrayList<User.Privilege> privileges;
    if (mUser != null) {
      privileges = mUser.getPrivileges();
    } else {
      privileges = null;
    }

    // end time of the first privilege of type 2
    String endAtDate = null;
    if (privileges != null) {
      Iterator<User.Privilege> iterator = privileges.iterator();

      while(iterator.hasNext()) {
        User.Privilege privilege = iterator.next();
        if (privilege.getType() == 2) {
          endAtDate = privilege.getEndAt();
          break;
        }
      }
    }

    // A missing user, no matching privilege or an empty end time leaves the end-time view
    // untouched, so it keeps its layout visibility or any earlier text.
    if (endAtDate != null && endAtDate.length() > 0) {
      // The end time is parsed as an RFC date string and shown as year-month-day hour:minute in
      // the device's default locale.
      String endAt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
          .format(DateUtils.INSTANCE.getDateFromRFC(endAtDate)).toString();
      TextView tvAdFreeEndAt = mBinding.tvAdFreeEndAt;
      Intrinsics.checkExpressionValueIsNotNull(tvAdFreeEndAt, "mBinding.tvAdFreeEndAt");
      // 0 is View.VISIBLE.
      tvAdFreeEndAt.setVisibility(0);
      tvAdFreeEndAt = mBinding.tvAdFreeEndAt;
      Intrinsics.checkExpressionValueIsNotNull(tvAdFreeEndAt, "mBinding.tvAdFreeEndAt");
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      String format = getString(R.string.ad_free_end_at);
      Intrinsics.checkExpressionValueIsNotNull((Object) format, "getString(R.string.ad_free_end_at)");
      // The formatted time fills the single placeholder of the ad_free_end_at string resource.
      String text = String.format(format, Arrays.copyOf(new Object[]{endAt}, 1));
      Intrinsics.checkExpressionValueIsNotNull((Object) text, "java.lang.String.format(format, *args)");
      tvAdFreeEndAt.setText((CharSequence)text);
    }

  }
}
