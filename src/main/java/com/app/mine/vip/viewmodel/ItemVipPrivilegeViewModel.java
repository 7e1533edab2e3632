/*
 * Binds one VIP privilege entry to a list item, copying the product icon URL and name from a
 * VipContentBean into observable fields that start as empty strings.
 */
package com.app.mine.vip.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.app.data.bean.VipPackageListBean.VipPackageBean.VipContentBean;

public final class ItemVipPrivilegeViewModel {
   public final Activity mActivity;
   public ObservableField<String> mItemVipPrivilegeContent;
   public ObservableField<String> mItemVipPrivilegeImageUrl;
   public VipContentBean mVipContentBean;

   public final void bindItem(VipContentBean vipContentBean) {
      this.mVipContentBean = vipContentBean;
      // vipContentBean must not be null, since getProduct is called on it directly; a missing
      // product sets both fields to null, not back to empty.
      VipContentBean.ProductBean product = vipContentBean.getProduct();
      this.mItemVipPrivilegeImageUrl.set(product != null ? product.getIcon() : null);
      // The product is read again from the bean just stored, so it is the same product as above.
      VipContentBean.ProductBean boundProduct = this.mVipContentBean != null ? this.mVipContentBean.getProduct() : null;
      this.mItemVipPrivilegeContent.set(boundProduct != null ? boundProduct.getName() : null);
   }

   public final ObservableField<String> getMItemVipPrivilegeContent() {
      return this.mItemVipPrivilegeContent;
   }

   public final ObservableField<String> getMItemVipPrivilegeImageUrl() {
      return this.mItemVipPrivilegeImageUrl;
   }

   public final void openPrivilege() {
   }

   /**
    * Replacing the field object is not seen by a layout bound to the old one until it rebinds.
    */
   public final void setMItemVipPrivilegeContent(ObservableField<String> mItemVipPrivilegeContent) {
      this.mItemVipPrivilegeContent = mItemVipPrivilegeContent;
   }

   public final void setMItemVipPrivilegeImageUrl(ObservableField<String> mItemVipPrivilegeImageUrl) {
      this.mItemVipPrivilegeImageUrl = mItemVipPrivilegeImageUrl;
   }

   public ItemVipPrivilegeViewModel(Activity mActivity) {
      super();
      this.mActivity = mActivity;
      this.mItemVipPrivilegeContent = new ObservableField<>("");
      this.mItemVipPrivilegeImageUrl = new ObservableField<>("");
   }
}
