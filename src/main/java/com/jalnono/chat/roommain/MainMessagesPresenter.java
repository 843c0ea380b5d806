package com.jalnono.chat.roommain;

import android.app.Activity;
import android.content.Context;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.manager.FirebaseManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.eccore.useCases.meet.GetMeetIdFromValidURL;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.fragment.RoutingManager;

/**
 * Drives the conversation screen. The other user "organizer" is the read-only organizer channel;
 * anyone else is an attendee, whose Firebase uid gives the conversation key. from tells where
 * leaving goes: 11 the attendee detail, 13 the lead detail, 0 the chat list below this screen,
 * any other value a new chat list.
 */
public class MainMessagesPresenter {

    public static final String ORGANIZER_ID = "organizer";
    /**
     * Where a meeting opened from a chat link returns to (see MeetRouter).
     */
    public static final int MEET_FROM_CHAT = 2;

    private final String user2Id;
    private final String otherUId;
    private final Context context;
    private final IMainMessagesView view;
    private final int from;
    private final String eventId;

    public MainMessagesPresenter(String user2Id, String otherUId, Context context, IMainMessagesView view, int from) {
        this.user2Id = user2Id;
        this.otherUId = otherUId;
        this.context = context;
        this.view = view;
        this.from = from;
        this.eventId = Preferences.getString("eventId", "", context);
    }

    private boolean isOrganizerChat() {
        return ORGANIZER_ID.equals(user2Id);
    }

    public void OnViewCreated() {
        view.setUpActionBar();
        if (isOrganizerChat()) {
            view.readyForSend(ORGANIZER_ID, null);
            return;
        }
        view.setUpAttendeeChatView();
        if (otherUId != null && !otherUId.isEmpty()) {
            readyForSend(otherUId);
            return;
        }
        // The uid is not in the intent: take it from the stored attendee, or ask the platform.
        Attendee other = ORMAttendee.getInstance(context).getAttendeeInfo(user2Id);
        if (other == null) {
            return;
        }
        if (other.getUid() != null && !other.getUid().isEmpty()) {
            readyForSend(other.getUid());
            return;
        }
        ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(context, other, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int requestType) {
                Attendee attendee = (Attendee) response;
                if (attendee != null && attendee.getUid() != null && !attendee.getUid().isEmpty()) {
                    ORMAttendee.getInstance(context).update(attendee);
                    readyForSend(attendee.getUid());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private void readyForSend(String uid) {
        String meUid = FirebaseManager.getInstance().getCurrentUserUid();
        view.readyForSend(Utils.getCombinedMessagesKey(meUid, uid), uid);
    }

    /**
     * The logged user's attendee record in the current event.
     */
    public Attendee getUserAttendee() {
        return ORMAttendee.getInstance(context).getAttendeeInfoFromEvent(ORMUser.getInstance(context).getUser().getId());
    }

    public void setUpOrganizerView() {
        if (isOrganizerChat()) {
            view.setUpOrganizerView();
        }
    }

    /**
     * isShowing is whether the emoji popup is open now; it is toggled.
     */
    public void emojiKeyboardStatus(boolean isShowing) {
        view.showEmojiKeyBoard(!isShowing);
    }

    public void onMessageSent() {
        view.restoreMessageEditText();
        view.setListViewAtLastPosition();
    }

    public void onBackPressed() {
        if (from == 11) {
            Attendee other = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(user2Id, eventId);
            if (other != null) {
                RoutingManager.getInstance().openAttendeeDetailActivity(context, eventId, other, 1, null, false);
            }
        } else if (from == 13 && context instanceof Activity) {
            Attendee other = ORMAttendee.getInstance(context).getAttendeeInfoFromUserId(user2Id, eventId);
            if (other != null) {
                RoutingManager.getInstance().openLeadsDetailActivity((Activity) context, other, eventId);
            }
        } else if (from != 0) {
            RoutingManager.getInstance().openListChatActivity(context);
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * A link to a meeting opens the meeting (true); any other link opens as usual (false).
     */
    public boolean shouldInterruptLinkOnClick(String link, int position) {
        String meetId;
        try {
            meetId = new GetMeetIdFromValidURL().execute(link);
        } catch (Exception notAMeetLink) {
            return false;
        }
        view.showMeet(meetId, MEET_FROM_CHAT, user2Id, eventId);
        return true;
    }
}
