package com.android.systemui.rhamej.vapor;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
