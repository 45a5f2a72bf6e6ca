/*
 * Exposes one permission name as a string constant for other code to reference.
 */
package com.mirotix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.project.tic.permission.C2D_MESSAGE";
  }
}
