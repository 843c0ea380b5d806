/*
 * Reads and writes chat data in the Firebase Realtime Database, with every path rooted at the
 * client uuid read once in the constructor. The conversation and organizer reads attach persistent
 * value listeners. Their results arrive through IRepositoryResponse.onResponse on each change, and
 * the methods themselves return null. Each listener is kept in a field together with its reference
 * so it can be detached later. Sending a message fans one DTO out to six paths in a single
 * multi-path update, and the remove methods clear the per-pair unread, pending-to-read and
 * pending-to-notify nodes that the send creates.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.DTO.ChatOrganizerDTO;
import com.jalnono.eccore.DTO.ListOfMessagesDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperChatMessage;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.utilities.Preferences;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * currentUser and the NOTIFICATIONS_* key prefixes used below are not declared in this class; they
 * are inherited.
 */
public class FirebaseMainRoomRepository extends StaticResources implements IMessagesRepository<ListOfMessagesDTO> {
    Context context;
    String userUid, clientUuid;
    /**
     * The organizer listener is paired with organizerReference so deleteOrganizerValueListener can
     * detach it from the exact location it was added to.
     */
    ValueEventListener organizerListener;
    DatabaseReference organizerReference;
    /**
     * The conversation listener and its location, replaced on every call to
     * getMessagesFromConversation.
     */
    ValueEventListener conversationListener;
    DatabaseReference conversationReference;

    /**
     * Both ids are read once here, so later changes in FirebaseManager are not seen by this
     * instance's paths.
     */
    public FirebaseMainRoomRepository(Context context) {
        this.context = context;
        userUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
    }

    @Override
    public void deleteOrganizerValueListener() {
        if(organizerListener!=null) organizerReference.removeEventListener(organizerListener);
    }

    @Override
    public void getList(String eventId, IRepositoryResponse callback) {

    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse callback) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventId, IRepositoryResponse callback) {

    }

    @Override
    public ArrayList<ChatMessageDTO> getMessagesFromConversation(String attendeeUuid, IRepositoryResponse response) {
        // attendeeUuid is used directly as the key under "messages", the same key
        // saveMessageRemotely builds with getCombinedMessagesKey. Only the latest listener is kept;
        // an earlier one is detached first. Every change re-delivers the whole conversation.
        if (conversationListener != null) conversationReference.removeEventListener(conversationListener);
        // getRef() returns the same location, so the listener watches
        // clientUuid/chat_v2/messages/<attendeeUuid>/messages.
        conversationReference = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("chat_v2").child("messages").child(attendeeUuid).child("messages").getRef();
        conversationListener = new ValueEventListener() {
            @RequiresApi(api = 24)
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing node has a null value and produces no callback, so the caller keeps
                // whatever list it showed before.
                if (dataSnapshot.getValue() != null) {
                    ArrayList<ChatMessageDTO> list = new ArrayList<>();
                    // Children arrive in key order, and push keys sort by creation time, so the
                    // list comes out chronological without a sort.
                    for (DataSnapshot messageSnapshot : dataSnapshot.getChildren()) {
                        ChatMessageDTO chatMessageDTO = messageSnapshot.getValue(ChatMessageDTO.class);
                        list.add(chatMessageDTO);
                    }
                    response.onResponse(list, 111111);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        conversationReference.addValueEventListener(conversationListener);
        return null;
    }


    @Override
    public ArrayList<ChatMessageDTO> getMessagesFromOrganizer(String eventId, IRepositoryResponse response) {
        // Listens on a single child named NOTIFICATIONS_EVENT plus eventId under
        // NOTIFICATIONS_NODE, then filters that node's children by key below.
        organizerReference=FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child(NOTIFICATIONS_NODE).child(NOTIFICATIONS_EVENT+eventId).getRef();
        organizerListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                ArrayList<ChatMessageDTO> list = new ArrayList<>();

                if (dataSnapshot.getValue() != null) {
                    // When currentUser is null the listener returns before calling response or
                    // updating the stored timestamp.
                    if(currentUser == null) return;

                    // Both lookups use the local ORM; attendee may be null, which disables the
                    // delegate-category and ticket matches below.
                    String attendee_id = ORMAttendee.getInstance(context).getAttendeeId(currentUser.getId(), eventId);
                    Attendee attendee = ORMAttendee.getInstance(context).getAttendeeById(attendee_id, eventId);

                    // Only children whose key equals one of the five prefix-plus-id combinations
                    // are read, and each of their children is mapped from ChatOrganizerDTO into
                    // ChatMessageDTO.
                    for (DataSnapshot status : dataSnapshot.getChildren()) {

                        //if status is the event, the attendee, the delegate category, the public event or the current ticket
                        if (status.getKey().equals(NOTIFICATIONS_EVENT + eventId) ||
                                status.getKey().equals(NOTIFICATIONS_ATTENDEE + attendee_id) ||
                                (attendee != null && status.getKey().equals(NOTIFICATIONS_DELEGATE + attendee.getCategory_id())) ||
                                status.getKey().equals(NOTIFICATIONS_PUBLIC_EVENT + eventId) ||
                                (attendee != null && status.getKey().equals(NOTIFICATIONS_TICKETID + attendee.getTicket_id()))) {
                            for (DataSnapshot orgMessageSnapshot : status.getChildren()) {
                                ChatOrganizerDTO chatOrganizerDTO = orgMessageSnapshot.getValue(ChatOrganizerDTO.class);
                                ChatMessageDTO chatMessageDTO = MapperChatMessage.getChatMessage(chatOrganizerDTO);
                                list.add(chatMessageDTO);
                            }
                        }
                    }
                }
                // Compares the decimal text of createdAt, e.g. "1700000000100" sorts before
                // "1700000000500", so for timestamps of equal digit count the newest ends up last.
                Collections.sort(list, new Comparator<ChatMessageDTO>() {
                    @Override
                    public int compare(ChatMessageDTO o1, ChatMessageDTO o2) {
                        return String.valueOf(o1.getCreatedAt()).compareTo(String.valueOf(o2.getCreatedAt()));
                    }
                });

                //guardo en el Shared el timestamp del último mensaje de la org
                long lastCreatedAt = 0L;
                // An empty list throws IndexOutOfBoundsException, leaving lastCreatedAt at 0, so 0
                // is stored when no organizer message matched.
                try {
                    lastCreatedAt = (Long) list.get(list.size() - 1).getCreatedAt();
                } catch (IndexOutOfBoundsException exception) {
                }

                // Runs on every change, so the preference tracks the newest delivered message.
                // After that, the sorted list, possibly empty, goes to response with code 111111.
                Preferences.put("chatOrganizerTime", lastCreatedAt, context);

                //enviar al response list
                response.onResponse(list, 111111);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // The field is overwritten on each call, so deleteOrganizerValueListener detaches only the
        // listener from the most recent call.
        organizerReference.addValueEventListener(organizerListener);
    return null;
    }


    @Override
    public void getObjectById(String objectId, IRepositoryResponse response) {

    }

    @Override
    public void removePendingToNotifyNode(String userReceiverUuid, String userSenderUuid, IRepositoryResponse response) {
        // child() accepts this multi-segment path, and removeValue deletes the whole messages node
        // for the receiver and sender pair.
        String path = "/pendingToNotify/receivers/" + userReceiverUuid + "/senders/" + userSenderUuid + "/messages";
        FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("chat_v2").child(path).removeValue();
    }

    @Override
    public void removePendingToReadNode(String userReceiverUuid, String userSenderUuid, IRepositoryResponse response) {
        // Same pattern as removePendingToNotifyNode, under pendingToRead.
        String path = "/pendingToRead/receivers/" + userReceiverUuid + "/senders/" + userSenderUuid + "/messages";
        FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("chat_v2").child(path).removeValue();
    }

    @Override
    public void removeUnreadMessagesNode(String userReceiverUuid, String userSenderUuid, IRepositoryResponse response) {
        // Deletes every unread entry in the receiver's conversation with the sender.
        String path = "/conversations/" + userReceiverUuid + "/" + userSenderUuid + "/unreadMessages";
        FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("chat_v2").child(path).removeValue();
    }

    @Override
    public void saveList(ArrayList<ListOfMessagesDTO> list, IRepositoryResponse response) {

    }

    @Override
    public void saveMessageRemotely(ChatMessageDTO chatMessageDTO, String userReceiverUuid, String userSenderUuid, IRepositoryResponse response) {
        DatabaseReference databaseReference = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("chat_v2");

        // ServerValue.TIMESTAMP is a placeholder that the server replaces with its own epoch
        // milliseconds, so all six copies carry the same server time whatever the device clock
        // says.
        chatMessageDTO.setCreatedAt(ServerValue.TIMESTAMP);

        // The combined key names the pair's shared message list, the node
        // getMessagesFromConversation listens on.
        String mergeUuid = Utils.getCombinedMessagesKey(userReceiverUuid, userSenderUuid);
        String pathMessages = "/messages/" + mergeUuid + "/messages/";
        // push().getKey() makes a unique, time-ordered key locally without writing anything; that
        // one key names the message in every per-message path below.
        String messageKey = databaseReference.child(pathMessages).push().getKey();

        // lastMessage is written under both orderings of the two uuids so each side's conversation
        // entry shows it.
        String pathLastMessage = "/conversations/" + userReceiverUuid + "/" + userSenderUuid + "/lastMessage";
        String pathLastMessageFromOtherSide = "/conversations/" + userSenderUuid + "/" + userReceiverUuid + "/lastMessage";
        // These three per-message entries put userSenderUuid in the receiver slot, while the
        // remove methods build paths receiver first. Clearing them therefore means passing this
        // userSenderUuid as their userReceiverUuid.
        String pathUnreadMessages = "/conversations/" + userSenderUuid + "/" + userReceiverUuid + "/unreadMessages/" + messageKey;
        String pathPendingToRead = "/pendingToRead/receivers/" + userSenderUuid + "/senders/" + userReceiverUuid + "/messages/" + messageKey;
        String pathPendingToNotify = "/pendingToNotify/receivers/" + userSenderUuid + "/senders/" + userReceiverUuid + "/messages/" + messageKey;

        // Keys are paths relative to chat_v2, and the same DTO instance is serialized at each of
        // them.
        Map<String, Object> updates = new HashMap<String, Object>();
        updates.put(pathMessages + messageKey, chatMessageDTO);
        updates.put(pathUnreadMessages, chatMessageDTO);
        updates.put(pathPendingToNotify, chatMessageDTO);
        updates.put(pathPendingToRead, chatMessageDTO);
        updates.put(pathLastMessage, chatMessageDTO);
        updates.put(pathLastMessageFromOtherSide, chatMessageDTO);
        // updateChildren writes all six paths atomically: all copies are stored or none. A failure
        // is logged and reported through response.onError.
        databaseReference.updateChildren(updates)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Utils.printMessage(e.getMessage());
                        response.onError(e.getMessage());

                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // Success is reported as Boolean.TRUE with code 123.
                response.onResponse(Boolean.TRUE, 123);
            }
        });
    }


}
