/*
 * Loads chat conversations through two use cases and publishes them as one list in
 * MutableLiveData. The class also acts as its own ViewModelProvider.Factory: create builds a new
 * instance from the same use cases and repository. The constructor calls init, so loading starts
 * as soon as any instance exists, whether it was made by the activity or by create.
 */
package com.jalnono.chat.roomlist;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.DTO.ChatConversationDTO;
import com.jalnono.eccore.interfaces.IConversationRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.useCases.chat.GetAllConversationsUseCase;
import com.jalnono.eccore.useCases.chat.GetOrganizerConversationsUseCase;

import java.util.ArrayList;

public class RoomListViewModel extends ViewModel implements ViewModelProvider.Factory {

    private Application mApplication;
    private MutableLiveData<ArrayList<ChatConversationDTO>> liveData;
    private Context context;
    private IConversationRepository repository;
    GetOrganizerConversationsUseCase organizerConversationsUseCase;
    GetAllConversationsUseCase allConversationsUseCase;


    public RoomListViewModel(GetOrganizerConversationsUseCase organizerConversationsUseCase, GetAllConversationsUseCase allConversationsUseCase, Application mApplication, Context context, IConversationRepository repository) {
        this.mApplication = mApplication;
        liveData = new MutableLiveData<>();
        this.organizerConversationsUseCase = organizerConversationsUseCase;
        this.allConversationsUseCase = allConversationsUseCase;
        this.repository = repository;
        init();
    }

    /**
     * modelClass is never checked and the cast is unchecked, so this factory only supports
     * RoomListViewModel.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        RoomListViewModel viewModel = new RoomListViewModel(organizerConversationsUseCase, allConversationsUseCase, mApplication, context, repository);
        return (T) viewModel;
    }

    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    public MutableLiveData<ArrayList<ChatConversationDTO>> getConversationMutableLiveData() {
        return liveData;
    }

    // Loads all conversations, then puts the organizer conversations first
    public void init() {
        // The organizer request starts only after all conversations arrive. An error in either
        // request publishes whatever conversations were loaded, possibly none.
        allConversationsUseCase.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object response, int requestType) {
                ArrayList<ChatConversationDTO> allConversations = (ArrayList<ChatConversationDTO>) response;
                organizerConversationsUseCase.execute(new IRepositoryResponse() {
                    @Override
                    public void onResponse(Object response, int requestType) {
                        // The organizer list is changed in place and every conversation is
                        // appended after it, with no duplicate check. For example, organizer [A]
                        // and all [A, B] give [A, A, B]. This path uses setValue, which must run
                        // on the main thread, while the error paths use postValue, which works
                        // from any thread.
                        ArrayList<ChatConversationDTO> organizerConversations = (ArrayList<ChatConversationDTO>) response;
                        organizerConversations.addAll(allConversations);
                        liveData.setValue(organizerConversations);
                    }

                    @Override
                    public void onError(String response) {
                        // If the organizer request fails, only the all-conversations list is
                        // published, in the order it arrived.
                        liveData.postValue(allConversations);
                    }
                });
            }

            @Override
            public void onError(String response) {
                // If the first request fails, the organizer request is never started and observers
                // receive an empty list rather than nothing.
                liveData.postValue(new ArrayList<>());
            }
        });
    }
}
