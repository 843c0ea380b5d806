package com.jalnono.eccore.repositories;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.MeetChat;
import com.jalnono.eccore.utilities.Preferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Listens to and writes the chat of one meet under clientUuid/meets/meetId.
 */
public class FirebaseMeetChatRepository extends StaticResources {
    Context context;
    String userUid, meetId, clientUuid;

    //region DatabaseReferences
    DatabaseReference userOnlineReference;
    DatabaseReference chatReference;
    DatabaseReference notReadReference;
    //endregion
    //region ValueEventListeners
    ValueEventListener userOnlineListener, chatListener, notReadListener;
    //endregion
    //region String
    String lastMessageKey = "";
    //endregion


    public FirebaseMeetChatRepository(Context context, String meetId) {
        this.context = context;

        // Without a signed-in user, userUid, clientUuid and meetId stay null.
        if (FirebaseManager.getInstance() == null) return;

        if (FirebaseManager.getInstance().getCurrentUserUid().equals("")) return;

        userUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        this.meetId = meetId;
    }

    public void getMeetMeessages(final IRepositoryResponse response) {
        // Detaches the previous listener first, so repeated calls leave only one active.
        if (chatListener != null) {
            if (chatListener != null) {
                chatReference.removeEventListener(chatListener);
            }
        }

        chatReference = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("chat");
        chatListener = new ValueEventListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<MeetChat> list = new ArrayList<>();
                    String lastMessageKeyR = "";

                    for (DataSnapshot messageSnapshot : dataSnapshot.getChildren()) {
                        lastMessageKeyR = messageSnapshot.getKey();
                        MeetChat meetChat = messageSnapshot.getValue(MeetChat.class);
                        list.add(meetChat);
                    }

                    if (list.size() == 0)return;

                    // lastMessageKey is a field, so it persists across calls. Changes that keep
                    // the same last key, such as edits to older messages, trigger no callback.
                    if (lastMessageKey.equals(lastMessageKeyR)) return;
                    lastMessageKey = lastMessageKeyR;

                    response.onResponse(list, 12);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        // startAt is inclusive and only messages with timestamp >= the stored value load. The
        // default 0 loads all.
        long timestamp = Preferences.getLong("mmetchattimestamp", 0L, context);

        chatReference.orderByChild("timestamp").startAt(timestamp).addValueEventListener(chatListener);

    }

    public void getMeetMeessagesNotRead(final IRepositoryResponse response) {
        // This value bounds the query once at registration. The callback rereads the preference,
        // so the count follows later read-position updates.
        long timestamp = Preferences.getLong("MEET_LAST_MESSAGE_TIMESTAMP_READ", 0L, context);

        notReadReference = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("chat");
        notReadListener = new ValueEventListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                long timestamp = Preferences.getLong("MEET_LAST_MESSAGE_TIMESTAMP_READ", 0L, context);
                int count = 0;

                if (dataSnapshot.getValue() != null) {
                    ArrayList<MeetChat> list = new ArrayList<>();

                    for (DataSnapshot messageSnapshot : dataSnapshot.getChildren()) {
                        MeetChat meetChat = messageSnapshot.getValue(MeetChat.class);
                        list.add(meetChat);
                        // The comparison is strict, so with a stored 1000 a message at 1000 is
                        // fetched but not counted, while one at 1001 is. timestamp must be stored
                        // as a number.
                        if ((Long) meetChat.getTimestamp() > timestamp) ++count;
                    }
                }

                // Reports 0 when the node is empty.
                response.onResponse(count, 15);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };

        notReadReference.orderByChild("timestamp").startAt(timestamp).addValueEventListener(notReadListener);
    }

    public void removeChatNotRead() {
        if (notReadReference != null) {
            if (notReadListener != null) {
                notReadReference.removeEventListener(notReadListener);
            }
        }
    }

    public void removeMeetMessagesChat() {
        if (chatReference != null) {
            if (chatListener != null) {
                chatReference.removeEventListener(chatListener);
            }
        }
    }

    public void removeUserOnlineListener() {
        if (userOnlineReference != null) {
            if (userOnlineListener != null) {
                userOnlineReference.removeEventListener(userOnlineListener);
            }
        }
    }

    public void saveMeetMeessages(MeetChat meetChat, final IRepositoryResponse response) {

        // push() gives a unique key in creation order. The write result is not observed and
        // response is never called.
        FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("chat").push().setValue(meetChat);
    }
}
