/*
 * Holds the app's two custom permission names as string constants.
 */
package com.elberel.sjdl;

public final class Manifest {
  public static final class permission {
    public static final String ACCS = "com.elberel.sjdl.ACCS";
    public static final String AGOO = "com.elberel.sjdl.AGOO";
  }
}
