/*
 * Keeps the starred attendees page state in LiveData. The brand colours are read once, in the
 * constructor. initialize starts following who is online and loads the starred list; each answer
 * stores its list and calls publish. publish rebuilds every row from the latest starred list, the
 * online ids, the search text and the favourite flags, so a search, reload, toggle or presence
 * update each re-derives the whole list. The active flag keeps publish silent before initialize
 * and after destroy.
 */
package com.jalnono.attendees.starred;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.useCases.attendees.BrandColorsData;
import com.jalnono.eccore.useCases.attendees.GetAllStarredAttendeesUseCase;
import com.jalnono.eccore.useCases.attendees.GetEventBrandColorsUseCase;
import com.jalnono.eccore.useCases.attendees.ToggleFavouriteUserUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State of the starred attendees page: the starred attendees matching the search text, each with
 * its online and favourite flags, and the event's brand colors (known from construction).
 */
public class StarredAttendeesViewModel extends ViewModel {

    private final GetAllStarredAttendeesUseCase getAllStarredAttendees;
    private final GetAllUsersOnlineUseCase getAllUsersOnline;
    private final ToggleFavouriteUserUseCase toggleFavouriteUser;

    /**
     * Starts with an empty list, so observers see no rows rather than null before the first load.
     */
    private final MutableLiveData<List<StarredAttendeeData>> attendees = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<BrandColorsData> brandColors = new MutableLiveData<>();

    private ArrayList<Attendee> starred = new ArrayList<>();
    private ArrayList<String> onlineUserIds = new ArrayList<>();
    private String searchText = "";
    /**
     * False until initialize runs and again after destroy. publish checks it first.
     */
    private boolean active;

    public StarredAttendeesViewModel(GetAllStarredAttendeesUseCase getAllStarredAttendees,
                                     GetAllUsersOnlineUseCase getAllUsersOnline,
                                     ToggleFavouriteUserUseCase toggleFavouriteUser,
                                     GetEventBrandColorsUseCase getEventBrandColors) {
        this.getAllStarredAttendees = getAllStarredAttendees;
        this.getAllUsersOnline = getAllUsersOnline;
        this.toggleFavouriteUser = toggleFavouriteUser;
        brandColors.setValue(getEventBrandColors.execute());
    }

    public LiveData<List<StarredAttendeeData>> getAttendees() {
        return attendees;
    }

    public LiveData<BrandColorsData> getBrandColors() {
        return brandColors;
    }

    /**
     * Starts following who is online, then loads the list.
     */
    public void initialize() {
        active = true;
        getAllUsersOnline.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // Each presence answer replaces the whole id list.
                onlineUserIds = (ArrayList<String>) data;
                publish();
            }

            @Override
            public void onError(String error) {
            }
        });
        // Runs after the presence subscription has started. The two answers can arrive in either
        // order, because publish uses whatever it holds at that moment.
        reload();
    }

    public void reload() {
        getAllStarredAttendees.execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                starred = (ArrayList<Attendee>) data;
                publish();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void search(String text) {
        // Null becomes an empty string, so lowercasing in publish cannot fail, and an empty search
        // shows everyone.
        searchText = text == null ? "" : text;
        publish();
    }

    public void toggleFavourite(StarredAttendeeData attendee) {
        toggleFavouriteUser.execute(attendee.getUserId(), new IRepositoryResponse() {
            @Override
            public void onResponse(Object data, int code) {
                // The reply only triggers a repaint. The new flag is read back through isFavourite
                // while the rows are rebuilt.
                publish();
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * The page's view is gone: later answers no longer publish.
     */
    public void destroy() {
        active = false;
    }

    private void publish() {
        if (!active) {
            return;
        }
        // Lowercased once with the default locale, which is the same locale contains uses for each
        // field. For example, "acme" matches the company "ACME Corp".
        String search = searchText.toLowerCase(Locale.getDefault());
        List<StarredAttendeeData> rows = new ArrayList<>();
        for (Attendee a : starred) {
            String name = a.getFullName();
            // With a non-empty search, an attendee is kept if the name, company or role contains
            // it.
            if (!search.isEmpty() && !(contains(name, search) || contains(a.getCompany(), search) || contains(a.getRole(), search))) {
                continue;
            }
            rows.add(new StarredAttendeeData(a.getId(), a.getUser_id(), name, a.getRole(), a.getCompany(), a.getPhoto_url(),
                    a.getInitials(), a.isConfirmed(), onlineUserIds.contains(a.getUser_id()),
                    toggleFavouriteUser.isFavourite(a.getUser_id())));
        }
        // postValue can be called from any thread, which matters because publish runs inside
        // repository callbacks.
        attendees.postValue(rows);
    }

    private static boolean contains(String value, String search) {
        // A null field never matches.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(search);
    }
}
