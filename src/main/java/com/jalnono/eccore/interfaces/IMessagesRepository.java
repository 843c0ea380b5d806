/*
 * Chat message storage between a user and an organizer: save a message remotely, read messages by
 * organizer or by conversation, and remove three kinds of node keyed by a chat UID and an
 * organizer id.
 */
package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.DTO.ChatMessageDTO;

import java.util.ArrayList;

public interface IMessagesRepository<T> extends IRepository<T> {

    void saveMessageRemotely(ChatMessageDTO messageDTO, String userId, String organizerId, IRepositoryResponse response);
    /**
     * Both read methods return a list and also take a callback, so check which path carries the
     * data.
     */
    ArrayList<ChatMessageDTO> getMessagesFromOrganizer(String organizerId, IRepositoryResponse response);
    ArrayList<ChatMessageDTO> getMessagesFromConversation(String conversationId, IRepositoryResponse response);
    void removeUnreadMessagesNode(String oldChatStringUID, String organizerId, IRepositoryResponse response);
    void removePendingToNotifyNode(String oldChatStringUID, String organizerId, IRepositoryResponse response);
    void removePendingToReadNode(String oldChatStringUID, String organizerId, IRepositoryResponse response);
    /**
     * Takes no arguments, so it acts on a listener held by the implementation.
     */
    void deleteOrganizerValueListener();
}
