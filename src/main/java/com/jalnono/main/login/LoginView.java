/*
 * Lists the screen operations LoginPresenter calls: widget setup, login button state, progress
 * display, alerts, navigation to password recovery and a client selection dialog receiving names
 * in the order later used for id lookup.
 */
package com.jalnono.main.login;

import com.jalnono.eccore.interfaces.IBaseView;

import java.util.List;

public interface LoginView extends IBaseView {

    // region login view
    void initForgotLinkView();
    void initEyeView();

    void initButtonLogin();
    void initImageLogin();
    void initLabelView();
    void initPoweredBy();

    void initMailAndPassword();
    void initEmailAndPassword();

    void enableButtonLogin(boolean _show);

    //endregion

    void setUpProgressBar();
    void showProgressBar(String label);
    void dismissProgressBar();

    void navigateToRecoverPassword(String username);

    void showAlert(String alertMessage);

    void showSelectClientDialog(List<String> clients);
}
