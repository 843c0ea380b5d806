/*
 * Shows all sponsors of an event, with a header row before each run of one category and a heart
 * that toggles a sponsor as a favourite. refresh groups the given list with formattedSectionList
 * into mSponsorList, and the favourite ids cached in mSessionFavourite decide which heart each row
 * shows. A tap adds or removes the favourite locally when offline, or queues a like or unlike
 * request when online. onResponse applies the server result to FavoriteManager, and refreshFavs
 * reloads the id cache and redraws. The heart is visible only when the user's status for the event
 * is 2 and the event's privileges allow favourites.
 */
package com.jalnono.sponsors.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMSponsors;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Sponsor;
import com.jalnono.eccore.services.LikeService;
import com.jalnono.main.R;
import com.jalnono.main.fragment.RoutingManager;

import java.util.ArrayList;

/**
 * A list adapter for sponsors grouped by category
 */
public class SponsorsListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike,
        IUserRegistrationBack {
    private Context mContext;
    private int status;
    private LayoutInflater mInflater;
    private DatabaseHandler mDatabaseHandler;
    /**
     * Handed to getPostLikeRequest with each like request in place of this adapter.
     */
    private IUserRegistrationBack mListenerUserBack;
    private ArrayList<Sponsor> mSponsorList = new ArrayList<>();
    private String mEventID = "";
    private VolleyResponseListenerLike mListener;
    /**
     * Category id of the previous sponsor while formattedSectionList runs; reset to empty at the
     * start of each call.
     */
    private String currentCategory = "";

    //favorites
    private ArrayList<String> mSessionFavourite = new ArrayList<>();
    private int mWitdhScreenSize;
    private DatabaseHandler database;

    /**
     * Class Constructor
     *
     * @param context   context where is the list.
     * @param sectionID event ID.
     */
    public SponsorsListAdapter(Context context, String sectionID, int witdhScreenSize,
                               IUserRegistrationBack listenerBack) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEventID = sectionID;
        this.mDatabaseHandler = new DatabaseHandler(mContext);
        // Fills mSessionFavourite before any row is drawn; that list is created where it is
        // declared, so it is not null here.
        this.refreshFavs();
        this.mListener = this;
        this.mListenerUserBack = listenerBack;
        this.mWitdhScreenSize = witdhScreenSize;
        // The user's status for this event is read once; getView shows the heart only when it
        // equals 2.
        status = ORMUser.getInstance(mContext).statusOfUserForThisEvent(sectionID, mContext);
    }

    /**
     * Method for populating a listview with category sections.
     *
     * @param data sponsors to group
     */
    public ArrayList<Sponsor> formattedSectionList(ArrayList<Sponsor> data) {
        ArrayList<Sponsor> formattedData = new ArrayList<>();
        currentCategory = "";
        // When the event has no categories, the input list itself is returned unchanged, with no
        // headers.
        if (ORMSponsors.getInstance(mContext).getSponsorCategories(mEventID).size() > 0) {
            // Headers are added per run, so the input must be grouped by category: A, A, B gives
            // [header A, a1, a2, header B, b1], but A, B, A gives header A twice.
            for (Sponsor s : data) {
                Sponsor sponsorTemp;
                // The empty marker starts the first run; a sponsor with an empty category id
                // leaves it empty, so the next sponsor opens a new header too.
                if (currentCategory.equals("")) {
                    sponsorTemp = new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(s.getCategoryId()), true);

                    formattedData.add(sponsorTemp);
                    formattedData.add(s);

                } else {

                    if (s.getCategoryId().equals(currentCategory)) {
                        formattedData.add(s);
                    } else {
                        sponsorTemp = new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(s.getCategoryId()), true);
                        formattedData.add(sponsorTemp);
                        formattedData.add(s);
                    }

                }

                currentCategory = s.getCategoryId();
            }
        } else {
            return data;
        }

        return formattedData;
    }

    @Override
    public int getCount() {
        return mSponsorList.size();
    }

    @Override
    public Sponsor getItem(int i) {
        return mSponsorList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the sponsor's hash code, so it is only as stable as Sponsor.hashCode.
        return mSponsorList.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Sponsor s = getItem(i);
        // A new row is inflated on each call, so no visibility or image state carries over from
        // another position.
        view = mInflater.inflate(R.layout.item_sponsor_view, null);
        ImageView logoSponsor = view.findViewById(R.id.sponsor_image);
        TextView title = view.findViewById(R.id.sponsor_tittle);
        CustomImageView favouriteIcon = view.findViewById(R.id.sponsor_favourite);
        RelativeLayout sponsorLayout = view.findViewById(R.id.rl_sponsor_title);
        TextView sponsorSectionLayout = view.findViewById(R.id.sponsor_section_tittle);
        sponsorSectionLayout.setBackground(Styles.getInstance().getShapeColorEvent(mEventID));
        sponsorSectionLayout.setTextColor(Styles.getInstance().getPrimaryColor(mEventID));
        sponsorSectionLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);


        //if is a section, show the category title
        if (s.isSection()) {
            sponsorSectionLayout.setVisibility(View.VISIBLE);
            sponsorSectionLayout.setText(s.getTitle());
            sponsorLayout.setVisibility(View.GONE);

            // A header whose category name is empty is hidden too, so that row shows neither part.
            if(s.getTitle().equals("")){
                sponsorSectionLayout.setVisibility(View.GONE);
            }

        } else {
            sponsorSectionLayout.setVisibility(View.GONE);
            sponsorLayout.setVisibility(View.VISIBLE);
        }


        // Visible favorite icon by privileges
        if(status==2) {
            favouriteIcon.setVisibleByPrivileges
                    (getEventPrivileges(mEventID, mContext).getFavs());
        }else{
            favouriteIcon.setVisibility(View.GONE);
        }


        //favourite icon state for this sponsor
        if(mSessionFavourite.contains(s.getId())) {
            favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp), mEventID);
        }else {
            favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp), mEventID);
        }


        // The tag carries this row's sponsor to the click listener.
        favouriteIcon.setTag(s);
        favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sponsor sponsor = (Sponsor) view.getTag();

                boolean isOnline= Utils.isOnline(view.getContext());

                //sponsor id to add/remove
                String idSponsor = sponsor.getId();


                //check that it's a favourite and unregister
                Boolean isFavourite =FavoriteManager
                        .getInstance(view.getContext())
                        .isFavouriteSponsor(idSponsor);


                // At tap time the code asks FavoriteManager, not the cache; Boolean.TRUE.equals
                // treats a null answer as not a favourite, which takes the add branch.
                if (Boolean.TRUE.equals(isFavourite)) {
                    //unregister it on the server
                    if(isOnline) {
                        // Online unlike: request id 5 brings the answer to onResponse, which
                        // removes the favourite locally. The cache refresh at the end of this
                        // listener runs before the server answers, so the heart keeps its old
                        // state until then.
                        VolleyConnector.getInstance(view.getContext()).addToRequestQueue
                                (LikeService.getDeleteLikeRequest(view.getContext(), mListener, idSponsor,
                                        "https://events.example/api/v2/users/%s/like_sponsor/%s", 5));
                    }
                    else {
                        // Offline unlike is applied locally at once with the "2" value and
                        // redrawn; the refresh after the if block then runs a second time.
                        FavoriteManager.getInstance(view.getContext())
                                .removeSponsorFromFavorites(idSponsor, "2");
                        refreshFav();
                    }
                } else {
                    //is offline, register locally
                    if(!isOnline){
                        // Offline like is stored locally with the "1" value and appears after the
                        // refresh at the end of the listener.
                        FavoriteManager.getInstance(view.getContext())
                                .addSponsorToFavorites(idSponsor, "1");
                    }
                    else {
                        // Online like: request id 4 routes the answer to onResponse, which adds
                        // the favourite with "0"; mListenerUserBack goes along with the request.
                        VolleyConnector.getInstance(view.getContext()).addToRequestQueue
                                (LikeService.getPostLikeRequest(mEventID, view.getContext(), mListener,
                                        idSponsor, "https://events.example/api/v2/users/%s/like_sponsor/%s",
                                        4, mListenerUserBack));
                    }


                }


                //refresh favourites
                refreshFav();

            }
        });


        title.setText(s.getTitle());
        title.setMaxLines(2);
        // A missing image, or one equal to the bare base address, hides the logo instead of
        // loading it with Glide.
        if (s.getImage()!=null && !s.getImage().equals("https://events.example")) {
            Glide.with(mContext).load("" + s.getImage()).into(logoSponsor);
        } else{
            logoSponsor.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onError(String errorString) {
    }

    @Override
    public void onResponse(Object response, int idRequest, String moduleID) {
        FavoriteManager manager =FavoriteManager.getInstance(mContext);

        switch (idRequest){
            case 5:
                manager.removeSponsorFromFavorites(moduleID);
                break;

            case 4:
                manager.addSponsorToFavorites(moduleID, "0");
                break;
        }

        // Reloads the cached ids so the hearts show the state after the server's answer.
        refreshFavs();
    }

    @Override
    public void onUserRegistrationRequest(Context context) {
        // Login is opened with the adapter's own context rather than the one passed in.
        RoutingManager.getInstance().openMainActivityAndLogin(mContext);
    }

    @Override
    public void onUserRegistrationRequestWithEventId(Context context, String eventID) {

    }

    /**
     * Method that refresh  data on adapter with new sponsors list
     *
     * @param sectionList sponsors new list to replace previous
     */
    public void refresh(ArrayList<Sponsor> sectionList) {
        // The row list is replaced whole, then refreshFavs reloads the ids and notifies the view,
        // so the new rows are drawn with current hearts.
        mSponsorList = new ArrayList<>();
        mSponsorList.addAll(formattedSectionList(sectionList));
        refreshFavs();
    }

    /**
     * Reloads favourite ids and redraws; if the cache is null, the reload is skipped but the
     * redraw still happens.
     */
    public void refreshFav() {
        if (mSessionFavourite != null) {
            mSessionFavourite.clear();
            ArrayList<String> favs=FavoriteManager
                    .getInstance(mContext)
                    .getFavouriteSponsorsAsArray();
            mSessionFavourite.addAll(favs);
        }

        notifyDataSetChanged();
    }

    /**
     * Does the same reload as refreshFav, but a null cache is replaced with an empty list instead
     * of being left null.
     */
    public void refreshFavs() {
        //populate favourites
        if (mSessionFavourite != null) {
            mSessionFavourite.clear();
            ArrayList<String> favs=FavoriteManager
                    .getInstance(mContext)
                    .getFavouriteSponsorsAsArray();
            mSessionFavourite.addAll(favs);
        } else {
            //create the list if missing
            mSessionFavourite = new ArrayList<>();
        }

        notifyDataSetChanged();
    }
}
