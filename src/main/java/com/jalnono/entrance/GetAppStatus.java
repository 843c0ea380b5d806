package com.jalnono.entrance;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.utilities.Preferences;

/**
 * Status of the app as the 4-bit GLOBAL_S_* / GLOBAL_M_* code of StaticResources: +8 multi-event
 * ("ismultievent" preference), +4 private app (the app-wide configuration, stored as event "-1"),
 * +2 events grouped in categories (stored event categories), +1 user logged in.
 */
public class GetAppStatus {

    private IUserRepository userRepository;
    private Context context;

    public GetAppStatus(IUserRepository userRepository, Context context) {
        this.userRepository = userRepository;
        this.context = context;
    }

    public int execute() {
        int status = 0;
        if (Preferences.getBoolean(StaticResources.SHARED_PREFERENCES_IS_MULTIEVENT, false, context)) {
            status += 8;
        }
        EventConfig appConfig = ORMConfig.getInstance(context).getConfigFromEvent(StaticResources.NO_EVENT);
        if (appConfig != null && appConfig.isEventPrivate()) {
            status += 4;
        }
        if (!ORMEvents.getInstance(context).getEventCategoryList().isEmpty()) {
            status += 2;
        }
        if (new IsUserLoggedOnApp(userRepository, context).execute()) {
            status += 1;
        }
        return status;
    }
}
