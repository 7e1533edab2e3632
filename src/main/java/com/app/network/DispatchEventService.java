/*
 * Retrofit interface that POSTs a body to a URL given per call and returns a String response.
 */
package com.app.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DispatchEventService {
    @POST
    Call<String> dispatch(@Url String url, @Body RequestBody body);

}
