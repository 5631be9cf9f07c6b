package com.SoltaTro.library;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
