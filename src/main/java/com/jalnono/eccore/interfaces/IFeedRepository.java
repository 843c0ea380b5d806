/*
 * Feed storage: save a feed or a user's like on a feed, and fetch all feeds or only the last one,
 * each through a response callback.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;

public interface IFeedRepository<T> extends IRepository<T> {

    void saveFeed(FeedMessage feed, IRepositoryResponse response);
    void saveFeedLike(FeedMessage feed, User user, IRepositoryResponse response);
    void getAllFeeds(IRepositoryResponse response);
    void getLastFeed(IRepositoryResponse response);
    /**
     * Neither remove call takes arguments, so the listeners they remove must live inside the
     * implementation.
     */
    void deleteGetLastFeedsValueListener();
    void deleteFeedsValueListener();

}
