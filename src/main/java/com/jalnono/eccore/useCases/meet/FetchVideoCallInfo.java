package com.jalnono.eccore.useCases.meet;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.defaultrep.DefaultVideoCallRepository;

/**
 * The platform's data of a meet (its video call); answers a VideoCall.
 */
public class FetchVideoCallInfo {

    private final DefaultVideoCallRepository repository;

    public FetchVideoCallInfo(DefaultVideoCallRepository repository) {
        this.repository = repository;
    }

    public void execute(String meetId, IRepositoryResponse response) {
        repository.getObjectById(meetId, response);
    }
}
