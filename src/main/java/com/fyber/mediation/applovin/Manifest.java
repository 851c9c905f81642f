/*
 * Holds one compile-time permission-name string constant, nested under the permission class.
 */
package com.fyber.mediation.applovin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.vg.chicagocitypolicestory3d.permission.C2D_MESSAGE";
    }
}
