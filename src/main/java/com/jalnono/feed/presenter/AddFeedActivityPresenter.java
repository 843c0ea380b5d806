package com.jalnono.feed.presenter;

import android.app.Activity;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;

/**
 * The presenter of the add-post screen (activity_feed_message binding variable "presenter"): a
 * post with text is saved as the logged user's, visible, and the screen closes.
 */
public class AddFeedActivityPresenter {

    private final Activity activity;
    private final FirebaseMainListFeedRepository repository;

    public AddFeedActivityPresenter(Activity activity) {
        this.activity = activity;
        this.repository = new FirebaseMainListFeedRepository(activity);
    }

    public void send(String text) {
        User user = ORMUser.getInstance(activity).getUser();
        if (user == null || text == null || text.trim().isEmpty()) {
            return;
        }
        FeedMessage feed = new FeedMessage();
        feed.setMessage(text.trim());
        feed.setUserId(user.getId());
        feed.setUserName(Utils.getFullName(user.getFirst_name(), user.getLast_name()));
        feed.setIsHidden(false);
        feed.setTimeStamp(System.currentTimeMillis());
        repository.saveFeed(feed, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                activity.finish();
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
