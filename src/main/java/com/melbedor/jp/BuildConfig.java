package com.melbedor.jp;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
