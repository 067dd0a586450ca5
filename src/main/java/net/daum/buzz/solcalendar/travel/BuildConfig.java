package net.daum.buzz.solcalendar.travel;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
