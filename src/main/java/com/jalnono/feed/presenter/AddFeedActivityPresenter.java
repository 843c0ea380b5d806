package com.jalnono.feed.presenter;

import android.app.Activity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.FirebaseMainListFeedRepository;
import com.jalnono.eccore.repositories.FirebaseStorageRepository;

/**
 * The presenter of the add-post screen (activity_feed_message binding variable "presenter"): a
 * post with text, a photo or both is saved as the logged user's, visible, and the screen closes.
 * The photo is uploaded first (feedImage/<eventId>/...) and the post keeps its download URL.
 */
public class AddFeedActivityPresenter {

    private final Activity activity;
    private final FirebaseMainListFeedRepository repository;
    private byte[] image;

    public AddFeedActivityPresenter(Activity activity) {
        this.activity = activity;
        this.repository = new FirebaseMainListFeedRepository(activity);
    }

    /** The photo picked for the post (JPEG bytes), or null for none. */
    public void setImage(byte[] image) {
        this.image = image;
    }

    public void send(String text) {
        User user = ORMUser.getInstance(activity).getUser();
        boolean noText = text == null || text.trim().isEmpty();
        if (user == null || (noText && image == null)) {
            return;
        }
        final FeedMessage feed = new FeedMessage();
        feed.setMessage(noText ? "" : text.trim());
        feed.setUserId(user.getId());
        feed.setUserName(Utils.getFullName(user.getFirst_name(), user.getLast_name()));
        feed.setIsHidden(false);
        feed.setTimeStamp(System.currentTimeMillis());
        if (image == null) {
            save(feed);
            return;
        }
        String path = StaticResources.FEED_IMAGE + "/" + ORMInfo.getInstance(activity).getEventId()
                + "/" + user.getId() + "_" + feed.getTimeStamp() + ".jpg";
        new FirebaseStorageRepository(activity).saveImage(path, image, new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // An empty URL is a failed upload: the post stays on screen to be sent again.
                if (!"".equals(data)) {
                    feed.setImage((String) data);
                    save(feed);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void save(FeedMessage feed) {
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
