/*
 * Serializable chat-login callback that reports a token, a successful login with a Context, or a
 * failed login.
 */
package com.jalnono.eccore.interfaces;

import android.content.Context;

import java.io.Serializable;

public interface IChatLoggin extends Serializable {
    void onTokenGot(String token);
    void onChatLoggedOK(Context context);
    void onChatLoggedKO();
}
