// Stand-in for Alibaba Baichuan trade SDK: what to do when the Taobao app cannot be opened.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE
}
