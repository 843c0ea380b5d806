/*
 * Queries all conversations, one organizer's conversations, or a user's pending-to-read items,
 * each answered via a callback.
 */
package com.jalnono.eccore.interfaces;

public interface IConversationRepository<T> extends IRepository<T>{

    void getAllConversations(IRepositoryResponse response);
    /**
     * The callback comes first here but last in getAllPendingToRead, so check argument order at
     * call sites.
     */
    void getOrganizerConversations(IRepositoryResponse response, String organizerId);
    void getAllPendingToRead(String userId, IRepositoryResponse response);
    void deleteMainListRoomListener();
    void deletePendingToReadListener();

}
