/*
 * Has no methods, so it declares no HTTP endpoints.
 */
package com.app.service.request;

public interface HotSearchRequest {
}
