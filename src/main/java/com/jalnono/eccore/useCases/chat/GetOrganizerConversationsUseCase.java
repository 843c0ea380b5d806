/*
 * Forwards to the repository with the event id fixed at construction, so one instance serves a
 * single event. The response goes first and the event id second, as the repository's method takes
 * them.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * The user's conversations with the organizer of the event.
 */
public class GetOrganizerConversationsUseCase {

    private final String eventId;
    private final IConversationRepository repository;

    public GetOrganizerConversationsUseCase(String eventId, IConversationRepository repository) {
        this.eventId = eventId;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.getOrganizerConversations(response, eventId);
    }
}
