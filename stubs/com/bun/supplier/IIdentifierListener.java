/*
 * Stand-in for the device OAID service's listener (the real service is not served anywhere here).
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
