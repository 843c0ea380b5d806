/*
 * Serves the OTP mail-sent screen: it reads the current event id from local storage and forwards
 * the code-mail request to the login service. It passes itself as the listener for that request.
 * Successful responses are ignored, and errors are shown as a long toast.
 */
package com.jalnono.login.loginOTP;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.services.EcLoginService;

public class LoginOtpEmailSentFragmentViewModel extends ViewModel implements VolleyResponseListener {
    private Context context;


    public LoginOtpEmailSentFragmentViewModel(Context context) {
        this.context = context;

    }

    public String getEventId(){
        return ORMInfo.getInstance(context).getCurrentEvent();
    }

    @Override
    public void onResponse(Object response, int requestCode) {

    }

    @Override
    public void onError(String errorMessage) {
        // Errors arrive on Volley's network thread; a toast needs the main thread.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show());
    }


    /**
     * Hands this object to the service as its callback, so the outcome comes back through
     * onResponse or onError.
     */
    public void sentOTPMail(String email) {
        EcLoginService.handleRequestOTPcode(context, email, this);
    }
}
