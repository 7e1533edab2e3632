// Stand-in for Router (com.chenenyu.router): interceptor in the route chain.
package com.chenenyu.router;

public interface RouteInterceptor {
    RouteResponse intercept(Chain chain);

    interface Chain {
        /** Continue with the next step (finally: open the target). */
        RouteResponse process();
        /** Stop here: the route is intercepted. */
        RouteResponse intercept();
    }
}
