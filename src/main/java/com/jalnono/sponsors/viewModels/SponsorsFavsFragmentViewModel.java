/*
 * Supplies one event's favourite sponsors from the local database, optionally filtered by
 * categories and a search word, and refreshes that data from the server when online. The event id
 * is fixed at construction and scopes every query. Every reply or error posts hideProgressDialog.
 * Only a response whose payload is an ArrayList also posts doRefreshUI, which tells the screen to
 * query the database again.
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
import com.jalnono.eccore.services.LikeService;

import java.util.ArrayList;

public class SponsorsFavsFragmentViewModel implements VolleyResponseListener {

    private Context context;
    private String mEventId;

    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<>();
    private MutableLiveData<Boolean> doRefreshUI = new MutableLiveData<>();

    public SponsorsFavsFragmentViewModel(Context context, String eventId) {
        this.context = context;
        this.mEventId = eventId;
    }

    public LiveData<Boolean> getDoRefreshUI() {
        return doRefreshUI;
    }

    public ArrayList<Sponsor> getFavsSponsorsByCategoriesAndSearchword(String categories, String searchword) {
        ORMSponsors ormSponsors = ORMSponsors.getInstance(context);
        ArrayList<Sponsor> sponsorsFav = ormSponsors.getFavsSponsorsByCategoriesAndSearchword(mEventId, categories, searchword);
        return sponsorsFav;
    }

    public LiveData<Boolean> getHideProgressDialog() {
        return hideProgressDialog;
    }

    public ArrayList<Sponsor> getMyFavsSponsorsListByCat(String categories) {
        ORMSponsors ormSponsors = ORMSponsors.getInstance(context);
        ArrayList<Sponsor> sponsorsFav = ormSponsors.getFavsSponsorsByCategories(mEventId, categories);
        return sponsorsFav;
    }

    @Override
    public void onError(String error) {
        hideProgressDialog.postValue(true);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        hideProgressDialog.postValue(true);
        // The response itself is never handed to the UI. Observers only re-read local data, and
        // other payload types change nothing.
        if (response instanceof ArrayList<?>) {
            doRefreshUI.postValue(true);
        }
    }

    public void serviceCall() {
        // When offline, no request is queued and neither LiveData flag is posted.
        if ((Utils.isOnline(context))) {
            VolleyConnector.getInstance(context).addToRequestQueue(
                    LikeService.getCachedSponsorsRequest(context, this, mEventId));
        }
    }
}
