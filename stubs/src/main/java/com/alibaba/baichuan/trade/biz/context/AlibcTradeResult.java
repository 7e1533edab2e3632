// Stand-in for Alibaba Baichuan trade SDK: outcome of a trade (never produced: no trade completes here).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
    public String resultType;
}
