// Stand-in for Twitter Kit's tweet-ui, for running the app under Robolectric; called members only.
// The stand-in reaches no Twitter server: it searches the tweets held in memory, which are none
// until addTweet (for tests) puts some there.
package com.twitter.sdk.android.tweetui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchTimeline {

    public enum ResultType {
        RECENT
    }

    private static final List<String[]> tweets = new ArrayList<>();

    private final String query;
    private final int maxItemsPerRequest;

    private SearchTimeline(String query, int maxItemsPerRequest) {
        this.query = query;
        this.maxItemsPerRequest = maxItemsPerRequest;
    }

    /** Holds one tweet in memory, as the newest. */
    public static synchronized void addTweet(String userName, String text) {
        tweets.add(new String[]{userName, text});
    }

    /** The held tweets whose text contains the query, ignoring case, newest first. */
    List<String[]> search() {
        List<String[]> found = new ArrayList<>();
        String wanted = query.toLowerCase(Locale.ROOT);
        synchronized (SearchTimeline.class) {
            for (int i = tweets.size() - 1; i >= 0 && found.size() < maxItemsPerRequest; i--) {
                if (tweets.get(i)[1].toLowerCase(Locale.ROOT).contains(wanted)) found.add(tweets.get(i));
            }
        }
        return found;
    }

    public static class Builder {
        private String query;
        private int maxItemsPerRequest = 30;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public Builder maxItemsPerRequest(int maxItemsPerRequest) {
            this.maxItemsPerRequest = maxItemsPerRequest;
            return this;
        }

        public Builder resultType(ResultType resultType) {
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query, maxItemsPerRequest);
        }
    }
}
