/*
 * Tracks which users and devices are online in Firebase Realtime Database, with every path rooted
 * at the client UUID read once in the constructor. App-wide presence lives under
 * usersOnlineV2/<uuid> as pushed timestamp children that the server deletes when the connection
 * drops, and per-meet presence lives under meets/<meetId>/usersOnline keyed by a device UUID. The
 * getters attach persistent value listeners that report through IRepositoryResponse with a numeric
 * code per query. The listener and reference fields are shared state: each getter overwrites them,
 * so the matching remove method must run before the next getter, or the earlier listener can no
 * longer be detached.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IMeetUserRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.mapper.MapperMeetUser;
import com.jalnono.eccore.model.MeetUser;
import com.jalnono.eccore.utilities.DeviceUuidGenerator;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class FirebaseUserOnlineRepository extends StaticResources implements IMeetUserRepository {

    /**
     * Single listener slot reused by getAllUsersOnline, getAllMeetUsersOnline and
     * getMeetNumUsersOnline; a later call replaces the earlier listener here without detaching it.
     */
    ValueEventListener userOnlineListener;
    ValueEventListener valueListener;
    /**
     * Read once at construction; getUserUuid reads the current uid again on each call instead of
     * using this field.
     */
    String currentUserUid;
    DatabaseReference userOnlineRef;
    DatabaseReference newUserOnlineRef;
    /**
     * Set by both getAllUsersOnline and getAllMeetUsersOnline, so it points at whichever of the
     * two ran last.
     */
    DatabaseReference usersOnlineRef;
    DatabaseReference meetUsersOnlineRef;
    Context context;
    /**
     * First path segment of every database reference built in this class; saveUserOnline stops
     * early when it is null.
     */
    String clientUuid;

    public FirebaseUserOnlineRepository(Context context) {
        this.context = context;
        currentUserUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        System.out.println(" 111111 FirebaseUserOnlineRepository " + clientUuid + " NODE_USERONLINE usersOnlineV2");
    }

    @Override
    public void saveList(ArrayList list, final IRepositoryResponse response) {

    }


    @Override
    public void getList(String search, final IRepositoryResponse response) {

    }


    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse response) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse response) {

    }

    @Override
    public void getObjectById(String userId, final IRepositoryResponse
            response) {

    }

    public void getUserOnline(final String userId, final IRepositoryResponse response) {
        // Overwrites the previous reference, so removeUserOnlineListener only detaches from the
        // most recent user queried.
        userOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("usersOnlineV2").child(userId);

        userOnlineListener = new ValueEventListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The callback fires when the listener is attached and on every later change, but
                // only when the node exists; a missing node produces no callback at all, not a
                // false.
                if (dataSnapshot.getValue() != null) {
                    response.onResponse(true, 8);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                response.onResponse(false, 8);
            }
        };

        // Registered until removeUserOnlineListener is called; the response can therefore fire
        // many times.
        userOnlineRef.addValueEventListener(userOnlineListener);
    }

    public void getAllUsersOnline(final IRepositoryResponse response) {

        System.out.println(" 111111 getAllUsersOnline " + clientUuid + " NODE_USERONLINE usersOnlineV2");
        usersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("usersOnlineV2");

        valueListener = new ValueEventListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() != null) {
                    ArrayList<String> users = new ArrayList<>();
                    // Only keys with child nodes count as online; with saveUserOnline, a uuid has
                    // children while at least one of its pushed connection entries survives.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        if (ds.hasChildren()) {
                            users.add(ds.getKey().toString());
                        }
                    }
                    // Sends one list of uuid keys per change, using code 9; an empty usersOnlineV2
                    // node sends nothing.
                    response.onResponse(users, 9);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        usersOnlineRef.addValueEventListener(valueListener);
    }


    public String getUserUuid() {
        return FirebaseManager.getInstance().getCurrentUserUid();
    }

    public void saveUserOnline(final String uuid, final IRepositoryResponse response) {
        // No reference can be built without the client UUID, so nothing is written and the
        // response is never called.
        if (clientUuid == null) return;

        newUserOnlineRef = FirebaseDatabase.getInstance().getReference().child(clientUuid).child("usersOnlineV2").child(uuid);
        // push() gives each connection its own child, so two devices with the same uuid do not
        // overwrite each other.
        DatabaseReference newNode = newUserOnlineRef.push();
        newNode.setValue(ServerValue.TIMESTAMP);
        // Queued on the server and run when this client disconnects, which makes the pushed entry
        // vanish without any explicit delete.
        newNode.onDisconnect().removeValue();

    }

    public void unRegisterUserOnline(String uuid, final IRepositoryResponse response) {
        // Dropping the connection makes the server run the queued onDisconnect removals from
        // saveUserOnline; reconnecting right away restores the connection that other listeners
        // use.
        FirebaseDatabase.getInstance().goOffline();
        FirebaseDatabase.getInstance().goOnline();
    }

    public void removeUserOnlineListener() {
        if (userOnlineRef != null && userOnlineListener != null)
            userOnlineRef.removeEventListener(userOnlineListener);
    }

    public void removeAllUserOnlineListener() {
        if (usersOnlineRef != null && valueListener != null)
            usersOnlineRef.removeEventListener(valueListener);
    }

    public void getAllMeetUsersOnline(final String meetId, final IRepositoryResponse response) {

        // Reuses usersOnlineRef and valueListener, replacing whatever getAllUsersOnline attached.
        usersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("usersOnline");

        valueListener = new ValueEventListener() {
            @Override
            public void onCancelled(final DatabaseError databaseError) {
                // Cancellation, and a null value below, both go to onError and not to onResponse.
                response.onError(databaseError.getMessage());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onDataChange(final DataSnapshot dataSnapshot) {
                if (dataSnapshot.getValue() == null) {
                    response.onError("No data");
                    return;
                }


                ArrayList<MeetUser> userOnline = new ArrayList<>();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    MeetUser user = ds.getValue(MeetUser.class);
                    if (user == null)
                        continue;
                    // Names are trimmed and null becomes empty before sorting, so comparebyName
                    // never calls compareTo on a null name.
                    user.setName(user.getName() == null ? "" : user.getName().trim());
                    userOnline.add(user);
                }

                // For example, with the current user named Zoe and others Bob and Ana, the result
                // is Zoe, Ana, Bob.
                userOnline.sort((v1, v2) -> comparebyName(v1, v2));

                response.onResponse(userOnline, 16);
            }
        };
        usersOnlineRef.addValueEventListener(valueListener);
    }

    // The current user goes first; everyone else is ordered by name
    private int comparebyName(MeetUser v1, MeetUser v2) {
        // getUserUuid is read again on every comparison; when both entries are the current user,
        // the tie is broken by name.
        if ((v1.getUserUuid().equals(getUserUuid())) && (v2.getUserUuid().equals(getUserUuid())))
            return v1.getName().compareTo(v2.getName());
        else if (v1.getUserUuid().equals(getUserUuid()))
            return -1;
        else if (v2.getUserUuid().equals(getUserUuid()))
            return 1;

        return v1.getName().compareTo(v2.getName());
    }

    public void saveMeetUsersOnline(String meetId, MeetUser meetUser, final IRepositoryResponse response) {

        // The child key comes from the meet user's device UUID, so the same user on another device
        // gets a separate entry.
        DatabaseReference meetUserRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("usersOnline").child(new DeviceUuidGenerator(context).getDeviceUuidForMeet(meetUser));

        // The server fills in its own time when it writes the value.
        meetUser.setTimestamp(ServerValue.TIMESTAMP);

        meetUserRef.setValue(meetUser).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // Both outcomes report with code 68; the boolean tells failure (false) from
                // success (true).
                response.onResponse(false, 68);
            }
        }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void VOid) {
                response.onResponse(true, 68);
            }
        });


    }

    public void removeMeetUsersOnline(String meetId, final IRepositoryResponse response) {
        // The key comes from the locally mapped meet user, so it must yield the same device UUID
        // as the one saveMeetUsersOnline wrote, or the entry is not removed.
        DatabaseReference meetUserRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("usersOnline").child(new DeviceUuidGenerator(context).getDeviceUuidForMeet(MapperMeetUser.getMeetUser(context)));
        // Reports true with code 14 only when Firebase returns no error.
        meetUserRef.removeValue((databaseError, databaseReference) -> response.onResponse(databaseError == null, 14));
    }

    @Override
    public void removeUserMeetOnlineListener() {
        // The shared valueListener may be on either the count reference or the list reference, so
        // it is removed from both.
        if (meetUsersOnlineRef != null && valueListener != null)
            meetUsersOnlineRef.removeEventListener(valueListener);

        if (usersOnlineRef != null && valueListener != null)
            usersOnlineRef.removeEventListener(valueListener);
    }

    public void getMeetNumUsersOnline(String meetId, IRepositoryResponse response) {
        meetUsersOnlineRef = FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("meets").child(meetId).child("usersOnline");

        valueListener = new ValueEventListener() {
            // Recomputed from the whole snapshot on every change, so no count carries over between
            // events.
            long onlineCount = 0;
            int selfCounted = 0;

            @Override
            public void onCancelled(final DatabaseError databaseError) {
            }

            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                if (dataSnapshot.getValue() != null) {
                    DeviceUuidGenerator generator = new DeviceUuidGenerator(context);
                    HashMap<String, Object> map = (HashMap<String, Object>) dataSnapshot.getValue();
                    // This device is not counted among the online users
                    selfCounted = map.containsKey(generator.getDeviceUuidForMeet(MapperMeetUser.getMeetUser(context))) ? 1 : 0;

                    onlineCount = dataSnapshot.getChildrenCount() - selfCounted;
                } else {
                    // An empty or missing usersOnline node reports 0 rather than an error.
                    onlineCount = 0;
                }
                // Sent with code 13 after every change.
                response.onResponse(onlineCount, 13);
            }
        };
        meetUsersOnlineRef.addValueEventListener(valueListener);
    }
}
