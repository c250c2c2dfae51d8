package com.valtevex.spectra;

public final class Manifest {
    /**
     * The permission name is prefixed with this app's package, as C2D_MESSAGE permissions require.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.valtevex.spectra.permission.C2D_MESSAGE";
    }
}
