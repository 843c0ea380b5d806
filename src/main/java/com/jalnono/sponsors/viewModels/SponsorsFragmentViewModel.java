/*
 * Supplies an event's sponsors from the local database, filtered by categories and optionally by a
 * search word, and refreshes that data from the server. When online, servceCall starts three
 * requests: sponsor categories, the sponsor list through ECSponsorsService, and the non-cached
 * likes. Only responses of request type 2 or 3 post doRefreshUI, after which the screen reads the
 * database again. Other request types and errors post nothing.
 */
package com.jalnono.sponsors.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.services.ECSponsorsService;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.eccore.services.SponsorService;

import java.util.ArrayList;

public class SponsorsFragmentViewModel implements VolleyResponseListener {
    private Context context;
    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<>();
    private MutableLiveData<Boolean> doRefreshUI = new MutableLiveData<>();
    String eventId;

    public SponsorsFragmentViewModel(Context context, String eventId) {
        this.context = context;
        this.eventId = eventId;
    }

    public LiveData<Boolean> getDoRefreshUI() {
        return doRefreshUI;
    }

    public LiveData<Boolean> getHideProgressDialog() {
        return hideProgressDialog;
    }

    public ArrayList<Sponsor> getSponsorListBySearchWordByCategories(String searchword, String categories) {
        // The ORM takes its arguments in a different order from this method: categories, then
        // event id, then search word.
        return ORMSponsors.getInstance(context).getSponsorListBySearchWordByCategories(
                categories, eventId, searchword);
    }

    public ArrayList<Sponsor> getSponsorsByCategories(String categories) {
        return ORMSponsors.getInstance(context).getSponsorsByCategories(
                eventId, categories
        );
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onResponse(Object response, int requestType) {
        switch (requestType) {
            // sponsor categories list / sponsor list requests
            case 2:
            // Both types post the same flag, so the categories reply and the list reply can each
            // trigger a refresh.
            case 3:
                doRefreshUI.postValue(true);
        }
    }

    public void servceCall() {
        if (Utils.isOnline(context)) {
            VolleyConnector.getInstance(context).addToRequestQueue(
                    SponsorService.getSponsorCategoriesRequest(context, this, eventId));
            // This request is started by ECSponsorsService itself rather than queued here through
            // addToRequestQueue.
            ECSponsorsService.handleRequestSponsorList(context, eventId, this);
            VolleyConnector.getInstance(context).addToRequestQueue(
                    LikeService.getNoCachedSponsorsRequest(context, this, eventId));
        }
    }
}
