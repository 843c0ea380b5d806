/*
 * Supplies the event's days and the sessions running now from the local schedule store, and
 * refreshes that data from the network. serviceCall queues two cached requests while online, both
 * reporting back to this object; a response with id 13 or 19 posts true to refreshUI so an
 * observer can query again. Errors are ignored, and nothing is queued while offline.
 */
package com.jalnono.schedule.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.services.AgendaDataService;
import com.jalnono.eccore.services.SessionsService;

import java.util.ArrayList;

public class SceduleFragmentViewModel implements VolleyResponseListener {
    private Context context;
    private String mEventId;
    private MutableLiveData<Boolean> refreshUI;

    public SceduleFragmentViewModel(Context context, String mEventId){
        this.refreshUI = new MutableLiveData<>();
        this.context = context;
        this.mEventId = mEventId;
    }

    public ArrayList<Days> getDays() {
        return ORMSchedule.getInstance(context).getDaysbyEventId(mEventId);
    }

    public ArrayList<Session> getNowSessions(String searchWordFilter){
        // The event id is not passed to this query; only the search word narrows the result.
        return ORMSchedule.getInstance(context).getNowSessionsbyEventDayBySearchWordByStream("", searchWordFilter);
    }
    @Override
    public void onError(String errorDescription) {

    }


    public MutableLiveData<Boolean> getrefreshUI() {
        return refreshUI;
    }

    @Override
    public void onResponse(Object response, int responseId) {
        // postValue works from any thread and delivers on the main thread; several posts before
        // delivery reach observers as one change.
        if(responseId == 13 || responseId == 19) refreshUI.postValue(true);
    }
    public void serviceCall() {

        try {
            if (Utils.isOnline(this.context)){
                VolleyConnector.getInstance(this.context).getRequestQueue().add(AgendaDataService.getCachedRequest(this.context, this,  this.mEventId));
                VolleyConnector.getInstance(this.context).getRequestQueue().add(SessionsService.getCachedRequest(this.context, this, this.mEventId));
            }
        }catch (NullPointerException ex){

        }
    }
}
