/*
 * Forwards the two user ids, the current user's first and the other's second, to the messages
 * repository along with the response. The ids are fixed at construction, so each instance serves
 * one pair of users.
 */
package com.jalnono.eccore.useCases.chat;

import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Clears the to-notify mark of the conversation between the two users.
 */
public class RemovePendingToNotifyFromNodeUseCase {

    private final String meUid;
    private final String otherUid;
    private final IMessagesRepository repository;

    public RemovePendingToNotifyFromNodeUseCase(String meUid, String otherUid, IMessagesRepository repository) {
        this.meUid = meUid;
        this.otherUid = otherUid;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.removePendingToNotifyNode(meUid, otherUid, response);
    }
}
