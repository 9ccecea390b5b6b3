package com.ixvedex.ixvedex;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
