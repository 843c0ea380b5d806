package com.jalnono.main.registration.platform;

import com.jalnono.eccore.interfaces.IBaseView;

/**
 * View contract of the registration form screens: a web view with a progress bar and the action
 * bar buttons, plus the banner steps of IBaseView.
 */
public interface RegistrationView extends IBaseView {
    void setUpProgressBar();

    void setUpWebClient();

    void showProgressBar();

    void closeProgressBar();

    void setUpMenuButtons();

    void loadUrlOnWebview(String url);
}
