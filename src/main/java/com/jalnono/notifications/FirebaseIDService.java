package com.jalnono.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIDService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseIDService";

    /**
     * Firebase Messaging calls this whenever the device registration token is created or replaced,
     * passing the new token each time.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        //calling the method store token and passing token
        sendRegistrationToServer(s);
    }


    private void sendRegistrationToServer(String token) {
    }
}
