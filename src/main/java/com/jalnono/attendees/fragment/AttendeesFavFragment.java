package com.jalnono.attendees.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jalnono.attendees.adapter.AttendeesListAdapter;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentEcattendeesBinding;
import com.jalnono.main.fragment.RoutingManager;

import com.jalnono.eccore.manager.FavoriteManager;

import java.util.ArrayList;

/**
 * The favourites page of the attendee directory: the attendees of the event the user marked as
 * favourite. Un-marking one removes its row.
 */
public class AttendeesFavFragment extends BaseFragment implements VolleyResponseListenerLike, IUserRegistrationBack {

    private String mEventId;
    private FragmentEcattendeesBinding binding;
    private AttendeesListAdapter adapter;

    public AttendeesFavFragment() {
    }

    public static AttendeesFavFragment newInstance(String eventId) {
        AttendeesFavFragment fragment = new AttendeesFavFragment();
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
        binding.attendeeSearch.setVisibility(View.GONE);
        binding.noResView.setColor(Styles.getInstance().getPrimaryColor(mEventId));
        adapter = new AttendeesListAdapter(getContext(), mEventId, true, this, this);
        binding.attendeeList.setAdapter(adapter);
        binding.attendeeList.setOnItemClickListener((parent, view, position, id) ->
                RoutingManager.getInstance().openAttendeeDetailActivity(view.getContext(), mEventId, adapter.getItem(position), 1, null, false));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Reloads the favourite attendees; does nothing before the page's view exists.
     */
    public void refresh() {
        if (binding == null) {
            return;
        }
        ArrayList<Attendee> favourites = new ArrayList<>();
        ORMAttendee ormAttendee = ORMAttendee.getInstance(getContext());
        for (String userId : getDatabaseHandler(getContext()).getMyAttendeeString()) {
            Attendee attendee = ormAttendee.getAttendeeInfoFromUserId(userId, mEventId);
            if (attendee != null) {
                favourites.add(attendee);
            }
        }
        adapter.refresh(favourites);
        binding.noResView.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResponse(Object response, int requestType, String id) {
        // As on the attendee's detail: 6 followed, 7 unfollowed; kept locally by user id.
        if (requestType == 6) FavoriteManager.getInstance(getContext()).addAttendeeToFavorites(id, "0");
        else if (requestType == 7) FavoriteManager.getInstance(getContext()).removeAttendeeFromFavorites(id);
        refresh();
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventId) {
        RoutingManager.getInstance().openMainActivityAndLogin(context);
    }
}
