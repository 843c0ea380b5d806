/*
 * Holds the editable profile fields of the logged user as LiveData and runs the two platform calls
 * of the profile screen. The event, user and attendee ids are read from the local stores on each
 * call rather than kept, so they follow the current event. Loading and saving each open a progress
 * dialog through the view and pass the view on as listener; nothing here dismisses the dialog, so
 * the view's response handling has to.
 */
package com.jalnono.myprofile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMInfo;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.UserService;
import com.jalnono.eccore.utilities.PictureHelper;
import com.jalnono.main.R;
import com.jalnono.myprofile.useCases.UpdateAttendeeDataUseCase;

import java.io.File;

/**
 * The editable profile of the logged user in the current event. The fields are bound two-way to
 * fragment_myprofile; reading and saving answer the view (codes 38 and 18).
 */
public class MyProfileViewModel extends ViewModel {

    private final Context context;
    private final IMyProfileView view;
    private final UpdateAttendeeDataUseCase updateAttendeeData;

    /**
     * Each field is handed out as a MutableLiveData so the layout can write edits back into it;
     * updateUserData sends whatever the fields hold, null for a field never set.
     */
    private final MutableLiveData<String> firstName = new MutableLiveData<>();
    private final MutableLiveData<String> lastName = new MutableLiveData<>();
    private final MutableLiveData<String> company = new MutableLiveData<>();
    private final MutableLiveData<String> role = new MutableLiveData<>();
    private final MutableLiveData<String> website = new MutableLiveData<>();
    private final MutableLiveData<String> bio = new MutableLiveData<>();
    private final MutableLiveData<String> facebook = new MutableLiveData<>();
    private final MutableLiveData<String> linkdin = new MutableLiveData<>();
    private final MutableLiveData<String> twitter = new MutableLiveData<>();

    public MyProfileViewModel(Context context, IMyProfileView view, UpdateAttendeeDataUseCase updateAttendeeData) {
        this.context = context;
        this.view = view;
        this.updateAttendeeData = updateAttendeeData;
    }

    public MutableLiveData<String> getFirstName() {
        return firstName;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }

    public MutableLiveData<String> getCompany() {
        return company;
    }

    public MutableLiveData<String> getRole() {
        return role;
    }

    public MutableLiveData<String> getWebsite() {
        return website;
    }

    public MutableLiveData<String> getBio() {
        return bio;
    }

    public MutableLiveData<String> getFacebook() {
        return facebook;
    }

    public MutableLiveData<String> getLinkdin() {
        return linkdin;
    }

    public MutableLiveData<String> getTwitter() {
        return twitter;
    }

    /**
     * Read from ORMInfo on every call; getAttendeeId and updateUserData both depend on it.
     */
    public String getEventId() {
        return ORMInfo.getInstance(context).getCurrentEvent();
    }

    public User getCurrentUser() {
        return ORMUser.getInstance(context).getUser();
    }

    /**
     * The same lookup the registration tab treats as null when the user has no attendee record in
     * the event; the value goes to the update unchanged.
     */
    public String getAttendeeId() {
        return ORMAttendee.getInstance(context).getAttendeeId(getCurrentUser().getId(), getEventId());
    }

    /**
     * getDimension gives pixels as a float; rounding makes whole pixels, e.g. 120.6 becomes 121.
     */
    public int getImageSize() {
        return Math.round(context.getResources().getDimension(R.dimen.detail_profile_image_height));
    }

    /**
     * Reads the user's profile from the platform; the stored user is refreshed and the view gets
     * code 38.
     */
    public void requestUserData() {
        view.showProgressDialog(context.getString(R.string.retrieving_info));
        VolleyConnector.getInstance(context).addToRequestQueue(UserService.getUserInfoRequest(context, view));
    }

    /**
     * Saves the edited fields; the view gets code 18 once the platform stored them.
     */
    public void updateUserData() {
        view.showProgressDialog(context.getString(R.string.please_wait));
        // Mind the argument order: twitter comes before linkdin here, matching the use case's
        // twitter-then-linkedin parameters.
        updateAttendeeData.execute(context, getEventId(), getCurrentUser().getId(), getAttendeeId(),
                firstName.getValue(), lastName.getValue(), company.getValue(), role.getValue(), website.getValue(),
                bio.getValue(), facebook.getValue(), twitter.getValue(), linkdin.getValue(), view);
    }

    /**
     * The photo to upload: the rotated preview when there is one, otherwise the picked file turned
     * by angle degrees.
     */
    public byte[] getImageToSave(File image, int angle, Bitmap rotated, RoundImageView imageView) {
        // Either bitmap goes through the same PictureHelper.bitmapToByte packing, so the upload
        // format does not depend on where the image came from.
        Bitmap bitmap = rotated != null ? rotated : PictureHelper.getRotateImage(angle, image);
        return PictureHelper.bitmapToByte(bitmap);
    }
}
