/*
 * Supplies StarredAttendeesViewModel with four use cases: loading starred attendees, loading
 * online users, toggling a favourite, and reading the event's brand colors. The factory holds them
 * and passes them to the ViewModel's constructor each time create is called.
 */
package com.jalnono.attendees.starred;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnono.eccore.useCases.attendees.GetAllStarredAttendeesUseCase;
import com.jalnono.eccore.useCases.attendees.GetEventBrandColorsUseCase;
import com.jalnono.eccore.useCases.attendees.ToggleFavouriteUserUseCase;
import com.jalnono.eccore.useCases.useronline.GetAllUsersOnlineUseCase;

public class StarredAttendeesViewModelFactory implements ViewModelProvider.Factory {
    private final ToggleFavouriteUserUseCase toggleFavouriteUser;
    private final GetAllStarredAttendeesUseCase getAllAttendeeStarred;
    private final GetEventBrandColorsUseCase getEventBrandColors;
    private final GetAllUsersOnlineUseCase getAllUsersOnline;

    /**
     * The parameter order here differs from the field order; create passes the fields in this
     * constructor's order, and that order must match the ViewModel's constructor.
     */
    public StarredAttendeesViewModelFactory(
            GetAllStarredAttendeesUseCase getAllAttendeeStarred,
            GetAllUsersOnlineUseCase getAllUsersOnline,
            ToggleFavouriteUserUseCase toggleFavouriteUser,
            GetEventBrandColorsUseCase getEventBrandColors
    ) {
        this.getAllAttendeeStarred = getAllAttendeeStarred;
        this.getAllUsersOnline = getAllUsersOnline;
        this.toggleFavouriteUser = toggleFavouriteUser;
        this.getEventBrandColors = getEventBrandColors;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored, and a StarredAttendeesViewModel is always built; the unchecked
        // cast means that a request for any other class fails with a ClassCastException where the
        // caller uses the result.
        return (T) new StarredAttendeesViewModel(
                getAllAttendeeStarred,
                getAllUsersOnline,
                toggleFavouriteUser,
                this.getEventBrandColors
        );
    }
}
