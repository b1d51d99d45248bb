/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time constant.
 */
package ru.telrotix.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ru.telrotix.app.permission.C2D_MESSAGE";
    }
}
