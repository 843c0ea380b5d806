package com.jalnono.eccore.manager;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IChatLoggin;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.ecstaticresources.BrandingResources;

import java.util.Map;
import java.util.UUID;

/**
 * The app's access to the Realtime Database and who it acts as there. A logged user acts under the
 * uid the platform keeps for it (users/{id}/firebase_uid/), the same uid other attendees see, so
 * chat paths meet; with nobody logged the app signs in anonymously under a random uid. The sign-in
 * is kept in the preferences across launches, as the SDK keeps its session.
 */
public class FirebaseManager {

    private static final String PREF_UID = "firebaseUid";
    private static final String PREF_UID_USER = "firebaseUidUser";

    private static FirebaseManager instance;

    private Context context;
    private String currentUserUid = "";
    private String signedUserId = "";

    private FirebaseManager() {
    }

    public static FirebaseManager getInstance() {
        if (instance == null) {
            instance = new FirebaseManager();
        }
        return instance;
    }

    public DatabaseReference getFirebaseReference() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /**
     * The root node of the client's data; the app's own id unless the client's uuid was stored.
     */
    public String getClientUuid(Context context) {
        return Preferences.getString(StaticResources.SHARED_PREFERENCES_CLIENTUUID, AppConfig.APP_ID, context);
    }

    /** The uid signed in, "" when nobody is. */
    public String getCurrentUserUid() {
        return currentUserUid;
    }

    private void setSignedIn(String uid, String userId) {
        currentUserUid = uid;
        signedUserId = userId;
        if (context != null) {
            Preferences.put(PREF_UID, uid, context);
            Preferences.put(PREF_UID_USER, userId, context);
        }
    }

    public void signOut() {
        setSignedIn("", "");
    }

    public void SignAnonymouslyWithOutUser() {
        setSignedIn(UUID.randomUUID().toString(), "");
    }

    /**
     * Signs in as the logged user; listener hears onChatLoggedOK or onChatLoggedKO.
     */
    public void SignToFirebase(final Context context, final IChatLoggin listener) {
        this.context = context.getApplicationContext();
        final User user = ORMUser.getInstance(context).getUser();
        if (user == null) {
            if (listener != null) listener.onChatLoggedKO();
            return;
        }
        String url = String.format(BrandingResources.URL_PATH_ATTENDEE_FIREBASE_INFO, user.getId());
        CustomStringRequestContext request = new CustomStringRequestContext(context, Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonObject json = new Gson().fromJson(response, JsonObject.class);
                        if (json == null || !json.has("uid") || json.get("uid").isJsonNull()
                                || json.get("uid").getAsString().equals("")) {
                            if (listener != null) listener.onChatLoggedKO();
                            return;
                        }
                        setSignedIn(json.get("uid").getAsString(), user.getId());
                        if (listener != null) listener.onChatLoggedOK(context);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Utils.printMessage("Firebase sign-in failed: " + error);
                        if (listener != null) listener.onChatLoggedKO();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return Utils.getHeaders(user, context);
            }
        };
        VolleyConnector.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Restores the sign-in kept from the last launch, then signs in again when it does not belong
     * to the logged user (or anonymously when nobody is logged and nobody is signed in).
     */
    public void signToFirebaseIfNeeded(Context context) {
        this.context = context.getApplicationContext();
        if (currentUserUid.equals("")) {
            currentUserUid = Preferences.getString(PREF_UID, "", context);
            signedUserId = Preferences.getString(PREF_UID_USER, "", context);
        }
        User user = ORMUser.getInstance(context).getUser();
        if (user != null && user.getId() != null) {
            if (!user.getId().equals(signedUserId)) {
                SignToFirebase(context, null);
            }
        } else if (currentUserUid.equals("")) {
            SignAnonymouslyWithOutUser();
        }
    }
}
