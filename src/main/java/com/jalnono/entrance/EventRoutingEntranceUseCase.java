package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.ITermsRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.repositories.defaultrep.DefaultTermRepository;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Routes the user into the event stored in preferences, depending on whether the event is private
 * and whether a user is logged in.
 */
public class EventRoutingEntranceUseCase {

    private ITermsRepository termsRepository;
    private IUserRepository userRepository;
    private Activity activity;
    private GetAppStatus getAppStatus;
    private GetEventStatus getEventStatus;
    private String eventId;
    private DoRouting doRouting;
    private DefaultTermRepository defaultTermRepository;
    private User user;
    private int userOnEvent;
    FullBannerRoutingEntranceUseCase fullBannerRouting;

    public EventRoutingEntranceUseCase(Activity activity,
                                       IUserRepository userRepository, IConfigEventRepository eventRepository) {
        this.userOnEvent = userOnEvent;
        fullBannerRouting = new FullBannerRoutingEntranceUseCase(activity,userRepository);
        this.userRepository = userRepository;
        this.termsRepository = termsRepository;
        this.activity = activity;
        getAppStatus = new GetAppStatus(userRepository, activity);
        getEventStatus = new GetEventStatus(userRepository, eventRepository, activity);
        doRouting = new DoRouting(activity);
        this.defaultTermRepository = new DefaultTermRepository(activity);
        // The event id comes from the "eventId" preference, defaulting to "".
        // EntranceManagementUseCase reads the current event from ORMInfo instead.
        this.eventId = Preferences.getString("eventId", "", activity);
        // The user is captured at construction, so a login after this point is not reflected in
        // execute().
        this.user = userRepository.getUser();
    }



    public void execute() {
        ORMConfig ormConfig = ORMConfig.getInstance(activity);

        // The config for eventId is dereferenced without a check, so it must exist for this id.
        EventConfig eventConfig = ormConfig.getConfigFromEvent(eventId);
        // The four checks are mutually exclusive and cover every privacy/login pair, so
        // userOnEvent always ends as 0, 1, 2 or 3.
        if(!eventConfig.isEventPrivate() && user== null)
            userOnEvent = 1; // user in public events without log in
        if(!eventConfig.isEventPrivate() && user != null)
            userOnEvent = 0; // user in public event with log in
        if(eventConfig.isEventPrivate() && user != null)
            userOnEvent = 2; // user in private event with log in
        if(eventConfig.isEventPrivate() && user == null)
            userOnEvent = 3; // user in private event without log in
        // Only a private event without a logged-in user goes to login. Every other case opens the
        // main menu directly, without the full-banner count that EventRouter checks.
        switch (userOnEvent){
            case 0:
            case 1:
            case 2:
                RoutingManager.getInstance().openMainMenuActivity(activity);
                break;
            case 3:
                //open login within event
                RoutingManager.getInstance().openMainActivityAndLogin(activity);
                break;
        }

    }
}
