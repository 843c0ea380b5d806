/*
 * Validates the typed e-mail and routes to the next login screen based on the login methods the
 * server reports for it. checkMail normalises the address by trimming it and removing spaces, then
 * runs ValidateMailUseCase on it. If the address is valid, it asks EcLoginService for the login
 * methods, with this object as the listener. onResponse then picks the screen through LogInRouter,
 * and an error reply only raises hasError, which the fragment shows on the field.
 */
package com.jalnono.login.loginMail;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.LoginMethods;
import com.jalnono.eccore.services.EcLoginService;
import com.jalnono.login.LogInRouter;
import com.jalnono.login.useCases.ValidateMailUseCase;

import java.util.ArrayList;

public class LoginMailViewModel extends ViewModel implements VolleyResponseListener {

    private Context context;
    private MutableLiveData<Boolean> hasError = new MutableLiveData<>();
    private MutableLiveData<String> mail = new MutableLiveData<>();
    private ValidateMailUseCase isEmailValid;

    public LoginMailViewModel(Context context, ValidateMailUseCase isEmailValid) {
        this.isEmailValid = isEmailValid;
        this.context = context;
    }

    public void checkMail() {
        if (getMail().getValue() == null) {
            hasError.setValue(true);
        } else if ((Boolean.TRUE).equals(isEmailValid.execute(getMail().getValue().trim().replace(" ", "")))) {
            EcLoginService.handleRequestLoginMethods(context, getMail().getValue().trim().trim().replace(" ", ""), this);
        } else {
            hasError.setValue(true);
        }
    }

    /**
     * @return event id from local storage if exists
     */
    public String getEventId() {
        // A null or an empty stored event both give "-1", so callers always get a non-null id.
        return ORMInfo.getInstance(context).getCurrentEvent() != null && !ORMInfo.getInstance(context).getCurrentEvent().equals("") ? ORMInfo.getInstance(context).getCurrentEvent() : "-1";
    }

    public LiveData<Boolean> getHasError() {
        return hasError;
    }

    public MutableLiveData<String> getMail() {
        return mail;
    }

    @Override
    public void onError(String errorMessage) {
        // Errors arrive on Volley's network thread.
        hasError.postValue(true);
    }

    @Override
    public void onResponse(Object response, int tag) {
        // Only tag 70 is handled; replies with any other tag are ignored.
        switch (tag) {
            case 70:
                LoginMethods loginMethods = (LoginMethods) response;
                // A null reply, a null method list or an empty method list opens the password
                // screen without OTP.
                if (loginMethods != null && loginMethods.getMethods() != null && loginMethods.getMethods().size() >= 1) {
                    ArrayList<String> methods = loginMethods.getMethods();
                    // Traced cases: [otp] opens the OTP-mail-sent screen with only_otp true, and
                    // [password] falls through to the password screen with show_otp false.
                    // [password, otp] gives show_otp true, and two or more methods with just one
                    // of the pair, such as [password, sms], give false. A list with neither, such
                    // as [sms], gives true.
                    if (methods.contains("password") || methods.contains("otp")) {
                        if (methods.size() == 1) {
                            if (methods.contains("otp")) {
                                LogInRouter.getInstance().openLoginOtpMailSentFragment(this.context, getMail().getValue().trim().replace(" ", ""), true);
                                return;
                            } else if (!methods.contains("password"))
                                return;
                        } else if (methods.contains("password") && methods.contains("otp")) {
                            LogInRouter.getInstance().openLoginPasswordFragment(context, getMail().getValue().trim().replace(" ", ""), true);
                            return;
                        }

                        LogInRouter.getInstance().openLoginPasswordFragment(context, getMail().getValue().trim().replace(" ", ""), false);
                    } else
                        LogInRouter.getInstance().openLoginPasswordFragment(context, getMail().getValue().trim().replace(" ", ""), true);
                } else {
                    LogInRouter.getInstance().openLoginPasswordFragment(context, getMail().getValue().trim().replace(" ", ""), false);
                }
                break;
        }
    }

    /**
     * Observers already attached to the old LiveData are not moved to the new one.
     */
    public void setMail(MutableLiveData<String> mail) {
        this.mail = mail;
    }

}
