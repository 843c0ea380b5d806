/*
 * Backs the favourite-speakers list of one event: the lists are read from the local database on
 * demand, and callLikeservice refreshes that data from the network, after which onResponse tells
 * the screen to reload and hide its progress dialog.
 */
package com.jalnono.speakers.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.LikeService;

import java.util.ArrayList;

public class SpeakerFavsFragmentViewModel implements VolleyResponseListener {

    private Context context;
    private String mEventId;
    private DatabaseHandler mDatabaseHandler;
    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshList = new MutableLiveData<>();

    public SpeakerFavsFragmentViewModel(Context context,String eventId) {
        this.context = context;
        this.mEventId = eventId;
        this.mDatabaseHandler = new DatabaseHandler(context);
    }

    /**
     * Offline the call does nothing, so neither flag is raised and the screen has only the local
     * lists.
     */
    public void callLikeservice() {
        if (Utils.isOnline(context))
            VolleyConnector.getInstance(context).addToRequestQueue(LikeService.getCachedSpeakersRequest(context,this,mEventId));
    }

    public LiveData<Boolean> getHideProgressDialog() {
        return hideProgressDialog;
    }

    public LiveData<Boolean> getRefreshList() {
        return refreshList;
    }

    public ArrayList<Speaker> getSpeakersFavs(){
        return mDatabaseHandler.getMyFavsPonentsList(mEventId);
    }

    public ArrayList<Speaker> getSpeakersFavsBySearchword(String searchWord, int agendaListFilter) {
        return mDatabaseHandler.getMyFavsPonentsListBySearchWord(mEventId,searchWord,agendaListFilter);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onResponse(Object data, int requestCode) {
        // Only an ArrayList payload raises the flags; any other payload, and any error, leaves
        // both flags untouched and the progress dialog shown.
        if (data instanceof ArrayList){
            refreshList.setValue(true);
            hideProgressDialog.setValue(true);
        }
    }
}
