/*
 * Holds one compile-time permission-name string constant, nested under the permission class.
 */
package com.fyber.mediation.admob;

public final class Manifest {
    public static final class permission {
        /**
         * Since it is a static final literal, referencing code inlines it, so changing it requires
         * recompiling those callers.
         */
        public static final String C2D_MESSAGE = "com.vg.chicagocitypolicestory3d.permission.C2D_MESSAGE";
    }
}
