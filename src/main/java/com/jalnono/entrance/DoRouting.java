/*
 * Chooses and opens the entrance screen from two status codes, and returns a number naming the
 * choice: 0 after the full banner use case, 1 for the event list, 2 for login (also returned for
 * appStatus 4 or 6, after the banner), and -1 for codes no branch matches. The no-argument
 * getDestiny reads the user and config tables, builds both status objects and hands their results
 * to the two-argument overload. That overload navigates as a side effect before it returns, so
 * callers get the code only after the screen change has been requested.
 */
package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

public class DoRouting {

    private Activity activity;
    private GetAppStatus getAppStatus;
    private GetEventStatus getEventStatus;


    public DoRouting(Activity activity) {
        this.activity = activity;
    }

    /**
     * Statuses are recomputed on every call from new GetAppStatus and GetEventStatus instances, so
     * the fields only keep the last objects built.
     */
    public  int getDestiny(){
        ORMUser ormUser = ORMUser.getInstance(activity);
        ORMConfig ormConfig = ORMConfig.getInstance(activity);
        getAppStatus = new GetAppStatus(ormUser,activity);
        getEventStatus = new GetEventStatus(ormUser,ormConfig,activity);
        return getDestiny(getAppStatus.execute(),getEventStatus.execute());
    }

    public int getDestiny(int appStatus, int eventStatus) {
        // When "ismultievent" is false or absent, eventStatus 5 goes straight to login before any
        // appStatus test. When it is true, eventStatus 5 falls through to the chain below.
        if (!Preferences.getBoolean("ismultievent",false,activity)) {
            if(eventStatus==5){ //event not selected, go to login
                RoutingManager.getInstance().openMainActivityAndLogin(activity);
                return 2;
            }
        }
        // Branch order settles overlapping cases. For example, appStatus 8 with eventStatus 0 also
        // fits the login branch further down, but this earlier test wins and returns 1.
        if ((appStatus == 8 || appStatus == 10) && (eventStatus == 0)) { //go to the event selection
            RoutingManager.getInstance().openMainActivityAndEvents(activity);
            return 1;

        } else if (appStatus == 8 && eventStatus == 4) {
            FullBannerRoutingEntranceUseCase fullBannerRouting = new FullBannerRoutingEntranceUseCase(activity,new ORMUser());
            fullBannerRouting.execute();
            return 0;
        } else if((appStatus == 12 || appStatus == 14 || appStatus == 8) && (eventStatus == 0 || eventStatus==5)){ //event not selected, go to login
            RoutingManager.getInstance().openMainActivityAndLogin(activity);
            return 2;
        } else if((appStatus == 9 || appStatus == 11 ||appStatus == 13 ||appStatus == 15) && eventStatus == 1){ //user and multievent
            RoutingManager.getInstance().openMainActivityAndEvents(activity);
            return 1;
        } else if((appStatus == 9 || appStatus == 11 ||appStatus == 13 ||appStatus == 15) && (eventStatus == 6 || eventStatus == 7)){//event known(registered) single event or multievent
            FullBannerRoutingEntranceUseCase fullBannerRouting = new FullBannerRoutingEntranceUseCase(activity,new ORMUser());
            fullBannerRouting.execute();
            return 0;
        } else if(appStatus == 0 || appStatus == 1 || appStatus == 2 || appStatus == 3 || appStatus == 5 || appStatus == 7) {
            FullBannerRoutingEntranceUseCase fullBannerRouting = new FullBannerRoutingEntranceUseCase(activity,new ORMUser());
            fullBannerRouting.execute();
            return 0;
        } else if(appStatus == 6 || appStatus == 4){
            FullBannerRoutingEntranceUseCase fullBannerRouting = new FullBannerRoutingEntranceUseCase(activity,new ORMUser());
            fullBannerRouting.execute();
            return 2;
        }
        else { //any other status
            FullBannerRoutingEntranceUseCase fullBannerRouting = new FullBannerRoutingEntranceUseCase(activity,new ORMUser());
            fullBannerRouting.execute();
            return -1;
        }
    }
}
