/*
 * Shows an event's favourite sponsors, with a header row before each run of sponsors that share a
 * category, and lets the user remove them from favourites. refresh passes a sponsor list through
 * formattedSectionList into the sponsors field, which getCount, getItem and getView read. Tapping
 * a heart either queues a server delete, whose success arrives through onResponse, or, when
 * offline, removes the favourite locally. Both paths reload favourites from ORMSponsors with the
 * stored category filter and call refresh again.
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
 * A list adapter for favourite sponsors grouped by category
 */
public class SponsorsFavListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike, IUserRegistrationBack {
    private Context mContext;
    private int status;
    private LayoutInflater mInflater;
    /**
     * Rows currently shown, headers included; the list stays empty until refresh is called.
     */
    ArrayList<Sponsor> sponsors = new ArrayList<>();
    private String mEventID = "";
    /**
     * Category filter reused on every reload from ORMSponsors, so the list keeps the same filter
     * after a favourite is removed.
     */
    private String resultFilter;
    /**
     * Set to this adapter, so LikeService requests report back to onResponse and onError here.
     */
    private VolleyResponseListenerLike mListener;
    /**
     * Category id of the previous sponsor while formattedSectionList runs; reset to empty at the
     * start of each call.
     */
    private String actualCat = "";

    /**
     * Class Constructor
     *
     * @param context   context where is the list.
     * @param sectionID event ID.
     * @param filter    category filter applied to the list.
     */
    public SponsorsFavListAdapter(Context context, String sectionID, String filter) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mEventID = sectionID;
        this.mListener = this;
        this.resultFilter = filter;
        status = ORMUser.getInstance(mContext).statusOfUserForThisEvent(sectionID, mContext);
    }

    /**
     * Method for populating a listview with category sections.
     *
     * @param data sponsors to group
     */
    public ArrayList<Sponsor> formattedSectionList(ArrayList<Sponsor> data) {
        ArrayList<Sponsor> formattedData = new ArrayList<>();
        actualCat = "";
        // Headers are added only when the event has categories; otherwise the input list itself is
        // returned, with no headers.
        if (ORMSponsors.getInstance(mContext).getSponsorCategories(mEventID).size() > 0) {
            // Headers are added per run, so the input must be grouped by category: A, A, B gives
            // [header A, a1, a2, header B, b1], while A, B, A gives header A twice.
            for (Sponsor sponsor : data) {
                Sponsor sponsorTemp;
                // An empty actualCat marks the first sponsor, which always gets a header; a
                // sponsor whose category id is empty also leaves actualCat empty, so the next
                // sponsor gets a header too.
                if (actualCat.equals("")) {
                    // A header is a Sponsor built from the category name with the section flag
                    // set, which getView checks through isSection.
                    sponsorTemp = new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(sponsor.getCategoryId()), true);

                    formattedData.add(sponsorTemp);
                    formattedData.add(sponsor);

                } else {

                    if (sponsor.getCategoryId().equals(actualCat)) {
                        formattedData.add(sponsor);
                    } else {
                        sponsorTemp = new Sponsor(ORMSponsors.getInstance(mContext).getSponsorCategoriesNameById(sponsor.getCategoryId()), true);
                        formattedData.add(sponsorTemp);
                        formattedData.add(sponsor);
                    }

                }

                actualCat = sponsor.getCategoryId();
            }
        } else {
            return data;
        }

        return formattedData;
    }

    @Override
    public int getCount() {
        return sponsors.size();
    }

    @Override
    public Sponsor getItem(int i) {
        return sponsors.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the sponsor's hash code, so it is only as stable as Sponsor.hashCode.
        return sponsors.get(i).hashCode();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Sponsor s = getItem(i);
        // A new row is inflated for each position, so no visibility or image state carries over
        // from another row.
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

            // A header whose category name is empty is hidden too, so that row shows neither the
            // header nor the sponsor part.
            if(s.getTitle().equals("")){
                sponsorSectionLayout.setVisibility(View.GONE);
            }

        } else {
            sponsorSectionLayout.setVisibility(View.GONE);
            sponsorLayout.setVisibility(View.VISIBLE);
        }


        // The filled heart is set for every row, whatever the sponsor.
        favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp), mEventID);



        // The tag carries this row's sponsor to the click listener.
        favouriteIcon.setTag(s);
        favouriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sponsor sponsor = (Sponsor) view.getTag();

                boolean isOnline=Utils.isOnline(view.getContext());

                //sponsor id to remove
                String idSponsor = sponsor.getId();


                //check that it's a favourite and unregister
                Boolean isFavourite =FavoriteManager
                        .getInstance(view.getContext())
                        .isFavouriteSponsor(idSponsor);


                // Only a sponsor that FavoriteManager reports as a favourite is acted on;
                // Boolean.TRUE.equals treats a null answer as not a favourite, so tapping such a
                // row does nothing.
                if (Boolean.TRUE.equals(isFavourite)) {
                    //unregister it on the server
                    if(isOnline) {
                        // Online removal waits for the server: request id 5 is what onResponse
                        // matches to remove the favourite locally and reload the list.
                        VolleyConnector.getInstance(view.getContext()).addToRequestQueue
                                (LikeService.getDeleteLikeRequest(view.getContext(), mListener, idSponsor,
                                        "https://events.example/api/v2/users/%s/like_sponsor/%s", 5));
                    }
                    else {
                        // Offline, the favourite is removed locally at once with the "2" value,
                        // and the list is reloaded straight from the database with the stored
                        // filter.
                        FavoriteManager.getInstance(view.getContext())
                                .removeSponsorFromFavorites(idSponsor, "2");

                        //Refresh current list filtered by categories
                        ORMSponsors db= ORMSponsors.getInstance(view.getContext());
                        refresh(db.getFavsSponsorsByCategories(mEventID,resultFilter));
                    }

                }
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

        ORMSponsors db= ORMSponsors.getInstance(mContext);
        // This local list shadows the field, and refresh then replaces the field with its grouped
        // form.
        ArrayList<Sponsor> sponsors = db.getFavsSponsorsByCategories(mEventID,resultFilter);
        refresh(sponsors);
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
        // A new list replaces the old one before the rows are rebuilt, and notifyDataSetChanged
        // makes the view redraw.
        sponsors = new ArrayList<>();
        sponsors.addAll(formattedSectionList(sectionList));
        notifyDataSetChanged();
    }
}
