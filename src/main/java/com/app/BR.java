package com.app;

/**
 * Ids of the bindable variables of the app's data-binding layouts (what the data-binding compiler
 * generates as BR); they match DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int aboutViewModel = 1;

  public static final int channelDwnViewModel = 2;

  public static final int channelGroupViewModel = 3;

  public static final int channelNavViewModel = 4;

  public static final int detailFragmentViewModel = 5;

  public static final int headViewModel = 6;

  public static final int isShow = 7;

  public static final int itemFilterTag = 8;

  public static final int itemVipPrivilegeViewModel = 9;

  public static final int videoFilterViewModel = 10;

  public static final int viewModel = 11;

  public static final int vipBottomViewModel = 12;

  public static final int vipHeaderViewModel = 13;

  public static final int vipItemViewModel = 14;

  public static final int vipViewModel = 15;
}
