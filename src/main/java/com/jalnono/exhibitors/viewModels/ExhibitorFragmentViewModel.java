/*
 * Backs the exhibitor list screen for one event. It reads exhibitors from ORMExhibitor, sends
 * network requests, and turns their callbacks into LiveData flags. serviceCall, only when online,
 * queues the exhibitor and exhibitor-filter requests with this object as listener. Every callback
 * hides the progress dialog; onResponse also signals a list refresh for request codes 7 and 43, or
 * shows a menu item for 39. requestExhibitorsLike queues a cached likes request whose listener
 * ignores results, so it changes no LiveData.
 */
package com.jalnono.exhibitors.viewModels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.CustomStringRequestContext;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.eccore.services.ExhibitorFilterService;
import com.jalnono.eccore.services.ExhibitorService;
import com.jalnono.eccore.services.LikeService;

import java.util.ArrayList;
import java.util.HashMap;

public class ExhibitorFragmentViewModel implements VolleyResponseListener, VolleyResponseListenerLike {

    private Context context;
    private String mEventId;
    /**
     * Set to true by every listener callback, including errors.
     */
    private MutableLiveData<Boolean> hideProgressDialog = new MutableLiveData<Boolean>();
    /**
     * Set by the responses with request codes 7 and 43.
     */
    private MutableLiveData<Boolean> refreshExhibitorList = new MutableLiveData<Boolean>();
    /**
     * Set only by the response with request code 39.
     */
    private MutableLiveData<Boolean> showMenuItem = new MutableLiveData<Boolean>();


    public ExhibitorFragmentViewModel(Context context, String mEventId){
        this.context = context;
        this.mEventId = mEventId;
    }

    public ArrayList<Exhibitor> getExhibitorList(HashMap<String,ArrayList<String>> categoriesDates, String orderColumn, String order_mode){
        return ORMExhibitor.getInstance(context).getExhibitorsList(this.mEventId,categoriesDates,orderColumn,order_mode);
    }

    public ArrayList<Exhibitor> getExhibitorListBySearchWord(HashMap<String,ArrayList<String>> categoriesDates){
        // Searches with an empty search word, limited to this event and the given category
        // filters.
        return ORMExhibitor.getInstance(context).getExhibitorsListBySearchWord("",this.mEventId,categoriesDates);
    }

    public LiveData<Boolean> getHideProgressDialog(){
        return hideProgressDialog;
    }

    public LiveData<Boolean> getRefreshExhibitorList(){
        return refreshExhibitorList;
    }

    public LiveData<Boolean> getShowMenuItem(){
        return showMenuItem;
    }

    @Override
    public void onError(String error) {
        // Errors also hide the dialog, so the screen does not stay blocked when a request fails.
        hideProgressDialog.setValue(true);
    }

    @Override
    public void onResponse(Object obj, int request) {
        hideProgressDialog.setValue(true);
        // Any other request code only hides the progress dialog.
        switch(request){
            case 7:
                refreshExhibitorList.setValue(true);
                break;
            case 39:
                showMenuItem.setValue(true);
                break;
            case 43:
                refreshExhibitorList.setValue(true);
                break;
        }
    }

    @Override
    public void onResponse(Object obj, int request, String error) {
        hideProgressDialog.setValue(true);
    }

    public void requestExhibitorsLike() {
        // The anonymous listener is empty, so the likes response changes no state in this view
        // model.
        CustomStringRequestContext request = LikeService.getCachedExhibitorsRequest(context, new VolleyResponseListener() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onResponse(Object obj, int request) {

            }
        }, mEventId);
        // A null request is skipped rather than queued.
        if(request != null) {
            VolleyConnector.getInstance(context).addToRequestQueue(request);
        }
    }

    public void serviceCall(){
        // When offline nothing is queued and no callback fires, so hideProgressDialog is not set
        // by this call.
        boolean isOnline = Utils.isOnline(context);
        if(isOnline){
            // Both requests use this object as listener, so their results arrive in onResponse or
            // onError here.
            VolleyConnector.getInstance(context).getRequestQueue().add(ExhibitorService.getShortRequest(context,this, mEventId));
            VolleyConnector.getInstance(context).getRequestQueue().add(ExhibitorFilterService.getRequest(context,this, mEventId));
        }
    }

}
