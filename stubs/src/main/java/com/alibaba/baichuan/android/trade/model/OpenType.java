// Stand-in for Alibaba Baichuan trade SDK: how a Taobao page is opened.
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
