// Stand-in for MSA OAID SDK (miitmdid): receives the id supplier once the SDK is ready.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
