// Stand-in for Router (com.chenenyu.router): result of a route request.
package com.chenenyu.router;

public class RouteResponse {
    public final boolean success;
    public final String message;

    public RouteResponse(boolean success, String message) { this.success = success; this.message = message; }
}
