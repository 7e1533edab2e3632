/*
 * Drives the bottom area of a VIP screen. On construction it reads the vipbanner ad to fill a jump
 * URL and an image URL and reports ad events. It also exposes actions to buy through that jump URL
 * or to open the membership agreement. Buying reuses the URL the ad supplied, so with no ad or no
 * jump URL the buy action does nothing.
 */
package com.app.mine.vip.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.app.Config;
import com.app.ad.common.AdManager;
import com.app.ad.common.AdParams;
import com.app.ad.protocol.AdBeanX.ConfigsBean.AdBean;
import com.app.ad.protocol.AdBeanX.ConfigsBean.AdBean.UnitsBean;
import com.app.ad.protocol.AdBeanX.ConfigsBean.AdBean.UnitsBean.CustomBean;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.LoginActivity;
import com.app.mine.vip.VipActivity;
import com.app.webview.WebViewActivity;

import java.util.Collection;
import java.util.List;

public final class VipBottomViewModel {
   public int adId;
   public final Activity mActivity;
   public String mJumpUrl;
   public ObservableField<String> mImageUrl;
   public ObservableField<String> mServiceText;
   public int unitId;

   /**
    * Appends the user id as an extra query parameter, so mJumpUrl is expected to already hold a
    * query string: x?a=1 with user 42 becomes x?a=1&user_id=42.
    */
   private final String generateZzrUrl() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.mJumpUrl);
      builder.append("&user_id=");
      builder.append(UserInfoUtil.INSTANCE.getUserId());
      String url = builder.toString();
      return url;
   }

   // Reads the VIP banner ad, remembers its jump and image URLs and reports request and impression.
   private final void initVipZzrAd() {
      AdBean adBean = AdManager.get().getAdBean("app", "vipbanner");
      // No ad bean, no units or a null first unit skips everything, leaving adId and unitId at 0,
      // mJumpUrl null and mImageUrl empty.
      if (adBean != null) {
         Collection<UnitsBean> units = adBean.getUnits();
         boolean noUnits = true;
         if (units != null && !units.isEmpty()) {
            noUnits = false;
         }

         if (!noUnits) {
            List<UnitsBean> firstUnits = adBean.getUnits();
            if ((firstUnits != null ? firstUnits.get(0) : null) != null) {
               // Only the first unit is used; its id becomes unitId, with 0 as the fallback.
               this.adId = adBean.getId();
               List<UnitsBean> idUnits = adBean.getUnits();
               int firstUnitId = 0;
               if (idUnits != null) {
                  UnitsBean idUnit = idUnits.get(0);
                  if (idUnit != null) {
                     firstUnitId = idUnit.getId();
                  }
               }

               this.unitId = firstUnitId;
               AdManager adManager = AdManager.get();
               List<UnitsBean> unitList = adBean.getUnits();
               // The request event is reported as soon as a usable unit is found, before checking
               // whether it carries any image.
               adManager.reportAdEventRequest((new AdParams()).setUnitsBean(unitList.get(0)));
               unitList = adBean.getUnits();
               String jumpUrl = null;
               UnitsBean jumpUnit;
               if (unitList != null) {
                  jumpUnit = unitList.get(0);
               } else {
                  jumpUnit = null;
               }

               if (jumpUnit != null) {
                  CustomBean jumpCustomBean = jumpUnit.getCustomBean();
                  if (jumpCustomBean != null) {
                     jumpUrl = jumpCustomBean.getJump_url();
                  }
               }

               // A unit without a CustomBean leaves mJumpUrl null, which makes buyZzrProduct a
               // no-op.
               this.mJumpUrl = jumpUrl;
               ObservableField<String> imageUrlField = this.mImageUrl;
               String contentUrl = null;
               unitList = adBean.getUnits();
               if (unitList != null) {
                  UnitsBean imageUnit = unitList.get(0);
                  if (imageUnit != null) {
                     CustomBean imageCustomBean = imageUnit.getCustomBean();
                     if (imageCustomBean != null) {
                        contentUrl = imageCustomBean.getContent_url();
                     }
                  }
               }

               imageUrlField.set(contentUrl);
               // The impression is reported only when the stored image URL is non-empty, while the
               // request event above is sent either way.
               if (!TextUtils.isEmpty(this.mImageUrl.get())) {
                  AdManager.get().reportAdEventImpression((new AdParams()).setUnitsBean(adBean.getUnits().get(0)));
               }
            }
         }

      }
   }

   public final void buyZzrProduct() {
      // A null or empty jump URL ignores the tap.
      if (!TextUtils.isEmpty(this.mJumpUrl)) {
         if (UserInfoUtil.INSTANCE.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this.mActivity, WebViewActivity.class);
            intent.putExtra("WebViewActivity", this.generateZzrUrl());
            // The result comes back to mActivity's onActivityResult under VipActivity's ZZR
            // request code.
            this.mActivity.startActivityForResult(intent, VipActivity.Companion.getZZR_REQUEST_CODE());
         } else {
            // A logged-out user is sent to the login screen, and this code does not resume the
            // purchase afterwards.
            LoginActivity.Companion.openLoginActivity(this.mActivity, 0);
         }
      }

   }

   public final ObservableField<String> getMImageUrl() {
      return this.mImageUrl;
   }

   public final ObservableField<String> getMServiceText() {
      return this.mServiceText;
   }

   public final void openVipService() {
      Intent intent = new Intent();
      intent.setClass(this.mActivity, WebViewActivity.class);
      // The page URL comes from Config and the title is a fixed label, passed under the keys title
      // and WebViewActivity.
      intent.putExtra("title", "会员协议");
      intent.putExtra("WebViewActivity", Config.INSTANCE.getURL_VIP_AGREEMENT());
      this.mActivity.startActivity(intent);
   }

   public final void setMImageUrl(ObservableField<String> mImageUrl) {
      this.mImageUrl = mImageUrl;
   }

   public final void setMServiceText(ObservableField<String> mServiceText) {
      this.mServiceText = mServiceText;
   }

   public VipBottomViewModel(Activity mActivity) {
      super();
      this.mActivity = mActivity;
      this.mImageUrl = new ObservableField<>();
      // toString keeps only the characters, so mServiceText holds the bracketed text without the
      // underline markup.
      String serviceText = Html.fromHtml("<u>《会员服务协议》</u>").toString();
      this.mServiceText = new ObservableField<>(serviceText);
      // Runs last, after mImageUrl exists, because initVipZzrAd writes into that field.
      this.initVipZzrAd();
   }
}
