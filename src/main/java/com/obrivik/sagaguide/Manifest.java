/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.obrivik.sagaguide;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.obrivik.sagaguide.permission.C2D_MESSAGE";
    }
}
