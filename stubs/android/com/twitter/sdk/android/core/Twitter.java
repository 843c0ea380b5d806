// Stand-in for Twitter Kit, for running the app under Robolectric; called members only. Keeps the
// configuration the app starts the kit with.
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
