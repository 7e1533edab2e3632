/*
 * Builds request bodies with ParamsBuilder and sends them through the inherited request() and
 * call(), passing the caller's callback on. The product list is sent with no parameters, and an
 * order save carries the chosen product id as product_id.
 */
package com.app.mine.adfree;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspGeneral;
import com.app.service.response.RspProductList;

public final class AdFreeService extends BaseService {

    public final void fetchProductList(CallBack<RspProductList> callBack) {
        ParamsBuilder params = new ParamsBuilder();
        call(request().productList(params.getRequestBody()), callBack);
    }

    public final void fetchOrderSave(int goodsId, CallBack<RspGeneral> callBack) {
        ParamsBuilder params = new ParamsBuilder();
        params.add("product_id", goodsId);
        call(request().orderSave(params.getRequestBody()), callBack);
    }
}
