/*
 * Passes the response straight to the conversation repository, which alone decides how and when
 * conversations are answered; the use case keeps no state.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * The user's chat conversations.
 */
public class GetAllConversationsUseCase {

    private final IConversationRepository repository;

    public GetAllConversationsUseCase(IConversationRepository repository) {
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.getAllConversations(response);
    }
}
