/*
 * Holds a permission name as a string constant.
 */
package com.sollelor;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "dragon.gokuball.wallpaper.permission.C2D_MESSAGE";
    }
}
