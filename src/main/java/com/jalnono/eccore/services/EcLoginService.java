/*
 * Queues the login-flow requests for an event: the available login methods, an OTP code, and
 * consuming an OTP for a custom ID. Each method builds its request with listeners from the
 * ORMLogin singleton and adds it to the VolleyConnector queue without returning it, so results
 * come only through the listeners passed in.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMLogin;
import com.jalnono.eccore.interfaces.IConsumeOtpListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.request.LoginMethodRequest;
import com.jalnono.eccore.request.LoginOTPRequest;

public class EcLoginService {

    /**
     * Success goes through ORMLogin to consumeOtpListener and errors to emptyResponseListener;
     * consumeOTPRequest takes event_id before custom_id, the reverse of this method's parameter
     * order.
     */
    public static void handleRequestConsumeOTP(final Context context,final String custom_id,final String event_id ,final VolleyResponseListener emptyResponseListener,final IConsumeOtpListener consumeOtpListener) {
        VolleyConnector.getInstance(context).
        addToRequestQueue(LoginOTPRequest.consumeOTPRequest(
                    ORMLogin.getInstance(context).insertConsumeOTPSuccessfullLisener(consumeOtpListener),
                    ORMLogin.getInstance(context).createErrorListener(emptyResponseListener), context,event_id,custom_id));
    }
    /**
     * One listener receives both the success and the error outcome, each routed through ORMLogin.
     */
    public static void handleRequestLoginMethods(final Context context,final String event_id ,final VolleyResponseListener emptyResponseListener) {
        VolleyConnector.getInstance(context).
        addToRequestQueue(LoginMethodRequest.getLoginMethodsRequest(
                ORMLogin.getInstance(context).insertMethodsSuccessfullLisener(emptyResponseListener),
                ORMLogin.getInstance(context).createErrorListener(emptyResponseListener), context, event_id));
    }

        /**
         * As with the login methods request, the single listener receives both success and
         * failure, each routed through ORMLogin.
         */
        public static void handleRequestOTPcode(final Context context,final String event_id , final VolleyResponseListener emptyResponseListener){
            VolleyConnector.getInstance(context).
                    addToRequestQueue(LoginOTPRequest.getOTPRequest(
            ORMLogin.getInstance(context).insertOTPSuccessfullLisener(emptyResponseListener),
                ORMLogin.getInstance(context).createErrorListener(emptyResponseListener),
                context,event_id));

    }

}
