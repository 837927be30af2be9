package com.vellanex.learnenglishforportugese;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
