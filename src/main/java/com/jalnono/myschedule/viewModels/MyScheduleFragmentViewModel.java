/*
 * Backs the personal schedule list for one event. It reads the event's days from the local
 * schedule store and, when online, queues the agenda and sessions requests with itself as the
 * listener. Results come back only as signals on two LiveData flags, which a screen observes to
 * redraw or to stop its progress indicator.
 */
package com.jalnono.myschedule.viewModels;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Days;
import com.jalnono.eccore.services.AgendaDataService;
import com.jalnono.eccore.services.SessionsService;

import java.util.ArrayList;

public class MyScheduleFragmentViewModel implements VolleyResponseListener {
    private Context context;
    private String mEventId;

    /**
     * Only ever set to true: each successful response posts it, and observers react to the post,
     * not to the value.
     */
    private MutableLiveData<Boolean> refreshUI = new MutableLiveData<>();

    public MutableLiveData<Boolean> getHideProgress() {
        return hideProgress;
    }

    public MutableLiveData<Boolean> getRefreshUI() {
        return refreshUI;
    }

    private MutableLiveData<Boolean> hideProgress = new MutableLiveData<>();

    public MyScheduleFragmentViewModel(Context context, String eventId){
        this.context = context;
        this.mEventId = eventId;
    }

    public ArrayList<Days> getDays(){
        return ORMSchedule.getInstance(this.context).getDaysbyEventId(this.mEventId);
    }

    /**
     * Nothing is queued offline, so neither flag is posted then. Either service may return no
     * request; a null one is skipped while the other is still queued.
     */
    public void serviceCall(){
        if(Utils.isOnline(context)) {
            CustomStringRequestContext request = AgendaDataService.getCachedRequest(context,this,mEventId);
            if(request != null)
                VolleyConnector.getInstance(context).getRequestQueue().add(request);
            request = SessionsService.getCachedRequest(context,this,mEventId);
            if(request != null)
                VolleyConnector.getInstance(context).getRequestQueue().add(request);
        }
    }

    @Override
    public void onResponse(Object response, int identifier) {
        // postValue is used because the callback may run off the main thread. Both requests answer
        // here, so two quick posts can reach observers as a single change.
        refreshUI.postValue(true);
    }

    @Override
    public void onError(String message) {
        hideProgress.postValue(true);
    }
}
