package com.jalnono.eccore.interfaces;

import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;

/**
 * The user, remote (the platform's login) or local (the stored user). Each side implements what it
 * can; the rest is not supported by it.
 */
public interface IUserRepository<T> {

    interface LoginCallback {
        void onSuccess(UserInfo userInfo);
        void onFailure(ECError error);
    }

    default void login(String email, String password, String clientId, LoginCallback callback) {
        throw new UnsupportedOperationException("This repository does not log in");
    }

    /** The stored user, or null when nobody is logged in. */
    default User getUser() {
        throw new UnsupportedOperationException("This repository keeps no user");
    }

    default void saveUser(UserInfo userInfo, IRepositoryResponse response) {
        throw new UnsupportedOperationException("This repository keeps no user");
    }
}
