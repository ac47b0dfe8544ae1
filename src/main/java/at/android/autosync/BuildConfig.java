package at.android.autosync;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
