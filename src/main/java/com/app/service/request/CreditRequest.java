/*
 * Credit-related reads, all done by GET with a map of query parameters: the rule config, the
 * credit record, the task list and share info. Three of the replies are parsed into typed classes,
 * while the rule config comes back unconverted.
 */
package com.app.service.request;

import io.reactivex.Observable;
import com.app.service.response.RspCreditRecord;
import com.app.service.response.RspCreditTaskList;
import com.app.service.response.RspShare;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CreditRequest {

    /**
     * ResponseBody means no converter runs; the subscriber gets the raw reply, must parse it
     * itself and should close the body when done.
     */
    @GET("/cms/v1.0/credit/config")
    Observable<ResponseBody> getCreditRule(@QueryMap Map<String, Object> map);

    @GET("/ims/v1.0/credit/record")
    Observable<RspCreditRecord> getCreditRecord(@QueryMap Map<String, Object> map);

    @GET("/cms/v1.0/credit/task/list")
    Observable<RspCreditTaskList> getCreditTaskList(@QueryMap Map<String, Object> map);

    /**
     * Sits under the ims prefix, as getCreditRecord does, while the config and task list use cms.
     */
    @GET("/ims/v1.0/app/share")
    Observable<RspShare> getShare(@QueryMap Map<String, Object> map);

}
