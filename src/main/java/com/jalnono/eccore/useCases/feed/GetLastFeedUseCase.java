package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

/**
 * Listens to whether a feed post newer than the last one seen arrived; answers a Boolean.
 */
public class GetLastFeedUseCase {

    private final IFeedRepository repository;

    public GetLastFeedUseCase(IFeedRepository repository) {
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.getLastFeed(response);
    }
}
