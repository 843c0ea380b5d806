/*
 * Builds Volley requests for the signed-in user's event registrations and profile, and returns
 * each one unsent for the caller to enqueue. Every request gets its headers from Utils.getHeaders,
 * using the user read when the request is built. The success handlers parse the body with Gson and
 * write the result to the local ORM store before passing it to the VolleyResponseListener. Volley
 * errors reach the same listener's onError as text.
 */
package com.jalnono.eccore.services;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseService;
import com.jalnono.eccore.connector.CustomJsonRequestContext;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMRegistration;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Registration;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserService extends BaseService {


    /**
     * Returns null, and tells the listener nothing, when the stored user id is empty or the
     * attendee lookup for this user and event gives null or an empty string. Only otherwise does
     * it build a GET for that attendee's registration questionnaire.
     */
    public static CustomStringRequestContext getMyRegistrationRequest(final Context context, final VolleyResponseListener listener, final String eventId,final boolean isPrivate) {

        DatabaseHandler dbh = new DatabaseHandler(context);
        final String userId = ORMUser.getInstance(context).getUserId(context);
        final User user = ORMUser.getInstance(context).getUser();

        HashMap<String, String> params = new HashMap<>();

        if(userId.equals("")) return null;

        // The attendee id comes from the local store, keyed by user and event. It is both the URL
        // path segment and the key under which the parsed registrations are saved.
        final String atd = ORMAttendee.getInstance(context).getAttendeeId(userId,eventId);

        if(atd != null) {

            if(atd.equals("")) return null;

            String requestUrl = String.format("https://client.platform.example/api/v2/events/%s/attendees/%s/private_registration_questionnaire", eventId,atd);

            CustomStringRequestContext crc = new CustomStringRequestContext(context, Request.Method.GET, requestUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // A body that is not a JSON array and contains the text "status" is treated as
                    // an error object and reported as a login error. In that case nothing is
                    // parsed or stored.
                    if (!response.trim().startsWith("[") && response.contains("status")) {
                        listener.onError(context.getString(R.string.error_on_login));
                    } else {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<Registration>>() {
                        }.getType();

                        ArrayList<Registration> resultList = gson.fromJson(response, listType);
                        // The list is saved under the attendee id before the listener is called,
                        // so a listener that reads the store sees the new rows.
                        ORMRegistration.getInstance(context).insertRegistrationList(resultList,atd);

                        listener.onResponse(resultList, 23);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    listener.onError(error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    // The user was captured when the request was built, so headers reflect that
                    // user even if the stored user changes before the request is sent.
                    return Utils.getHeaders(user, context);
                }
            };
            crc.setParams(params);

            return crc;

        }
        return null;
    }



    /**
     * Builds a PUT whose JSON body carries the profile fields under snake_case keys. On success,
     * the user in the response replaces the stored user and is then passed to the listener.
     */
    public static CustomJsonRequestContext getPutUpdateUserRequest(final Context context, final VolleyResponseListener listener, String firstName, String lastName,String company, String role, String phone,String siteUrl,String longBio,String facebookUrl,String twitter,String linkedin,String inteterst,Double latitude,Double longitude, String id, String att) {

        DatabaseHandler dbh = new DatabaseHandler(context);

        JSONObject params = new JSONObject();

        // org.json removes a key whose value is null, so null arguments are left out of the body.
        // A NaN or infinite latitude or longitude makes put throw, which is reported as "params
        // error".
        try {
            params.put("first_name",firstName);
            params.put("last_name",lastName);
            params.put("company",company);
            params.put("facebook_url",facebookUrl);
            params.put("latitude",latitude);
            params.put("longitude",longitude);
            params.put("linkedin_url",linkedin);
            params.put("long_bio",longBio);
            params.put("phone",phone);
            params.put("site_url",siteUrl);
            params.put("user_id",id);
            params.put("twitter_user",twitter);
            params.put("role",role);
            params.put("attendee_id",att);

        }catch (Exception e) {
            listener.onError("params error");
        }

        HashMap<String, String> paramsMap = new HashMap<>();

        final User user = dbh.getUser();

        String requestUrl = String.format("https://client.platform.example/api/v2/users/%s/update_profile", "");

        CustomJsonRequestContext crc = new CustomJsonRequestContext(context, Request.Method.PUT, requestUrl, params,listener, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();
                    // The response object is turned back into a string and mapped onto UserInfo.
                    // Any parse or store exception goes to onError instead of onResponse.
                    UserInfo ui = gson.fromJson(String.valueOf(response), UserInfo.class);
                    DatabaseHandler dbh = new DatabaseHandler(context);

                    ORMUser.getInstance(context).updateUser(ui.getUser());
                    listener.onResponse(ui.getUser(), 18);
                } catch (Exception e) {
                    Utils.printMessage(e.toString());
                    listener.onError(e.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.printMessage(error.toString());
                listener.onError(error.toString());
            }
        })

        {

            @Override
            public Map<String, String> getHeaders() {
                return Utils.getHeaders(user, context);
            }
        };
        crc.setParams(paramsMap);

        // The timeout is 300000 ms, which is five minutes. retry rethrows every error, so a failed
        // or timed-out attempt is not sent again.
        crc.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 300000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 1;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
        // HIGH priority lets Volley dispatch this request ahead of queued NORMAL and LOW requests.
        crc.setPriority(Request.Priority.HIGH);

        return crc;
    }


    /**
     * Builds a GET for the stored user's own record, with that user's id in the path. On success,
     * the stored user is refreshed from the response and then handed to the listener.
     */
    public static CustomJsonRequestContext getUserInfoRequest(final Context context, final VolleyResponseListener listener) {
        DatabaseHandler dbh = new DatabaseHandler(context);

        HashMap<String, String> params = new HashMap<>();

        final User user = dbh.getUser();

        String id = "";
        // A missing user or missing user id is reported to the listener as "USER ERROR", and id
        // stays empty.
        if (user != null && user.getId() != null) {
            id = user.getId();
        } else {
            listener.onError("USER ERROR");
        }

        String requestUrl = String.format("https://client.platform.example/api/v2/users/%s",
                id);
        CustomJsonRequestContext crc = new CustomJsonRequestContext(context, Request.Method.GET, requestUrl, null, listener,new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new Gson();

                    UserInfo ui = gson.fromJson(String.valueOf(response), UserInfo.class);
                    ORMUser.getInstance(context).updateUser(ui.getUser());
                    listener.onResponse(ui.getUser(), 38);
                } catch (Exception e) {
                    Utils.printMessage(e.toString());
                    listener.onError(e.toString());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println(error.toString());
                listener.onError(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return Utils.getHeaders(user, context);
            }
        };

        crc.setParams(params);
        crc.setPriority(Request.Priority.HIGH);
        return crc;
    }

}
