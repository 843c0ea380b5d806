package com.jalnono.chat.roomlist;

import android.content.Context;
import android.view.Menu;

import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.User;
import com.jalnono.main.R;

/**
 * Sets up the chat room list screen and decides whether the user may start chats with any
 * attendee (an organizer: chat rights in the event and all-chats enabled in this build).
 */
public class MainListRoomPresenter {

    private final String eventId;
    private final Context context;
    private final IMainListRoomView view;

    public MainListRoomPresenter(String eventId, Context context, IMainListRoomView view) {
        this.eventId = eventId;
        this.context = context;
        this.view = view;
    }

    public void OnViewCreated() {
        view.setUpActionBar();
        view.setUpBanner();
        view.initListView();
        view.setFirebaseAnalitics();
    }

    public void doShowAllChats(Menu menu) {
        view.showAllChats(menu, isOrganizer());
    }

    private boolean isOrganizer() {
        User user = ORMUser.getInstance(context).getUser();
        return user != null
                && context.getResources().getBoolean(R.bool.allchats)
                && ORMAttendee.getInstance(context).hasAttendeeRightForChat(user.getId(), eventId);
    }
}
