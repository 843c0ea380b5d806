/*
 * Backs the speaker detail screen for one speaker within one event. Local reads of sessions,
 * notes, media, the user and the event go straight to database helpers. Network calls for files,
 * rating, sessions and favourites go on the shared Volley queue, mostly with this object as
 * listener. Results come back through the two onResponse overloads, which raise Boolean LiveData
 * flags telling the screen to reload lists, the favourite marker or media, and to hide its
 * progress dialog. The constructor needs a non-null speaker, since it reads the description and
 * the speaker-scoped calls read its id.
 */
package com.jalnono.speakers.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.manager.UserManager;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.FilesService;
import com.jalnono.eccore.services.PonentsService;
import com.jalnono.eccore.services.RateService;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

public class SpeakerDetailViewModel implements VolleyResponseListener, VolleyResponseListenerLike {

    private Speaker mSpeaker;
    private Context context;
    private DatabaseHandler databaseHandler;
    private String mEventId;

    /**
     * Seeded with the speaker's description in the constructor, so an observer that attaches later
     * still receives the latest value.
     */
    private MutableLiveData<String> bio = new MutableLiveData<>();
    /**
     * The refresh flags and hideProgressDialog are only ever set to true; observers react to each
     * emission rather than to the value itself.
     */
    private MutableLiveData<Boolean> refreshFavSpeaker = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshSessionsAdapter = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshMedia = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshItemsAdapter = new MutableLiveData<>();
    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<>();
    private MutableLiveData<Float> speakerRate = new MutableLiveData<>();
    private FavoriteManager favoriteManager;


    public SpeakerDetailViewModel(Context context, String eventId, Speaker speakerDetail){
        this.context = context;
        this.mEventId = eventId;
        this.mSpeaker = speakerDetail;
        databaseHandler = new DatabaseHandler(context);
        favoriteManager = FavoriteManager.getInstance(context);
        // setValue delivers synchronously and must run on the main thread, so the view model has
        // to be built there.
        getBio().setValue(speakerDetail.getDescription());
    }

    public void callFileService() {
        // The response returns to this object's onResponse; the same 1 passed here is the value
        // getFilesList uses when reading media back from the local store.
        VolleyConnector.getInstance(context).addToRequestQueue(FilesService.getRequest(context,this,mEventId,mSpeaker.getId(),1));
    }

    public MutableLiveData<String> getBio() {
        return bio;
    }

    public Event getEvent() {
        return ORMEvents.getInstance(context).getEventById(mEventId);
    }

    public ArrayList<Files> getFilesList() {
        return ORMMedia.getInstance(context).getMediaFromResource(1,mSpeaker.getId());
    }

    public LiveData<Boolean> getHideProgressDialog() {
        return hideProgressDialog;
    }

    public Note getNote() {
        return ORMNotes.getInstance(context).getNoteByResourceId(mSpeaker.getId(),"speaker");
    }

    public ArrayList<String> getNotes() {
        return ORMNotes.getInstance(context).getResourcesWithNotes("speaker");
    }

    public LiveData<Boolean> getRefreshFavSpeaker() {
        return refreshFavSpeaker;
    }

    public LiveData<Boolean> getRefreshItemsAdapter() {
        return refreshItemsAdapter;
    }

    public LiveData<Boolean> getRefreshMedia() {
        return refreshMedia;
    }

    public LiveData<Boolean> getRefreshSessionsAdapter() {
        return refreshSessionsAdapter;
    }

    public ArrayList<SessionPonent> getSessionBySpeaker() {
        return databaseHandler.getSessionBySpeaker(mEventId, mSpeaker.getId());
    }

    public LiveData<Float> getSpeakerRate() {
        return speakerRate;
    }

    public User getUser() {
        return ORMUser.getInstance(context).getUser();
    }

    public int getUserStatus() {
        return UserManager.getInstance(context).userStatus(mEventId);
    }

    public boolean isUserLoggedIn() {
        // Needs both a stored user and a status of exactly 2 for this event; because of
        // short-circuiting, the status is not queried when no user is stored.
        return getUser() != null && getUserStatus() == 2;
    }
    public void manageFavs(DetailItem detailItem, IUserRegistrationBack iUserRegistrationBack) {
        // Hands this object to the favourite manager as listener, together with the caller's
        // registration callback and item, so any result it reports comes back through one of the
        // onResponse overloads.
        FavoriteManager.getInstance(context).manageFavourites(mEventId,1,mSpeaker.getId(),this,iUserRegistrationBack,detailItem);
    }

    @Override
    public void onError(String message) {
        // Errors still raise the three refresh flags so the screen redraws from local data;
        // setValue here requires the main thread, unlike the postValue calls in onResponse.
        refreshFavSpeaker.setValue(true);
        refreshItemsAdapter.setValue(true);
        refreshSessionsAdapter.setValue(true);
    }

    @Override
    public void onResponse(Object data, int code) {
        // Raised before the switch, so the progress dialog is hidden for every code, including
        // codes with no case.
        hideProgressDialog.setValue(true);
        switch (code) {

            case 1:
                refreshFavSpeaker.postValue(true);
                refreshSessionsAdapter.postValue(true);
                refreshItemsAdapter.postValue(true);
                break;

            case 3:
                refreshFavSpeaker.postValue(true);
                refreshItemsAdapter.postValue(true);
                refreshSessionsAdapter.postValue(true);
                break;

            case 11:
                // data must be a String holding a number, e.g. "4.5" becomes 4.5f; a non-numeric
                // string throws NumberFormatException before any refresh flag is posted.
                speakerRate.postValue(Float.parseFloat((String)data));
                // falls through to refresh the lists as well

            case 10:
                refreshFavSpeaker.postValue(true);
                refreshItemsAdapter.postValue(true);
                refreshSessionsAdapter.postValue(true);
                break;

            case 20:
                // data is cast to String and handed to the router with the event id and this
                // object's context to open the survey activity.
                RoutingManager.getInstance().openSurveyActivity(context,mEventId,(String)data,1);
                break;

            case 25:
                refreshMedia.postValue(true);
                break;

        }
    }

    @Override
    public void onResponse(Object data, int code, String resourceId) {
        // Every flag in this overload is posted rather than set, so it may be called off the main
        // thread.
        hideProgressDialog.postValue(true);
        // Code 3 removes the speaker id in resourceId from local favourites and code 2 adds it
        // with "0"; any other code only triggers the refreshes below.
        switch (code) {
            case 3:
                favoriteManager.removePonentFromFavorites(resourceId);
                break;
            case 2:
                favoriteManager.addPonentToFavorites(resourceId,"0");
                break;
        }
        refreshFavSpeaker.postValue(true);
        refreshSessionsAdapter.postValue(true);
        refreshItemsAdapter.postValue(true);
    }

    public void sendRate(Float rate) {
        // A rating sent without a stored user is dropped silently.
        if (getUser() == null)
            return;
        // No listener is passed, so the outcome never reaches this view model; the rate goes out
        // as text, e.g. 4.5f becomes "4.5".
        VolleyConnector.getInstance(context).getRequestQueue().add(RateService.getPutUpdatePonentRateRequest(context, String.valueOf(rate), mSpeaker.getId(),getUser().getId()));
    }

    public void serviceCall() {
        // Nothing is requested offline. The rate request needs a user id and is skipped without
        // one, while the sessions request goes out whenever the device is online; both report back
        // to onResponse.
        if (Utils.isOnline(context)) {
            if (getUser() != null) {
                VolleyConnector.getInstance(context).getRequestQueue().add(RateService.getPonentRateRequest(context,this,getUser().getId(),mSpeaker.getId()));
            }
            VolleyConnector.getInstance(context).getRequestQueue().add(PonentsService.getSessionOfPonentsRequest(context,this,mEventId,mSpeaker.getId()));
        }
    }
}
