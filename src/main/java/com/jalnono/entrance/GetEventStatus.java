package com.jalnono.entrance;

import android.content.Context;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IConfigEventRepository;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.EventConfig;
import com.jalnono.eccore.utilities.Preferences;

/**
 * Status of the current event as a GLOBAL_EVENT_* code of StaticResources: 0/1 when no event is
 * selected (without/with a logged-in user), else 4 + 2 when logged in + 1 when the event is
 * private (4, 5, 6, 7).
 */
public class GetEventStatus {

    private IUserRepository userRepository;
    private IConfigEventRepository configEventRepository;
    private Context context;

    public GetEventStatus(IUserRepository userRepository, IConfigEventRepository configEventRepository, Context context) {
        this.userRepository = userRepository;
        this.configEventRepository = configEventRepository;
        this.context = context;
    }

    public int execute() {
        boolean logged = new IsUserLoggedOnApp(userRepository, context).execute();
        String eventId = Preferences.getString(StaticResources.SHARED_PREFERENCES_EVENTIDCHOOSED, "", context);
        if (eventId == null || eventId.equals("") || eventId.equals("-1")) {
            return logged ? StaticResources.GLOBAL_EVENT_NOT_SELECTED_LOGGIN : StaticResources.GLOBAL_EVENT_NOT_SELECTED;
        }
        EventConfig config = configEventRepository.getConfigFromRepository(eventId);
        boolean isPrivate = config != null && config.isEventPrivate();
        if (logged) {
            return isPrivate ? StaticResources.GLOBAL_EVENT_SELECTED_LOGGIN_PR : StaticResources.GLOBAL_EVENT_SELECTED_LOGGIN_PU;
        }
        return isPrivate ? StaticResources.GLOBAL_EVENT_SELECTED_NOT_LOGGIN_PR : StaticResources.GLOBAL_EVENT_SELECTED_NOT_LOGGIN_PU;
    }
}
