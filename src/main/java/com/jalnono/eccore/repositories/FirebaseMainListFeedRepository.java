/*
 * Loads, posts and likes the feed messages of the current event under clientUuid/appfeeds/eventId
 * in Firebase Realtime Database, and signals when a newer message has arrived. getAllFeeds
 * delivers the visible messages with the last child first, and stores the timestamp of the last
 * visible one in Preferences under "timeStamp"+eventId. getLastFeed compares the newest message
 * with that stored value and writes the result to the "feed" preference. getAllFeeds resets that
 * preference to false. Both listeners share the feedsReference field, and each has its own delete
 * method.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import com.jalnono.eccore.DTO.ListOfConversationsDTO;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IFeedRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.FeedMessage;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.Preferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

public class FirebaseMainListFeedRepository extends StaticResources implements IFeedRepository<ListOfConversationsDTO> {

    Context context;
    /**
     * Kept so deleteFeedsValueListener can detach the listener that getAllFeeds added; while it is
     * null, deletion does nothing.
     */
    ValueEventListener allFeedsListener;
    ValueEventListener lastFeedListener;
    /**
     * Shared by getAllFeeds and getLastFeed, so each delete method removes its listener from
     * whichever reference was assigned last.
     */
    DatabaseReference feedsReference;
    String userUid;
    String clientUuid;
    String eventId;

    public FirebaseMainListFeedRepository(Context context) {
        this.context = context;
        userUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        eventId = ORMInfo.getInstance(context).getEventId();

    }

    @Override
    public void deleteFeedsValueListener() {
        if (allFeedsListener != null) {
            feedsReference.removeEventListener(allFeedsListener);
        }
    }

    @Override
    public void deleteGetLastFeedsValueListener() {
        if (lastFeedListener != null) {
            feedsReference.removeEventListener(lastFeedListener);
        }
    }

    @Override
    public void getAllFeeds(final IRepositoryResponse callback) {

        // Resets the "feed" flag that getLastFeed raises.
        Preferences.put("feed",false,context);
        feedsReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("appfeeds").child(eventId).getRef();
        allFeedsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<FeedMessage> arrayList = new ArrayList<>();
                Long timeStamp = 0L;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    try {
                        FeedMessage post = postSnapshot.getValue(FeedMessage.class);

                        // Stores the child's push key in the message, because saveFeedLike uses it
                        // to address that message's likes node.
                        post.setCommentReference(postSnapshot.getRef().getKey());
                        // Only entries whose hidden flag is exactly false are kept. A missing flag
                        // counts as hidden, because Boolean.FALSE.equals(null) is false.
                        if (Boolean.FALSE.equals(post.isisHidden())) {
                            arrayList.add(post);
                            // After the loop this holds the timestamp of the last visible child in
                            // snapshot order, or 0 if no child is visible.
                            timeStamp = post.getTimeStamp();
                        }
                    } catch (Exception e) {
                        // A child that fails to parse, or parses to null, is skipped, so the rest
                        // of the list still loads.
                        e.printStackTrace();
                    }

                }
                // Reverses snapshot order so that the last child comes first in the list handed to
                // the callback.
                Collections.reverse(arrayList);
                // Saved per event so getLastFeed can detect a later entry; for example, visible
                // entries at 100 and 250 store 250, and no visible entry stores 0.
                Preferences.put("timeStamp"+eventId,timeStamp,context );
                callback.onResponse(arrayList, 56);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        feedsReference.addValueEventListener(allFeedsListener);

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
    public void saveFeed(FeedMessage feed, IRepositoryResponse response) {

        // New posts always start with an empty like list, whatever the caller put in.
        feed.setLikes(new ArrayList<>());
        FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("appfeeds").child(eventId).push().setValue(feed);
        // The reply true with code 58 is sent right after push() is issued, without waiting for
        // the write to complete.
        response.onResponse(true, 58);
    }

    @Override
    public void saveFeedLike(FeedMessage feed, User user, IRepositoryResponse response) {

        // Toggles the user's like. With likes [a, b], user c gives [a, b, c] and code 61, while
        // user a gives [b] and code 62. A null list is treated as empty.
        ArrayList<String> likes = feed.getLikes();

        if (likes == null) {
            likes = new ArrayList<>();
        }

        boolean like = likes.contains(user.getId());
        // The same list object is then changed below, so the local message already holds the
        // updated likes when the callback runs.
        feed.setLikes(likes);
        if (!like) {
            likes.add(user.getId());
            // Writes the whole list back, replacing the likes child. feed.getCommentReference()
            // must already be set, as getAllFeeds does for the messages it delivers.
            FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("appfeeds").child(eventId).child(feed.getCommentReference()).child("likes").setValue(likes);
            response.onResponse(true, 61);
        } else {
            likes.remove(user.getId());
            FirebaseManager.getInstance().getFirebaseReference().child(clientUuid).child("appfeeds").child(eventId).child(feed.getCommentReference()).child("likes").setValue(likes);
            response.onResponse(true, 62);
        }

    }

    @Override
    public void saveList(ArrayList<ListOfConversationsDTO> arrayList, IRepositoryResponse response) {

    }

    @Override
    public void getLastFeed(final IRepositoryResponse callback) {

        // 0 is the default when getAllFeeds has not yet stored a timestamp for this event.
        long time=Preferences.getLong("timeStamp"+eventId,0,context);
        feedsReference=FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("appfeeds").child(eventId).orderByChild("timeStamp").startAt(time+1).getRef();
        // Listens to the single child with the greatest key under the event's feed node. The
        // listener is assigned inline to lastFeedListener so that deleteGetLastFeedsValueListener
        // can detach it.
        feedsReference.orderByKey().limitToLast(1).addValueEventListener(lastFeedListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<FeedMessage> arrayList = new ArrayList<>();
                Long timeStamp = 0L;
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    try {
                        FeedMessage post = postSnapshot.getValue(FeedMessage.class);

                        post.setCommentReference(postSnapshot.getRef().getKey());

                        if (Boolean.FALSE.equals(post.isisHidden())) {
                            arrayList.add(post);
                            timeStamp = post.getTimeStamp();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The flag is raised only when the visible last entry is newer than the stored
                // timestamp. Stored 1000 with an entry at 1500 gives true; a hidden last entry
                // leaves timeStamp at 0 and gives false.
                Boolean feedBoolean=false;
                if(Preferences.getLong("timeStamp"+eventId,0,context)<timeStamp){
                    feedBoolean=true;
                }
                // Persisted so other readers of the "feed" preference see the same value;
                // getAllFeeds sets it back to false.
                Preferences.put("feed",feedBoolean,context);
                callback.onResponse(feedBoolean, 56);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

}
