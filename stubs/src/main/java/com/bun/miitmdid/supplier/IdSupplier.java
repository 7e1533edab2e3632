// Stand-in for MSA OAID SDK (miitmdid): supplier of the device's anonymous ids.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
