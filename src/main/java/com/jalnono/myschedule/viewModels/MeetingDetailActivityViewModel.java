/*
 * Serves a meeting detail screen for one session: it looks up banners and that session's meeting
 * member in local stores and sends the screen's analytics, all keyed by the session given to the
 * constructor.
 */
package com.jalnono.myschedule.viewModels;

import android.content.Context;

import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMSchedule;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.MeetingMember;
import com.jalnono.eccore.model.Session;

public class MeetingDetailActivityViewModel implements VolleyResponseListener {
    private Context context;
    private Session session;

    public MeetingDetailActivityViewModel(Context ctx, Session session){
        this.context = ctx;
        this.session = session;
    }

    public Banner getBanner(String id){
        return ORMBanner.getInstance(context).getBannerById(id);
    }

    public MeetingMember getMeetingMemeberById(){
        // Looks up the member by the held session's id, so the constructor's session must not be
        // null.
        return ORMSchedule.getInstance(context).getMemberMeetingById(session.getId());
    }

    /**
     * Logs two events, one named by this class's fully-qualified name and one by the agenda detail
     * constant, each tagged with the session's event id and id.
     */
    public void setUpAnalytics(){
        FirebaseAnalyticsManager.getInstance(context).logEvent(this.getClass().getName(),session.getEventId(),session.getId());
        FirebaseAnalyticsManager.getInstance(context).logEvent(FirebaseAnalyticsManager.getInstance(context).AGENDA_GENERAL_DETAIL,session.getEventId(),session.getId());
    }

    /**
     * Both listener callbacks do nothing here, so any response or error sent to this object has no
     * effect.
     */
    @Override
    public void onResponse(Object response, int identifier) {

    }

    @Override
    public void onError(String message) {

    }
}
