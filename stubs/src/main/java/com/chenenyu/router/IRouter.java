// Stand-in for Router (com.chenenyu.router): a built route request.
package com.chenenyu.router;

import android.content.Context;

public interface IRouter {
    RouteResponse go(Context context);
}
