package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Listens to whether the user has chat messages to read in the event; answers a Boolean.
 */
public class GetPendingToReadUseCase {

    private final IConversationRepository repository;

    public GetPendingToReadUseCase(IConversationRepository repository) {
        this.repository = repository;
    }

    public void execute(String eventId, IRepositoryResponse response) {
        repository.getAllPendingToRead(eventId, response);
    }
}
