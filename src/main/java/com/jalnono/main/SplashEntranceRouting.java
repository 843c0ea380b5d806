package com.jalnono.main;

import android.app.Activity;

import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.entrance.EntranceManagementUseCase;

/**
 * Leaves the splash once the client configuration has arrived (service code 4): the entrance
 * decision (terms, registration form, events list, login, banner or menu) is taken by
 * EntranceManagementUseCase.
 */
public class SplashEntranceRouting {

    private IUserRepository userRepository;
    private ITermsRepository termsRepository;
    private IConfigEventRepository configEventRepository;
    private Activity activity;
    private int method;

    public SplashEntranceRouting(IUserRepository userRepository, ITermsRepository termsRepository,
                                 IConfigEventRepository configEventRepository, Activity activity, int method) {
        this.userRepository = userRepository;
        this.termsRepository = termsRepository;
        this.configEventRepository = configEventRepository;
        this.activity = activity;
        this.method = method;
    }

    public void doRouting() {
        new EntranceManagementUseCase(activity, userRepository, termsRepository, configEventRepository).execute();
    }
}
