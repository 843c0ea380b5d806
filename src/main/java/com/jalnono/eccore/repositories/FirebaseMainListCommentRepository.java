/*
 * Reads and writes the comments of one feed entry in Firebase Realtime Database at
 * clientUuid/appfeeds/eventId/<key>/comments. The client and event ids are fixed when the object
 * is built. getAllComments attaches a live listener that sends the whole comment list to the
 * callback on every change. deleteCommentValueListener detaches that listener through the shared
 * commentsReference and commentListener fields. saveComment pushes a new comment under the same
 * path, and the other interface methods do nothing.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;

import com.jalnono.eccore.R;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.ICommentsRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.FeedComments;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class FirebaseMainListCommentRepository extends StaticResources implements ICommentsRepository {


    Context context;
    /**
     * Set only by getAllComments; while it is null, deleteCommentValueListener does nothing.
     */
    ValueEventListener commentListener;
    /**
     * Reassigned by both getAllComments and saveComment, so a later removal uses whichever key's
     * path was set last.
     */
    DatabaseReference commentsReference;
    String userUid;
    String clientUuid;
    String eventId;


    /**
     * The user uid, client uuid and event id are read once here, so a later change of the current
     * event is not seen by this instance.
     */
    public FirebaseMainListCommentRepository(Context context) {
        this.context = context;
        userUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
        eventId = ORMInfo.getInstance(context).getEventId();

    }

    @Override
    public void deleteCommentValueListener() {
        if (commentListener != null) {
            commentsReference.removeEventListener(commentListener);
        }
    }


    @Override
    public void getAllComments(String key, final IRepositoryResponse callback) {

        commentsReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("appfeeds").child(eventId).child(key).child("comments").getRef();
        // Each change delivers the whole comments node, so the list is rebuilt from scratch in the
        // snapshot's child order rather than patched.
        commentListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<FeedComments> arrayList = new ArrayList<>();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    FeedComments post = postSnapshot.getValue(FeedComments.class);
                    arrayList.add(post);

                }
                // 60 is passed as the response code with every list, including an empty list when
                // the node has no children.
                callback.onResponse(arrayList, 60);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // A new call replaces the stored listener, so call deleteCommentValueListener first, or
        // the older listener stays attached with no field left to remove it.
        commentsReference.addValueEventListener(commentListener);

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
    public void saveComment(String key, FeedComments comment, IRepositoryResponse response) {


        commentsReference = FirebaseManager.getInstance().getFirebaseReference()
                .child(clientUuid).child("appfeeds").child(eventId).child(key).child("comments").getRef();

        // Only plain spaces are stripped before the emptiness test: "  " becomes "" and is
        // rejected, while "a b" becomes "ab" and is saved. Tabs or line breaks on their own pass
        // the test.
        if (comment.getMessage().toString().replace(" ", "").equals("")) {

            response.onError(context.getResources().getString(R.string.error_empty_comment));

        } else {
            // push() stores the comment under a newly generated key. The callback is not called on
            // success, so callers see the new comment through the getAllComments listener.
            commentsReference.push().setValue(comment);
        }
    }

    @Override
    public void saveList(ArrayList arrayList, IRepositoryResponse response) {

    }

}
