package com.jalnono.eccore.useCases.useronline;

import android.content.Context;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Drops the user's online presence.
 */
public class UnRegisterUserOnlineUseCase {

    private final FirebaseUserOnlineRepository repository;

    public UnRegisterUserOnlineUseCase(FirebaseUserOnlineRepository repository) {
        this.repository = repository;
    }

    public void execute(Context context, IRepositoryResponse response) {
        repository.unRegisterUserOnline(repository.getUserUuid(), response);
    }
}
