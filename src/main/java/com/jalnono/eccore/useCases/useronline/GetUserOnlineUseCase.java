package com.jalnono.eccore.useCases.useronline;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Listens to whether one user is online; answers true (or false when cancelled).
 */
public class GetUserOnlineUseCase {

    private final FirebaseUserOnlineRepository repository;

    public GetUserOnlineUseCase(FirebaseUserOnlineRepository repository) {
        this.repository = repository;
    }

    public void execute(String userId, IRepositoryResponse response) {
        repository.getUserOnline(userId, response);
    }
}
