package com.mycompany.myapp6;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
