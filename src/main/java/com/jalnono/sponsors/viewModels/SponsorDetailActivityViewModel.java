/*
 * Backs the sponsor detail screen. It loads one sponsor from the local database when constructed,
 * then serves related lookups such as category name, media, note, banner and user from the ORM
 * singletons, keyed by that sponsor. Network work goes through Volley, with this object as the
 * response listener: serviceCall queues a media request and manageFavourite hands favourite
 * toggling to FavoriteManager. Results reach the UI only through three boolean LiveData flags. The
 * flags are set with postValue so that a response callback can set them from any thread.
 */
package com.jalnono.sponsors.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.FilesService;

import java.util.ArrayList;

public class SponsorDetailActivityViewModel implements VolleyResponseListener,
        VolleyResponseListenerLike {

    private String eventId;
    private MutableLiveData<Boolean> refreshFavs = new MutableLiveData<>();
    private MutableLiveData<Boolean> dismissProgress = new MutableLiveData<>();
    private Sponsor sponsor;
    private MutableLiveData<Boolean> refreshMedia = new MutableLiveData<>();

    private Context context;

    public SponsorDetailActivityViewModel(Context context, String sponsorId) {
        this.context = context;
        // The sponsorId must match a stored sponsor, because every method below reads fields of
        // this object.
        sponsor = ORMSponsors.getInstance(context).getSponsor(sponsorId);
    }

    public Banner getBannerbyId(String bannerId) {
        return ORMBanner.getInstance(context).getBannerById(bannerId);
    }

    public LiveData<Boolean> getDismissProgress() {
        return dismissProgress;
    }

    public LiveData<Boolean> getRefreshFavs() {
        return refreshFavs;
    }

    public LiveData<Boolean> getRefreshMedia() {
        return refreshMedia;
    }


    public String getSponsorCategoriesNameById() {
        return ORMSponsors.getInstance(context).getSponsorCategoriesNameById(sponsor.getCategoryId());
    }

    public ArrayList<Files> getSponsorMedia() {
        // The 0 matches the 0 passed to FilesService in serviceCall, so this query reads back the
        // kind of media that request fetches.
        return ORMMedia.getInstance(context).getMediaFromResource(0, sponsor.getId());
    }

    public Note getSponsorNote() {
        return ORMNotes.getInstance(context).getNoteByResourceId(sponsor.getId(), "sponsor");
    }
    public Sponsor getSponsorbyId(){
        // Re-reads the row from the database instead of returning the field, so changes saved
        // after construction are seen.
        return ORMSponsors.getInstance(context).getSponsor(sponsor.getId());
    }

    public User getUser(){
        return ORMUser.getInstance(context).getUser();
    }

    public void manageFavourite(DetailItem item, IUserRegistrationBack callBack) {
        // The three-argument onResponse below treats request type 4 as an add and type 5 as a
        // removal.
        FavoriteManager.getInstance(context).manageFavourites(sponsor.getEventId(), 4,
                sponsor.getId(), this, callBack, item);
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onResponse(Object response, int requestType) {
        // Any request type other than 25 is ignored here.
        switch (requestType) {

            // media list request
            case 25:
                refreshMedia.postValue(true);
                break;
        }
    }

    @Override
    public void onResponse(Object response, int requestType, String id) {
        FavoriteManager favoriteManager = FavoriteManager.getInstance(context);
        // Posted before the type check, so progress is dismissed for any request type, including
        // unknown ones.
        dismissProgress.postValue(true);
        switch (requestType) {
            // sponsor added to likes
            case 4:
                favoriteManager.addSponsorToFavorites(id, "0");
                break;
            // sponsor removed from likes
            case 5:
                favoriteManager.removeSponsorFromFavorites(id);

                break;
        }
        // Posted after the local favourites store is updated, so observers that re-read favourites
        // see the new state. It is posted for every request type.
        refreshFavs.postValue(true);
    }

    public void serviceCall() {
        // The reply to this media request comes back through onResponse above.
        VolleyConnector.getInstance(context).addToRequestQueue(FilesService.getRequest(context,
                this, sponsor.getEventId(), sponsor.getId(), 0));
    }
}
