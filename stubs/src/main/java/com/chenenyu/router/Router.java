// Stand-in for Router (com.chenenyu.router): injects params through the generated <Class>$$Router$$ParamInjector; build(url).go() opens the url as an in-app ACTION_VIEW intent.
package com.chenenyu.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Router {
    public static void injectParams(Object obj) {
        try {
            Class<?> c = Class.forName(obj.getClass().getName() + "$$Router$$ParamInjector");
            ((ParamInjector) c.getDeclaredConstructor().newInstance()).inject(obj);
        } catch (ReflectiveOperationException e) {
            // no injector generated for this class
        }
    }

    public static IRouter build(final String url) {
        return new IRouter() {
            public RouteResponse go(Context context) {
                // The app's route table (host -> activity, interceptors, query -> extras), as the generated table would.
                if (com.app.ActivityInitializer.activityFor(url) != null) return com.app.ActivityInitializer.from(url).launch(context);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
                if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getPackageManager()) == null) return new RouteResponse(false, "no route: " + url);
                context.startActivity(intent);
                return new RouteResponse(true, null);
            }
        };
    }
}
