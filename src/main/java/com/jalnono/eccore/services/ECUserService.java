/*
 * Starts user-related requests and connects them to ORMUser's listeners and, for logins, to a
 * caller callback. The two login methods share one pattern: ORMUser builds its error and success
 * listeners around a listener that ignores everything, and these are wrapped so that each result
 * reaches ORMUser's listener first and the caller's Listener second. The user-info methods instead
 * hand the caller's VolleyResponseListener straight through. Each method queues its request on the
 * VolleyConnector singleton and returns nothing, so results arrive only through callbacks.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IErrorListener;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.request.UserRequest;

/*
    Use this class to manage requests related to the user
 */
public class ECUserService extends BaseService {
    /**
     * Callback for the login methods; onLoginFailure is only called for errors delivered as
     * ECError, while a VolleyError reaches ORMUser's listener alone and triggers neither method
     * here.
     */
    public interface Listener{
        void onLoginSuccess(UserInfo userInfo);
        void onLoginFailure(ECError error);
    }


    /**
     * Requests a login identified by event ID and custom ID; no password is taken, and the outcome
     * reaches loginListener through the wrappers built below.
     */
    public static void handleRequestLoginOTP(final Context context, final String eventId, final String custom_id, final Listener loginListener){

        // ORMUser's listeners need a VolleyResponseListener to report to; this one drops both
        // calls, so the caller hears about the login only through loginListener.
        final VolleyResponseListener emptyResponseListener = new VolleyResponseListener() {
            @Override
            public void onResponse(Object data, int resultCode) {
            }

            @Override
            public void onError(String error) {
            }
        };
        final IErrorListener errorListener = ORMUser.getInstance(context).createErrorListener(emptyResponseListener);

        final IErrorListener wrappedErrorListener = new IErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A VolleyError goes only to ORMUser's listener, so callers waiting on
                // onLoginFailure get no call for this kind of error.
                errorListener.onErrorResponse(error);
            }

            @Override
            public void onErrorResponse(ECError error) {
                // ORMUser's handler runs before the caller's callback, so whatever it does with
                // the error is finished when onLoginFailure runs.
                errorListener.onErrorResponse(error);

                loginListener.onLoginFailure(error);
            }
        };

        final Response.Listener<UserInfo> successListener = ORMUser.getInstance(context).insertUserSuccessListener(emptyResponseListener);

        final Response.Listener<UserInfo> wrappedSuccessListener = new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                // ORMUser's success listener runs first, so its handling of the UserInfo is
                // complete before onLoginSuccess fires; swapping these calls would let the caller
                // act before that handling is done.
                successListener.onResponse(userInfo);

                loginListener.onLoginSuccess(userInfo);
            }
        };

        VolleyConnector.getInstance(context).addToRequestQueue(
                UserRequest.getLoginOTPRequest(context, eventId, custom_id, wrappedSuccessListener, wrappedErrorListener));
    }

    /**
     * Forwards the profile fields, in this order, to UserService's PUT builder and adds the result
     * directly to the connector's request queue; the given listener receives both the result and
     * any error.
     */
    public static void handleRequestUpdateUserInfo(Context context,
                                                   String id,
                                                String firstname,
                                                String lastname,
                                                String title,
                                                String company,
                                                String exhibitor,
                                                String speaker,
                                                   String sponsor,
                                                String linkedin,
                                                String bio,
                                                String street,
                                                String block_number,
                                                Double longitude,
                                                Double latitude,
                                                String image,
                                                String share_contact,
                                                final VolleyResponseListener listener){
        VolleyConnector.getInstance(context).getRequestQueue().add(
                UserService.getPutUpdateUserRequest(context, listener,
                        firstname,
                        lastname,
                        title,
                        company,
                        exhibitor,
                        speaker,
                        sponsor,
                        linkedin,
                        bio,
                        street,
                        block_number,
                        longitude,
                        latitude,
                        image,
                        share_contact
                ));
    }

    /**
     * Fetches one user's info; ORMUser wraps the same listener twice, once for success and once
     * for errors, so that listener receives both outcomes.
     */
    public static void handleRequestUserInfo(Context context, String user_id, final VolleyResponseListener listener){

        VolleyConnector.getInstance(context)
                .addToRequestQueue(UserRequest.getUserInfoRequest(ORMUser.getInstance(context).insertUpdateUserSuccessListener(listener),
                        ORMUser.getInstance(context).createErrorListener(listener), context,user_id
                ));
    }

    /**
     * Unlike the other entry points this is an instance method, so callers need an ECUserService
     * object; the listener wiring matches handleRequestLoginOTP, with username and password sent
     * instead of a custom ID.
     */
    public void handleRequestLogin(Context context, String eventId, String username,
                                   String password, final Listener loginListener){
        final VolleyResponseListener emptyResponseListener = new VolleyResponseListener() {
            @Override
            public void onResponse(Object data, int resultCode) {
            }

            @Override
            public void onError(String error) {
            }
        };
        final IErrorListener errorListener = ORMUser.getInstance(context).createErrorListener(emptyResponseListener);

        final IErrorListener wrappedErrorListener = new IErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.onErrorResponse(error);
            }

            @Override
            public void onErrorResponse(ECError error) {
                // Same order as the OTP login: ORMUser's error handling first, then the caller's
                // failure callback; VolleyErrors stop at ORMUser.
                errorListener.onErrorResponse(error);

                loginListener.onLoginFailure(error);
            }
        };

        final Response.Listener<UserInfo> successListener = ORMUser.getInstance(context).insertUserSuccessListener(emptyResponseListener);

        final Response.Listener<UserInfo> wrappedSuccessListener = new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo userInfo) {
                successListener.onResponse(userInfo);

                loginListener.onLoginSuccess(userInfo);
            }
        };

        VolleyConnector.getInstance(context)
                .addToRequestQueue(UserRequest.getLoginRequest(context, eventId, username, password, wrappedSuccessListener, wrappedErrorListener));
    }
}
