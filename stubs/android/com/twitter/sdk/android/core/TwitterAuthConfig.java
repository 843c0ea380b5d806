// Stand-in for Twitter Kit, for running the app under Robolectric; called members only. The app's
// consumer key and secret; the stand-in talks to no server, so they are only kept.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    final String consumerKey;
    final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }
}
