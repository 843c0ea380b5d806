/*
 * Backs the speaker list of one event. Local reads of speakers and notes go straight to the ORM
 * helpers, while requestShortList fetches speakers over the network and publishes them on
 * speakerList through onResponse. requestAgendaData and requestSessions queue cached requests;
 * only the agenda request reports back to this object.
 */
package com.jalnono.speakers.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMSpeakers;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.AgendaDataService;
import com.jalnono.eccore.services.ECSpeakerService;
import com.jalnono.eccore.services.SessionsService;

import java.util.ArrayList;

public class SpeakerFragmentViewModel implements VolleyResponseListener, VolleyResponseListenerLike {

    private Context context;
    private String mEventId;
    private DatabaseHandler mDatabaseHandler;
    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<>();
    /**
     * Filled only by onResponse with code 1, unlike getSpeakersList, which reads the local store
     * afresh on each call.
     */
    private MutableLiveData<ArrayList<Speaker>> speakerList = new MutableLiveData<>();

    public SpeakerFragmentViewModel(Context context,String eventId) {
        this.context = context;
        this.mEventId = eventId;
        mDatabaseHandler = new DatabaseHandler(context);
    }

    public LiveData<Boolean> getHideProgressDialog() {
        return hideProgressDialog;
    }

    public ArrayList<String> getNotes() {
        return ORMNotes.getInstance(context).getResourcesWithNotes("speaker");
    }

    public LiveData<ArrayList<Speaker>> getSpeakerList() {
        return speakerList;
    }

    public ArrayList<Speaker> getSpeakerListBySearchWord(String searchWord,int filter) {
        return ORMSpeakers.getInstance(context).getSpeakerListBySearchWord(searchWord,filter);
    }

    public ArrayList<Speaker> getSpeakersList() {
        return ORMSpeakers.getInstance(context).getSpeakerList();
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onResponse(Object data, int code) {
        // Raised for every code before the switch, so the dialog hides even for unhandled codes.
        hideProgressDialog.setValue(true);
        switch (code){
            case 1:
                // For code 1 the payload must be a ListSpeakerDTO; any other type throws
                // ClassCastException before the list is published.
                ArrayList<Speaker> list =((Speaker.ListSpeakerDTO) data).getSpeakers() ;
                speakerList.setValue(list);
                break;
        }
    }

    @Override
    public void onResponse(Object data, int code, String resourceId) {

    }

    public void requestAgendaData() {
        CustomStringRequestContext agendaRequest = AgendaDataService.getCachedRequest(context, this, mEventId);
        // The service may return no request, in which case nothing is queued and no callback
        // follows.
        if (agendaRequest != null)
            VolleyConnector.getInstance(context).getRequestQueue().add(agendaRequest);
    }

    public void requestSessions() {
        // A null listener is passed, so the sessions response is never delivered to this view
        // model.
        CustomStringRequestContext sesRec = SessionsService.getCachedRequest(context, null, mEventId);
        if (sesRec != null)
            VolleyConnector.getInstance(context).getRequestQueue().add(sesRec);
    }

    public void requestShortList() {
        // Skipped offline; when online, results arrive through this object's onResponse.
        if (Utils.isOnline(context))
            ECSpeakerService.handleRequestShortList(context,mEventId,this);
    }
}
