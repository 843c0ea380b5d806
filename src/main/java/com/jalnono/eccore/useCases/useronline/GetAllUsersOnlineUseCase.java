package com.jalnono.eccore.useCases.useronline;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Listens to the users online; answers the list of their ids on every change.
 */
public class GetAllUsersOnlineUseCase {

    private final FirebaseUserOnlineRepository repository;

    public GetAllUsersOnlineUseCase(FirebaseUserOnlineRepository repository) {
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        repository.getAllUsersOnline(response);
    }
}
