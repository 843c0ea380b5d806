package com.jalnono.eccore.manager;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMFirebaseSuscription;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;

/**
 * Subscriptions to the push topics of the user and the event. The topics subscribed are kept in
 * ORMFirebaseSuscription so that all of them can be left at logout.
 */
public class FirebaseMessagingManager {

    private static FirebaseMessagingManager instance;

    private FirebaseMessagingManager() {
    }

    public static FirebaseMessagingManager getInstance() {
        if (instance == null) {
            instance = new FirebaseMessagingManager();
        }
        return instance;
    }

    /**
     * The topics of the user ("user_<id>") and of the event: the event itself, its public topic,
     * and, for an attendee, the attendee, its delegate type and its ticket.
     */
    public void suscribreToTopics(Context context, User user, String eventId) {
        if (eventId != null && !eventId.equals("")) {
            subscribe(context, StaticResources.TOPIC_EVENT + "_" + eventId);
            subscribe(context, StaticResources.TOPIC_PUBLIC_EVENT + "_" + eventId);
        }
        if (user == null) {
            return;
        }
        subscribe(context, "user_" + user.getId());
        Attendee attendee = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(user.getId(), eventId);
        if (attendee != null) {
            subscribe(context, StaticResources.TOPIC_ATTENDEE + "_" + attendee.getId());
            subscribe(context, StaticResources.TOPIC_DELEGATE + "_" + attendee.getCategory_id());
            subscribe(context, StaticResources.TOPIC_TICKETID + "_" + attendee.getTicket_id());
        }
    }

    private void subscribe(Context context, String topic) {
        ORMFirebaseSuscription subscriptions = ORMFirebaseSuscription.getInstance(context);
        if (!subscriptions.isSuscribedTo(topic)) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
            subscriptions.insertSuscription(topic);
        }
    }

    public void unSubscribreToTopic(String topic, Context context) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        ORMFirebaseSuscription.getInstance(context).deleteSubscription(topic);
    }

    /** Leaves every topic subscribed (at logout). */
    public void unSubscribreToAllEvents(Context context) {
        for (String topic : ORMFirebaseSuscription.getInstance(context).getSuscriptions()) {
            unSubscribreToTopic(topic, context);
        }
    }
}
