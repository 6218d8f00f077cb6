/*
 * Exposes one permission name as a compile-time string constant, nested under `permission`.
 */
package com.lorvora.selfcare;

public final class Manifest {
    public static final class permission {
        public final static String C2D_MESSAGE = "com.lorvora.selfcare.permission.C2D_MESSAGE";
    }
}
