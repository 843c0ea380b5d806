package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Clears the unread messages of the conversation between the two users.
 */
public class RemoveUnreadMessagesFromNodeUseCase {

    private final String meUid;
    private final String otherUid;
    private final IMessagesRepository repository;

    public RemoveUnreadMessagesFromNodeUseCase(String meUid, String otherUid, IMessagesRepository repository) {
        this.meUid = meUid;
        this.otherUid = otherUid;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.removeUnreadMessagesNode(meUid, otherUid, response);
    }
}
