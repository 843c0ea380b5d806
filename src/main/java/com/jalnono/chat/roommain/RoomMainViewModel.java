/*
 * Loads either one conversation's messages or the event organizer's messages and publishes them
 * through a MutableLiveData that the chat activity observes. Loading starts in the constructor,
 * and the object also acts as the ViewModelProvider.Factory that returns itself.
 */
package com.jalnono.chat.roommain;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.DTO.ChatMessageDTO;
import com.jalnono.eccore.interfaces.IMessagesRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;

import java.util.ArrayList;

public class RoomMainViewModel extends ViewModel implements ViewModelProvider.Factory {

    private Application mApplication;
    private MutableLiveData<ArrayList<ChatMessageDTO>> liveData;
    private Context mContext;
    private IMessagesRepository repository;
    private String mMessageConversationKey;
    private String mOtherUid;
    private String mEventId;

    public RoomMainViewModel(Application application, Context context, IMessagesRepository repository, String messageConversationKey, String otherUid, String eventId) {
        mApplication = application;
        liveData = new MutableLiveData<>();
        this.mContext = context;
        this.repository = repository;
        this.mMessageConversationKey = messageConversationKey;
        this.mOtherUid = otherUid;
        this.mEventId = eventId;

        // Loading begins as soon as the object is built, even if ViewModelProvider then keeps an
        // older instance.
        init(mOtherUid);
    }

    // The view model serves as its own factory
    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Returns this for any requested class; the unchecked cast holds only when
        // RoomMainViewModel is requested.
        return (T) this;
    }

    public MutableLiveData<ArrayList<ChatMessageDTO>> getMessagesMutableLiveData(){
        return this.liveData;
    }

    public void init(String otherUid) {
        // otherUid must be non-null; the literal "organizer" selects the event-wide organizer
        // messages, and any other value loads the conversation key.
        if (!otherUid.equals("organizer")) {
            repository.getMessagesFromConversation(mMessageConversationKey, new IRepositoryResponse() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onResponse(Object object, int methodResponse) {
                    ArrayList<ChatMessageDTO> messages = (ArrayList<ChatMessageDTO>) object;

                    // The response must be an ArrayList of ChatMessageDTO. postValue works from
                    // any thread, but if several values are posted before the main thread runs,
                    // observers see only the last.
                    liveData.postValue(messages);
                }
            });
        } else {
            repository.getMessagesFromOrganizer(mEventId, new IRepositoryResponse() {
                @Override
                public void onError(String message) {

                }

                @Override
                public void onResponse(Object object, int methodResponse) {
                    ArrayList<ChatMessageDTO> messages = (ArrayList<ChatMessageDTO>) object;

                    liveData.postValue(messages);
                }
            });
        }

    }
}
