/*
 * Declares no fields or methods, so a parsed body keeps no data.
 */
package com.app.service.response;

public final class RspAnalytics {
}
