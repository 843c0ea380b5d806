package com.jalnono.entrance;

import android.content.Context;

import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.User;

/**
 * True when a user with an id is stored, i.e. somebody has logged in on this app.
 */
public class IsUserLoggedOnApp {

    private IUserRepository userRepository;
    private Context context;

    public IsUserLoggedOnApp(IUserRepository userRepository, Context context) {
        this.userRepository = userRepository;
        this.context = context;
    }

    public boolean execute() {
        User user = (User) userRepository.getUser();
        return user != null && user.getId() != null && !user.getId().equals("");
    }
}
