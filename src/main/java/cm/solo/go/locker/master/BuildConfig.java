package cm.solo.go.locker.master;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
