/*
 * Drives the chat overview for the current user from Firebase Realtime Database under
 * clientUuid/chat_v2 and the event notifications node. getAllConversations streams the user's
 * conversations, most recent first, with the user's own side and the other side resolved.
 * getAllPendingToRead combines two alerts kept in Preferences: "chatalert", written by its
 * pending-to-read listener, and "chatOrganizerAlert", written by getOrganizerConversations. It
 * reports their OR with code 9090 whenever either side updates. Listener removal is split:
 * deleteMainListRoomListener detaches the conversations and organizer listeners, and
 * deletePendingToReadListener detaches only the pending-to-read one.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ChatUserDTO;
import com.jalnono.eccore.DTO.ListOfConversationsDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperChatConversation;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.utilities.Preferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;


public class FirebaseMainListRoomRepository extends StaticResources implements IConversationRepository<ListOfConversationsDTO> {

    Context context;
    /**
     * Each listener field holds only the most recent listener of its kind, so calling a getter
     * again before deleting leaves the older listener attached.
     */
    ValueEventListener conversationsListener;
    ValueEventListener pendingToReadListener;
    DatabaseReference conversationsReference;
    String userUid;
    String clientUuid;
    /**
     * Set by getOrganizerConversations, including when getAllPendingToRead calls it, so that
     * listener is removed by deleteMainListRoomListener rather than by
     * deletePendingToReadListener.
     */
    ValueEventListener organizerListener;
    DatabaseReference notificationsReference;
    DatabaseReference pendingToReadReference;


    /**
     * Unlike the feed repositories, no event id is captured here; the event-dependent methods take
     * it as a parameter.
     */
    public FirebaseMainListRoomRepository(Context context) {
        this.context = context;
        userUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);

    }

    /**
     * Each removal is guarded separately, so it works whether one, both or neither of the getters
     * has run.
     */
    @Override
    public void deleteMainListRoomListener() {
        if (conversationsListener != null) {
            conversationsReference.removeEventListener(conversationsListener);
        }

        if (organizerListener != null) {
            notificationsReference.removeEventListener(organizerListener);
        }
    }

    @Override
    public void deletePendingToReadListener() {
        if (pendingToReadListener != null) {
            pendingToReadReference.removeEventListener(pendingToReadListener);
        }
    }


    @Override
    public void getAllConversations(final IRepositoryResponse callback) {

        // One child per conversation of the current user, keyed under the user's uid.
        conversationsReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("chat_v2")
                .child("conversations").child(userUid);

        conversationsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<ChatConversationDTO> arrayList = new ArrayList<>();

                // A missing node gives an empty list, which is still delivered with code 111.
                if (dataSnapshot.exists()) {
                    for (DataSnapshot d : dataSnapshot.getChildren()) {
                        try {

                            ChatConversationDTO dto = d.getValue(ChatConversationDTO.class);
                            // Conversations without a last message are left out, because setMeUser
                            // needs the sender and receiver of that message.
                            if (dto.getLastMessage() != null) {
                                // set user
                                setMeUser(dto);
                                // pendings to read
                                if (dto.getUnreadMessages() != null) {
                                    // The unread count is the size of the unreadMessages
                                    // collection; when it is null, pendingToRead keeps whatever
                                    // the deserialised object holds.
                                    dto.setPendingToRead(dto.getUnreadMessages().size());
                                }

                                arrayList.add(dto);
                            }

                        } catch (Exception e) {
                            // A child that fails to parse or map is skipped, so one bad
                            // conversation does not empty the list.
                            e.printStackTrace();
                        }

                    }

                    // Children arrive in ascending lastMessage/createdAt order, as set by the
                    // query below, so reversing puts the most recent conversation first.
                    Collections.reverse(arrayList);
                }

                callback.onResponse(arrayList, 111);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                callback.onError(databaseError.getMessage());
            }

            private void setMeUser(ChatConversationDTO dto) {
                ChatUserDTO otherUserDTO;
                // If the current user sent the last message, the sender is "me" and the receiver
                // is "other"; otherwise the roles are swapped. A null sender or uid throws, and
                // that child is skipped by the catch above.
                if (dto.getLastMessage().getSender().getUid().equals(FirebaseManager.getInstance().getCurrentUserUid())) {
                    dto.setMe(dto.getLastMessage().getSender());
                    otherUserDTO = dto.getLastMessage().getReceiver();
                } else {
                    dto.setMe(dto.getLastMessage().getReceiver());
                    otherUserDTO = dto.getLastMessage().getSender();
                }

                dto.setOther(otherUserDTO);

            }
        };

        // Ordering by the nested lastMessage/createdAt value decides the child order that the
        // reverse above relies on.
        conversationsReference.orderByChild("lastMessage/createdAt").addValueEventListener(conversationsListener);
    }

    /**
     * This method is to know if exists any unread notification
     */
    @Override
    public void getAllPendingToRead(final String eventId, final IRepositoryResponse callback) {
        // The path text contains slashes, so child() descends several levels to the senders node
        // of the current user as receiver.
        pendingToReadReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("chat_v2").child("/pendingToRead/receivers/" + userUid + "/senders/");

        pendingToReadListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                boolean var = Preferences.getBoolean("chatalert", false, context);
                // Any value at all under senders means at least one unread chat, so only presence
                // is tested, not content.
                var = dataSnapshot != null && dataSnapshot.getValue() != null;

                Preferences.put("chatalert", var, context);

                boolean organizerAlert = Preferences.getBoolean("chatOrganizerAlert", false, context);
                // Reports true when either alert is set; the organizer flag comes from whatever
                // getOrganizerConversations last stored.
                organizerAlert = organizerAlert || Preferences.getBoolean("chatalert", false, context);
                callback.onResponse(organizerAlert, 9090);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        pendingToReadReference.addValueEventListener(pendingToReadListener);
        // The organizer listener answers on the same callback, so the caller receives 9090 updates
        // from two independent sources. The listener is registered on each call of this method.
        getOrganizerConversations(new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int responseCode) {

                // Same OR as the pending-to-read listener, read after getOrganizerConversations
                // has stored its new organizer flag.
                boolean organizerAlert = Preferences.getBoolean("chatalert", false, context);
                organizerAlert = organizerAlert || Preferences.getBoolean("chatOrganizerAlert", false, context);
                callback.onResponse(organizerAlert, 9090);
            }

            @Override
            public void onError(String message) {

            }
        }, eventId);
    }


    @Override
    public void getOrganizerConversations(final IRepositoryResponse callback, final String eventId) {
        // Listens to clientUuid/NOTIFICATIONS_NODE/NOTIFICATIONS_EVENT+eventId, whose children are
        // groups keyed by audience.
        notificationsReference = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child(StaticResources.NOTIFICATIONS_NODE).child(StaticResources.NOTIFICATIONS_EVENT+eventId).getRef();

        organizerListener=new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        ArrayList<ListOfConversationsDTO> conversations = new ArrayList<>();

                        ArrayList<ChatOrganizerDTO> notifications = new ArrayList<>();
                        long timestamp = 0L;

                        // A missing or empty node skips collection; timestamp stays 0, so the
                        // organizer alert is stored as false unless the stored time is negative,
                        // and one placeholder conversation is still sent.
                        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
                            if (StaticResources.currentUser==null){
                                // With no current user, or no local attendee for the event, the
                                // method returns early: no callback is made and
                                // "chatOrganizerAlert" keeps its previous value.
                                return;
                            }
                            // The attendee id comes from the local ORMAttendee store for the
                            // current user and this event; the attendee record supplies the
                            // category and ticket ids used below.
                            String attendeeId = ORMAttendee.getInstance(context).getAttendeeId(StaticResources.currentUser.getId(), eventId);

                            Attendee attendee = ORMAttendee.getInstance(context).getAttendeeById(attendeeId, eventId);

                            if (attendee == null) {
                                return;
                            }


                            for (DataSnapshot notifSnapshot : dataSnapshot.getChildren()) {

                                // A group is read only when its key targets this attendee: the
                                // event, this attendee id, the attendee's category, the public
                                // event, or the attendee's ticket id. Any other group is ignored.
                                if (notifSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_EVENT + eventId)

                                        || notifSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_ATTENDEE + attendeeId)

                                        || notifSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_DELEGATE + attendee.getCategory_id())

                                        || notifSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_PUBLIC_EVENT + eventId)

                                        || notifSnapshot.getKey().equals(StaticResources.NOTIFICATIONS_TICKETID + attendee.getTicket_id())) {

                                    // Every notification in a matching group is collected; entries
                                    // that fail to parse are skipped.
                                    for (DataSnapshot dataSnapshot2 : notifSnapshot.getChildren()) {


                                        try {

                                            ChatOrganizerDTO object = dataSnapshot2.getValue(ChatOrganizerDTO.class);

                                            notifications.add(object);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }
                            // Sorts by the string form of each timestamp and then reverses, so
                            // position 0 holds the entry whose timestamp text compares greatest.
                            Collections.sort(notifications, new Comparator<ChatOrganizerDTO>() {
                                @Override
                                public int compare(ChatOrganizerDTO o1, ChatOrganizerDTO o2) {

                                    return String.valueOf(o1.getTimeStamp()).compareTo(String.valueOf(o2.getTimeStamp()));
                                }
                            });
                            Collections.reverse(notifications);
                            // The flag ends the loop after its first pass, so at most one
                            // conversation is built: the one at position 0, whose timestamp is
                            // kept.
                            boolean flag = true;
                            for (int position = 0; flag && position < notifications.size(); position++) {

                                ChatOrganizerDTO chatDTO = notifications.get(position);
                                conversations.add(MapperChatConversation.getChatConversation(context, chatDTO));

                                timestamp = chatDTO.getTimeStamp();
                                flag = false;
                            }
                        }
                        // The alert is raised only when that timestamp is later than the stored
                        // "chatOrganizerTime". For example, stored 0 and a notification at 500
                        // gives true.
                        long oldTimestamp = Preferences.getLong("chatOrganizerTime", 0L, context);
                        boolean var = oldTimestamp < timestamp;
                        Preferences.put("chatOrganizerAlert", var, context);


                        // When nothing matched, a conversation mapped from an empty
                        // ChatOrganizerDTO is sent, so a callback that is reached always receives
                        // exactly one entry.
                        if (conversations.size() == 0) {
                            conversations.add(MapperChatConversation.getChatConversation(context, new ChatOrganizerDTO()));
                        }
                        callback.onResponse(conversations, 222);
                    }


                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        callback.onError(databaseError.getMessage());
                    }
                };

        // orderByKey fixes the order in which the audience groups are visited; the final order of
        // notifications comes from the sort above.
        notificationsReference.orderByKey().addValueEventListener(organizerListener);
    }


    @Override
    public void getList(String value, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchword(String value, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchwordAndEventid(String value, String value1, IRepositoryResponse response) {

    }

    @Override
    public void getObjectById(String value, IRepositoryResponse response) {

    }

    @Override
    public void saveList(ArrayList<ListOfConversationsDTO> arrayList, IRepositoryResponse response) {

    }
}
