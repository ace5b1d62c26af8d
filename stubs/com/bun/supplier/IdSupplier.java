/*
 * Stand-in for the device OAID service's id supplier (the real service is not served anywhere here).
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
