// Stand-in for Twitter Kit's tweet-ui, for running the app under Robolectric; called members only.
package com.twitter.sdk.android.tweetui;

public class TweetUi {

    private static TweetUi instance;

    private TweetUi() {
    }

    public static synchronized TweetUi getInstance() {
        if (instance == null) instance = new TweetUi();
        return instance;
    }
}
