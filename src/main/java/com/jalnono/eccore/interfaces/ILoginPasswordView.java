/*
 * View contract for a login screen: show and dismiss progress, a picker over available clients, an
 * alert, and separate signals for a wrong OTP and an expired one.
 */
package com.jalnono.eccore.interfaces;

import java.util.ArrayList;

public interface ILoginPasswordView {
    void showProgressBar(String message);
    void dismissProgressBar();
    void showSelectClientDialog(ArrayList<String> availableClients);
    void showAlert(String message);
    void onErrorOTP();
    void onExpiredOTP();
}
