/*
 * Uploads image bytes to Firebase Storage and reports the resulting download URL through
 * IRepositoryResponse, always with code 59. The upload and the URL lookup run as two chained
 * asynchronous tasks on the same path. The callback therefore fires once, after the lookup ends or
 * as soon as the upload fails, and each failure reaches the caller as the empty string.
 */
package com.jalnono.eccore.repositories;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IStorageRepository;
import com.jalnono.eccore.manager.FirebaseManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;

/**
 * Ids are read once at construction; saveImage stores the file at path as given, relative to the
 * root of the default bucket, without adding clientUuid.
 */
public class FirebaseStorageRepository extends StaticResources implements IStorageRepository {
    Context context;

    String userUid, clientUuid;

    public FirebaseStorageRepository(Context context) {
        this.context = context;
        userUid = FirebaseManager.getInstance().getCurrentUserUid();
        clientUuid = FirebaseManager.getInstance().getClientUuid(context);
    }

    @Override
    public void getList(String tableName, IRepositoryResponse callback) {

    }

    @Override
    public void getListBySearchword(String searchword, IRepositoryResponse callback) {

    }

    @Override
    public void getListBySearchwordAndEventid(String searchword, String eventid, IRepositoryResponse callback) {

    }

    @Override
    public void getObjectById(String id, IRepositoryResponse response) {

    }

    @Override
    public void saveImage(final String path, byte[] byteArray, final IRepositoryResponse response) {
        // putBytes uploads the whole array in one task; an existing object at the same path is
        // replaced.
        FirebaseStorage.getInstance().getReference()
                .child(path)
                .putBytes(byteArray)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // If fetching the URL fails, response gets the empty string with code 59.
                        FirebaseStorage.getInstance().getReference()
                                .child(path)
                                .getDownloadUrl()
                                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                                    @Override
                                    public void onSuccess(Uri uri) {
                                        String imageUrl = uri.toString();
                                        // The full URL text is sent with code 59, the same code
                                        // every failure uses, so callers can tell the outcomes
                                        // apart only by whether the string is empty.
                                        response.onResponse(imageUrl, 59);
                                    }
                                })
                                .addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        response.onResponse("", 59);
                                    }
                                });
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failed upload skips the URL lookup and reports the empty string
                        // straight away.
                        response.onResponse("", 59);
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                    }
                });
    }

    @Override
    public void saveList(ArrayList list, IRepositoryResponse callback) {

    }
}
