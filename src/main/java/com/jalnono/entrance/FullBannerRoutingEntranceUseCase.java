package com.jalnono.entrance;

import android.app.Activity;

import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Enters the current event the way EventRouter does after an event is picked: a private event
 * without a logged-in user goes to login; otherwise the event's full banner is shown first when it
 * has one, else the main menu opens.
 */
public class FullBannerRoutingEntranceUseCase {

    private Activity activity;
    private IUserRepository userRepository;

    public FullBannerRoutingEntranceUseCase(Activity activity, IUserRepository userRepository) {
        this.activity = activity;
        this.userRepository = userRepository;
    }

    public void execute() {
        String eventId = ORMInfo.getInstance(activity).getCurrentEvent();
        boolean logged = new IsUserLoggedOnApp(userRepository, activity).execute();
        EventConfig eventConfig = ORMConfig.getInstance(activity).getConfigFromEvent(eventId);
        boolean isPrivate = eventConfig != null && eventConfig.isEventPrivate();

        // Same codes as EventRouter: 0 public with login, 1 public without, 2 private with login,
        // 3 private without.
        int userOnEvent;
        if (isPrivate) {
            userOnEvent = logged ? 2 : 3;
        } else {
            userOnEvent = logged ? 0 : 1;
        }
        if (userOnEvent == 3) {
            RoutingManager.getInstance().openMainActivityAndLogin(activity);
            return;
        }
        int countBannersFullType = ORMBanner.getInstance(activity).getCountBannerWithType(eventId, "full");
        if (countBannersFullType > 0) {
            RoutingManager.getInstance().openFullBanner(activity, eventId, userOnEvent);
        } else {
            RoutingManager.getInstance().openMainMenuActivity(activity);
        }
    }
}
