package com.jalnono.eccore.repositories.defaultrep;

import android.content.Context;

import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.services.ECUserService;

/**
 * The platform side of login (POST users/login with user, password and, once the user picked
 * one of several clients, client_id).
 */
public class DefaultUserRepository implements IUserRepository<User> {

    private final Context context;

    public DefaultUserRepository(Context context) {
        this.context = context;
    }

    @Override
    public void login(String email, String password, String clientId, final LoginCallback callback) {
        // handleRequestLogin hands its last three strings to UserRequest.getLoginRequest as
        // user, password and client id.
        new ECUserService().handleRequestLogin(context, email, password, clientId, new ECUserService.Listener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                callback.onSuccess(userInfo);
            }

            @Override
            public void onLoginFailure(ECError error) {
                callback.onFailure(error);
            }
        });
    }
}
