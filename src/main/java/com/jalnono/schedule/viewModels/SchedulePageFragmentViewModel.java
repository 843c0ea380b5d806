/*
 * Reads the sessions of a day, or those running now, from the local schedule store, and can
 * refresh sessions from the network. serviceCall queues one cached sessions request while online;
 * a response with id 13 posts true to refreshList, which SchedulePageFragment observes to reload
 * its list. Errors are ignored.
 */
package com.jalnono.schedule.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.services.SessionsService;

import java.util.ArrayList;

public class SchedulePageFragmentViewModel implements VolleyResponseListener {

    private Context context;
    private MutableLiveData<Boolean> refreshList;
    private String mEventId;

    public SchedulePageFragmentViewModel(Context context, String mEventId){
        this.refreshList = new MutableLiveData<>();
        this.context = context;
        this.mEventId = mEventId;
    }

    public ArrayList<Session> getNowSessions(String searchWordFilter){
        return ORMSchedule.getInstance(context).getNowSessionsbyEventDayBySearchWordByStream("", searchWordFilter);
    }

    public MutableLiveData<Boolean> getRefreshList() {
        return refreshList;
    }

    public ArrayList<Session> getSessionsList(String eventMDay, String searchWordFilter){
        // eventMDay picks the day and searchWordFilter applies the saved filter; the event id held
        // by this object is not passed.
        return ORMSchedule.getInstance(context).getSessionsbyEventDayBySearchWordByStream("", eventMDay, searchWordFilter);
    }

    @Override
    public void onError(String errorDescription) {

    }

    @Override
    public void onResponse(Object response, int responseId) {
        if(responseId == 13){
            refreshList.postValue(true);
        }
    }
    public void serviceCall() {

        try {
            // Requests are queued only when Utils.isOnline reports a connection; otherwise the
            // screen keeps showing stored data.
            if (Utils.isOnline(this.context)){
                VolleyConnector.getInstance(this.context).getRequestQueue().add(SessionsService.getCachedRequest(this.context, this, this.mEventId));
            }
        }catch (NullPointerException ex){

        }
    }
}
