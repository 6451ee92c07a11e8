/*
 * Exposes the package-qualified C2D_MESSAGE permission name as a constant.
 */
package com.quavivo.rudhrammadevimovie;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.quavivo.rudhrammadevimovie.permission.C2D_MESSAGE";
  }
}
