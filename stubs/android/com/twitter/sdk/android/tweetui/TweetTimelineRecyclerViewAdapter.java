// Stand-in for Twitter Kit's tweet-ui, for running the app under Robolectric; called members only.
// One row per tweet of the timeline: the author's name in bold, then the text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TweetTimelineRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String[]> tweets;
    private final int styleResId;

    private TweetTimelineRecyclerViewAdapter(Context context, SearchTimeline timeline, int styleResId) {
        this.context = context;
        // The rows are fixed when the adapter is built, read once from memory, whereas Twitter
        // Kit's adapter loads the timeline from Twitter and adds rows as pages arrive.
        this.tweets = timeline.search();
        this.styleResId = styleResId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a plain TextView, where Twitter Kit shows a tweet view.
        TextView view = new TextView(context, null, 0, styleResId);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] tweet = tweets.get(position);
        SpannableStringBuilder text = new SpannableStringBuilder(tweet[0]);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append('\n').append(tweet[1]);
        ((TextView) holder.itemView).setText(text);
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }

    public static class Builder {
        private final Context context;
        private SearchTimeline timeline;
        private int styleResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTimeline(SearchTimeline timeline) {
            this.timeline = timeline;
            return this;
        }

        public Builder setViewStyle(int styleResId) {
            this.styleResId = styleResId;
            return this;
        }

        public TweetTimelineRecyclerViewAdapter build() {
            return new TweetTimelineRecyclerViewAdapter(context, timeline, styleResId);
        }
    }
}
