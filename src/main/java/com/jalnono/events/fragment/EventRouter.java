/*
 * Decides where to go after an event is picked, based on whether the event is private and whether
 * a user is stored locally. The constructor reads the stored user and fixes userOnEvent (0 to 3)
 * at once, so logging in or out later does not change what executeRouting does for this instance.
 * The persistence helpers write the event id to ORMInfo and StaticResources, or set both to "" to
 * clear them.
 */
package com.jalnono.events.fragment;

import android.app.Activity;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.utilities.ShowDialogHelper;
import com.jalnono.main.fragment.RoutingManager;

public class EventRouter {

    private Activity activity;
    private Event event;
    private EventConfig eventConfig;
    private ShowDialogHelper showDialogHelper;
    /**
     * Exactly one of the four tests in setEventUserStatus assigns this, because they cover every
     * combination of privacy and user presence.
     */
    private int userOnEvent;
    private User user;
    private IUserRegistrationBack userRegistrationBack;

    public EventRouter(EventConfig eventConfig, Event event, Activity activity, IUserRegistrationBack userRegistrationBack) {
        this.eventConfig = eventConfig;
        this.activity = activity;
        this.event = event;
        showDialogHelper = new ShowDialogHelper(activity);
        ORMUser user = ORMUser.getInstance(activity);
        this.user = user.getUser();
        this.userRegistrationBack = userRegistrationBack;
        setEventUserStatus();
    }

    /**
     * Both stores are kept in step so that each reads the same chosen event.
     */
    private void persistEventInformation() {
        ORMInfo.getInstance(activity).insertCurrentEvent(event.getId());
        StaticResources.setEventChoosed(event.getId());
    }

    private void removePersistenceEventInformation() {
        ORMInfo.getInstance(activity).insertCurrentEvent("");
        StaticResources.setEventChoosed("");
    }

    private void setEventUserStatus() {
        if(!eventConfig.isEventPrivate() && user== null)
            userOnEvent = 1; // user in public events without log in
        if(!eventConfig.isEventPrivate() && user != null)
            userOnEvent = 0; // user in public event with log in
        if(eventConfig.isEventPrivate() && user != null)
            userOnEvent = 2; // user in private event with log in
        if(eventConfig.isEventPrivate() && user == null)
            userOnEvent = 3; // user in private event without log in
    }

    /**
     * Codes 0 to 2 all try the full banner first, and code 3, a private event with no user, opens
     * login.
     */
    public void executeRouting() {
        switch (userOnEvent){
            case 0:
            case 1:
            case 2:
                // Shows full banner if the event has any
                ORMBanner ormBanner = ORMBanner.getInstance(activity);
                // Counts this event's banners of type "full". Any positive count opens the banner
                // screen and passes userOnEvent along; 0 goes directly to the main menu.
                int countBannersFullType = ormBanner.getCountBannerWithType(event.getId(), "full");
                if(countBannersFullType > 0)
                    RoutingManager.getInstance().openFullBanner(activity, event.getId(), userOnEvent);
                else RoutingManager.getInstance().openMainMenuActivity(activity); //go to the main menu
                break;
            case 3:
                //open login within event
                RoutingManager.getInstance().openMainActivityAndLogin(activity);
                break;
        }

    }


}
