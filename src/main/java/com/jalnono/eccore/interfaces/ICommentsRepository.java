/*
 * Stores comments per feed id: fetch all of them or save one, with each result arriving through a
 * callback.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.FeedComments;

public interface ICommentsRepository<T> extends IRepository<T> {

    void getAllComments(String feedId, IRepositoryResponse response);
    void saveComment(String feedId, FeedComments comment, IRepositoryResponse response);
    /**
     * Takes no arguments, so the listener it removes must be held inside the implementation.
     */
    void deleteCommentValueListener();

}
