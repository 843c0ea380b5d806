/*
 * Removes the chat listeners behind the conversation list. The conversation repository is
 * optional: when it is null, only the organizer message listener is removed. messagesRepository is
 * always called and must be non-null.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IMessagesRepository;

/**
 * Stops listening to the conversation list (when one is given) and to the organizer messages.
 */
public class DeleteListenerMainListRoomUseCase {

    private final IConversationRepository conversationRepository;
    private final IMessagesRepository messagesRepository;

    public DeleteListenerMainListRoomUseCase(IConversationRepository conversationRepository, IMessagesRepository messagesRepository) {
        this.conversationRepository = conversationRepository;
        this.messagesRepository = messagesRepository;
    }

    public void execute() {
        if (conversationRepository != null) {
            // The main list listener and the pending-to-read listener are removed together, never
            // one without the other.
            conversationRepository.deleteMainListRoomListener();
            conversationRepository.deletePendingToReadListener();
        }
        messagesRepository.deleteOrganizerValueListener();
    }
}
