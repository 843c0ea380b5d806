package com.jalnono.eccore.useCases.feed;

import com.jalnono.eccore.interfaces.IFeedRepository;

/**
 * Stops listening to new feed posts.
 */
public class RemoveGetLastFeedsListenerUseCase {

    private final IFeedRepository repository;

    public RemoveGetLastFeedsListenerUseCase(IFeedRepository repository) {
        this.repository = repository;
    }

    public void execute() {
        repository.deleteGetLastFeedsValueListener();
    }
}
