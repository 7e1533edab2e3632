// Stand-in for Router (com.chenenyu.router): generated injector of intent extras into fields.
package com.chenenyu.router;

public interface ParamInjector {
    void inject(Object obj);
}
