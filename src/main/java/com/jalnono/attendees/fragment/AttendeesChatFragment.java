/*
 * Lists the event's attendees from the local table, filtered by the search word, with the
 * signed-in user left out. The list is rebuilt on resume and on each query change. A row tap
 * closes the search view and opens the chat once the attendee's chat uid is known. saveState marks
 * this screen for the host activity. The options menu reuses the core menu and shows only search.
 */
package com.jalnono.attendees.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalnono.attendees.adapter.AttendeesListAdapter;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.ECAttendeesService;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentEcattendeesBinding;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * The organizer's picker for a new chat: the event's attendees (but the user), searchable; a row
 * opens the conversation with that attendee. Back and the menu icon return to the chat list.
 */
public class AttendeesChatFragment extends BaseFragment implements IMenuIconActionBar {

    /**
     * The state LoadContentActivity reads on back to return to the chat list.
     */
    private static final int STATE_ATTENDEES_CHAT = 19;
    /**
     * The chat's "from": leaving the conversation opens the chat list.
     */
    private static final int CHAT_FROM_PICKER = 12;

    private String mEventId;
    private String searchWord = "";
    private FragmentEcattendeesBinding binding;
    private AttendeesListAdapter adapter;

    public AttendeesChatFragment() {
    }

    public static AttendeesChatFragment newInstance(String eventId) {
        AttendeesChatFragment fragment = new AttendeesChatFragment();
        Bundle args = new Bundle();
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ecattendees, container, false);
        setHasOptionsMenu(true);
        hideActionbar(false);
        // Lets the host return to the chat list on back.
        saveState(STATE_ATTENDEES_CHAT);
        // The in-layout search field is hidden; searching goes through the action bar SearchView.
        binding.attendeeSearch.setVisibility(View.GONE);
        binding.noResView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        // No hearts, so no favourite listeners are needed.
        adapter = new AttendeesListAdapter(getContext(), mEventId, false, null, null);
        binding.attendeeList.setAdapter(adapter);
        binding.attendeeList.setOnItemClickListener((parent, view, position, id) -> {
            Attendee attendee = adapter.getItem(position);
            closeSearchView(sv);
            openChat(attendee);
        });
        return binding.getRoot();
    }

    /**
     * The conversation needs the attendee's chat (Firebase) uid, which is fetched and stored first
     * when it is not known yet.
     */
    private void openChat(final Attendee attendee) {
        final Context context = getContext();
        // Both the reply and an error open the chat; a non-null reply is stored first, so the
        // local attendee record is updated before the chat starts.
        ECAttendeesService.handleRequestAttendeeFirebaseInfoIfNeeded(context, attendee, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int requestType) {
                if (response != null) {
                    ORMAttendee.getInstance(context).update((Attendee) response);
                }
                RoutingManager.getInstance().openChatActivity(context, attendee.getUser_id(), mEventId, CHAT_FROM_PICKER);
            }

            @Override
            public void onError(String error) {
                RoutingManager.getInstance().openChatActivity(context, attendee.getUser_id(), mEventId, CHAT_FROM_PICKER);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);
        // Only search is offered; the shared menu's filter is hidden.
        menu.findItem(R.id.s_action_filter).setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.s_action_search);
        searchItem.setVisible(true);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setActionBarStyle(mEventId, getContext());
        setTitle("chats", mEventId, actionBar, 1);
        setMenuIcon(actionBar, this);
        sv = (SearchView) searchItem.getActionView();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves submit to the SearchView's own handling; filtering already happens
                // on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchWord = newText;
                refresh();
                return false;
            }
        });
        setSearchView(sv, mEventId);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        User user = ORMUser.getInstance(getContext()).getUser();
        ArrayList<Attendee> attendees = new ArrayList<>();
        for (Attendee attendee : ORMAttendee.getInstance(getContext()).getAttendeesList(mEventId, searchWord)) {
            // With no signed-in user, everyone is kept; otherwise a user id of "5" drops the
            // attendee whose user_id is "5".
            if (user == null || !user.getId().equals(attendee.getUser_id())) {
                attendees.add(attendee);
            }
        }
        adapter.refresh(attendees);
        // Shows the no-results view when nothing is left.
        binding.noResView.setVisibility(attendees.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no destroyed views.
        binding = null;
    }

    @Override
    public void onMenuClicked() {
        RoutingManager.getInstance().openListChatActivity(getContext());
        // Finishes the host so it does not stay under the chat list.
        getActivity().finish();
    }
}
