package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Clears the to-read mark of the conversation between the two users.
 */
public class RemovePendingToReadFromNodeUseCase {

    private final String meUid;
    private final String otherUid;
    private final IMessagesRepository repository;

    public RemovePendingToReadFromNodeUseCase(String meUid, String otherUid, IMessagesRepository repository) {
        this.meUid = meUid;
        this.otherUid = otherUid;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.removePendingToReadNode(meUid, otherUid, response);
    }
}
