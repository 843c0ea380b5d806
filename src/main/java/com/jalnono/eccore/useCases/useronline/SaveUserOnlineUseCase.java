package com.jalnono.eccore.useCases.useronline;

import android.content.Context;

import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.repositories.FirebaseUserOnlineRepository;

/**
 * Marks the logged-in user as online (a presence entry under its Firebase uid). Nothing is done
 * without a logged-in user or a Firebase uid.
 */
public class SaveUserOnlineUseCase {

    private final FirebaseUserOnlineRepository repository;

    public SaveUserOnlineUseCase(FirebaseUserOnlineRepository repository) {
        this.repository = repository;
    }

    public void execute(Context context, IRepositoryResponse response) {
        String uuid = repository.getUserUuid();
        if (ORMUser.getInstance(context).getUser() == null || uuid.equals("")) return;
        repository.saveUserOnline(uuid, response);
    }
}
