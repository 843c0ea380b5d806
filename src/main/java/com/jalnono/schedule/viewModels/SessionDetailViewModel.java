/*
 * Backs a session detail screen: reads notes, speakers and the attendee id from local stores, and
 * fetches speakers, the user's rating and a survey value through Volley. The constructor captures
 * the event, session and user ids so later calls reuse them. Network results reach the screen only
 * through four LiveData fields: speakersList from serviceCall's own callback, rateValue and
 * openSurveyActivity from onResponse by response id, and refreshUI on any error reported to this
 * object. Views must observe those fields to see any result.
 */
package com.jalnono.schedule.viewModels;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.Session;
import com.jalnono.eccore.model.Speaker;
import com.jalnono.eccore.services.PonentsService;
import com.jalnono.eccore.services.RateService;

import java.util.ArrayList;

public class SessionDetailViewModel implements VolleyResponseListener {


    private MutableLiveData<Boolean> refreshUI;
    private MutableLiveData<ArrayList<Speaker>> speakersList;
    private MutableLiveData<String> openSurveyActivity;
    private MutableLiveData<Float> rateValue;

    private String sessionId;
    private Context context;
    private Session session;
    private String eventId, userId;


    public SessionDetailViewModel(Context context, Session session){
        this.speakersList = new MutableLiveData<>();
        this.openSurveyActivity = new MutableLiveData<>();
        this.refreshUI = new MutableLiveData<>();
        this.rateValue = new MutableLiveData<>();
        this.context = context;
        this.session = session;
        this.eventId = session.getEventId();
        this.sessionId = session.getId();
        // The user is read once here; requestSessionRate uses this stored id, while
        // requestUpdateSessionRate looks the user up again through ORMUser.
        this.userId = new DatabaseHandler(context).getUser().getId();
    }
    public void ensurePermissions(Activity activity , String... permissions)
    {
        // Request all permissions if any of them is not granted yet
        boolean needRequest = false;
        // Stops at the first permission not granted; one missing permission is enough to request
        // the whole set, including those already granted.
        for ( String permission: permissions )
        {
            if ( ContextCompat.checkSelfPermission( context, permission ) != PackageManager.PERMISSION_GRANTED )
            {
                needRequest = true;
                break;
            }
        }

        if ( needRequest )
        {
            // The answer arrives later in the activity's onRequestPermissionsResult with request
            // code 0; nothing here waits for it.
            activity.requestPermissions( permissions, 0 );
        }
    }

    public ArrayList<String> getAllNotes(){
        return ORMNotes.getInstance(context).getResourcesWithNotes("session");
    }
    public String getAttendeeId() {
        // Looks the user up again instead of using the stored userId, then maps user and event to
        // an attendee id.
        String userId = ORMUser.getInstance(context).getUser().getId();
        String attendeeId = ORMAttendee.getInstance(context).getAttendeeId(userId, eventId);
        return attendeeId;
    }
    public MutableLiveData<Float> getRateValue(){
        return this.rateValue;
    }
    public Note getSessionNote() {
        return ORMNotes.getInstance(context).getNoteByResourceId(sessionId, "session");
    }
    public MutableLiveData<ArrayList<Speaker>> getSpeakerList(){
        return this.speakersList;
    }

    public ArrayList<Speaker> getSpeakersOfSessionList(){
        DatabaseHandler databaseHelper = new DatabaseHandler(context);
        return databaseHelper.getSpeakerSessionList(sessionId);
    }
    public MutableLiveData<String> getopenSurveyActivity(){
        return this.openSurveyActivity;
    }
    public MutableLiveData<Boolean> getrefreshUI(){ return this.refreshUI;}

    @Override
    public void onError(String errorDescription) {
        // Any error reported to this object, whichever request it came from, asks the screen to
        // refresh.
        refreshUI.postValue(true);
    }

    @Override
    public void onResponse(Object response, int responseId) {
        switch (responseId ){
            case 11:
                // Id 11 carries the rate as text, so "4.5" posts 4.5f; a non-numeric string throws
                // NumberFormatException here. Ids other than 11 and 24 are ignored.
                this.rateValue.postValue(Float.parseFloat((String) response));
                break;
            case 24:
                // Id 24 carries a String that goes to the observer opening the survey screen.
                this.openSurveyActivity.postValue((String) response);
                break;
        }
    }
    public void requestSessionRate(){
        VolleyConnector.getInstance(context).getRequestQueue().add(RateService.getSessionRateRequest(context, this, userId, sessionId));
    }
    public void requestUpdateSessionRate(float rateUpdated){
        // The rating is sent as text, so 3.0f goes out as "3.0"; this object is not passed as a
        // listener for this request.
        VolleyConnector.getInstance(context).getRequestQueue().add(RateService.getPutUpdateSessionRateRequest(context, String.valueOf(rateUpdated), sessionId, ORMUser.getInstance(context).getUserId(context)));
    }
    public void serviceCall() {
        if(Utils.isOnline(context)) {
            // Speakers come back through this anonymous listener, not through onResponse, so their
            // errors never post refreshUI; the response is cast to a list of Speaker.
            VolleyConnector.getInstance(context).getRequestQueue().add(PonentsService.getPonentsOfSession(this.context, new IRepositoryResponse() {
                @Override
                public void onError(String errorDescription) {

                }
                @Override
                public void onResponse(Object response, int responseId) {
                    speakersList.postValue((ArrayList<Speaker>) response);
                }
            }, this.eventId, this.sessionId));
        }
    }
    public void setUpFirebaseAnalitics(){
        // Logs the view twice with the same event and session ids, first under this class name and
        // then under the event id.
        FirebaseAnalyticsManager.getInstance(context).logEvent(getClass().getName(), eventId, sessionId);
        FirebaseAnalyticsManager.getInstance(context).logEvent(eventId, eventId, sessionId);
    }

}
