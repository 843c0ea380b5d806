/*
 * Backs the exhibitor detail screen. It reads notes, media, staff, sessions, banners and the user
 * from local ORM tables and exposes UI flags as LiveData. requestExhibitorFiles queues a network
 * request with this object as listener; the files response hides the progress dialog and re-reads
 * local media to set showmedia, and every two-argument response sets refreshAdapters. getStaffList
 * and refreshFavs also write LiveData with setValue, so they, like the callbacks, must run on the
 * main thread.
 */
package com.jalnono.exhibitors.viewModels;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.components.items.DetailItem;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMAttendee;
import com.jalnono.eccore.database.ORMBanner;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMMedia;
import com.jalnono.eccore.database.ORMNotes;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.BannerManager;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Attendee;
import com.jalnono.eccore.model.Banner;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.model.Files;
import com.jalnono.eccore.model.Note;
import com.jalnono.eccore.model.SessionPonent;
import com.jalnono.eccore.model.StaffMember;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.FilesService;

import java.util.ArrayList;

public class ExhibitorDetailActivityViewModel implements VolleyResponseListener, VolleyResponseListenerLike {

    private Context context;
    private Exhibitor exhibitor;
    private String eventId;
    /**
     * Written only by refreshFavs.
     */
    private MutableLiveData<Boolean> isFavourite = new MutableLiveData<Boolean>();
    /**
     * True when the local media list for this exhibitor is non-empty at the time the files
     * response arrives.
     */
    private MutableLiveData<Boolean> showmedia = new MutableLiveData<Boolean>();
    /**
     * Set as a side effect of getStaffList, so it has no value until that method has run.
     */
    private MutableLiveData<Boolean> showStaff = new MutableLiveData<Boolean>();
    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<Boolean>();
    /**
     * Set to true on every two-argument onResponse, whatever the request code.
     */
    private MutableLiveData<Boolean> refreshAdapters = new MutableLiveData<Boolean>();

    public ExhibitorDetailActivityViewModel(Context context, String eventId, Exhibitor exhibitor){
        this.context = context;
        this.eventId = eventId;
        this.exhibitor = exhibitor;
    }

    public ArrayList<String> getAllNotes(){
        return ORMNotes.getInstance(context).getResourcesWithNotes("exhibitor");
    }

    public Attendee getAttendee(final StaffMember member){
        // Appending "" turns the attendee id into its decimal string, e.g. 42 becomes "42", for a
        // lookup scoped to this event.
        return ORMAttendee.getInstance(context).getAttendeeById(member.getAttendeeId() + "", eventId);

    }

    public Banner getBanner(String bannerId){
        return ORMBanner.getInstance(context).getBannerById(bannerId);
    }

    public LiveData<Boolean> getHideProgressDialog(){
        return hideProgressDialog;
    }

    public ArrayList<Files> getMedia(){
        // Uses the same resource code 3 that requestExhibitorFiles passes to FilesService.
        return ORMMedia.getInstance(context).getMediaFromResource(3, exhibitor.getId());
    }

    public Note getNote(){
        return ORMNotes.getInstance(context).getNoteByResourceId(exhibitor.getId(),"exhibitor");
    }

    public LiveData<Boolean> getRefreshAdapters(){
        return refreshAdapters;
    }

    public ArrayList<SessionPonent> getSessions(){
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        // A new DatabaseHandler is created on each call; the exhibitor id is passed as the second
        // argument, after an empty string.
        return databaseHandler.getSessionBySpeaker("",exhibitor.getId());
    }

    public LiveData<Boolean> getShowmedia(){
        return showmedia;
    }

    public ArrayList<StaffMember> getStaffList(){
        ArrayList<StaffMember> members =  ORMExhibitor.getInstance(context).getStandStaffMembers(eventId, exhibitor.getId());
        // A null or empty list sets showStaff to false, but the list, even null, is still
        // returned, so callers must handle null.
        if(members!=null && members.size()>0) {
            showStaff.setValue(true);
        }
        else
            showStaff.setValue(false);
        return members;
    }

    public User getUser(){
        return ORMUser.getInstance(context).getUser();
    }

    public LiveData<Boolean> getisFavourite(){
        return isFavourite;
    }

    public LiveData<Boolean> getshowStaff(){
        return showStaff;
    }

    /**
     * Does nothing, so a failed files request leaves hideProgressDialog unset.
     */
    @Override
    public void onError(String error) {

    }

    @Override
    public void onResponse(Object obj, int request) {
        // 25: response of the exhibitor files request
        if(request == 25 ){
            hideProgressDialog.setValue(true);
            // Re-queries the local media store when the response arrives; the response object
            // itself is not read.
            showmedia.setValue(getMedia().size() != 0);
        }
        // Outside the if, so responses with any request code trigger an adapter refresh.
        refreshAdapters.setValue(true);
    }

    /**
     * The three-argument callback leaves all LiveData unchanged.
     */
    @Override
    public void onResponse(Object obj, int request, String error) {

    }

    public void refreshFavs(DetailItem item, FavoriteManager manager){
        // A null item returns before isFavourite is touched, keeping its last value.
        if(item==null)
            return;
        isFavourite.setValue(manager.isFavouriteExhibitors(exhibitor.getId()));
    }

    public void requestExhibitorFiles() {
        // Passes this as the listener, so the result comes back to onResponse or onError in this
        // class.
        VolleyConnector.getInstance(context).addToRequestQueue(FilesService.getRequest(context,this, eventId, exhibitor.getId(), 3));
    }

    public void startBannerService(RelativeLayout bannerLayout, LinearLayout contentLayout, ScrollView scrollView){
        BannerManager bannerManager = BannerManager.getInstance(context);
        // The banner, content and scroll views go to the BannerManager instance obtained for this
        // context.
        bannerManager.startService(bannerLayout, contentLayout, scrollView);
    }
}
