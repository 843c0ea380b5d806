/*
 * Backs a list of one event's exhibitors, drawing each row with company name, stand, photo, a
 * favourite heart and an optional visited mark. refresh swaps in a new list and calls refreshFav,
 * which reloads the favourite ids from FavoriteManager; getView reads both. Tapping a heart flips
 * the icon and the local id set at once, then asks FavoriteManager to sync, with this adapter as
 * callback. onResponse records the confirmed change, while onError reloads the ids and so drops
 * the local flip. The user's status for the event is read once, in the constructor.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMExhibitor;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.interfaces.VolleyResponseListenerLike;
import com.jalnono.eccore.manager.FavoriteManager;
import com.jalnono.eccore.model.Exhibitor;
import com.jalnono.main.R;

import java.util.ArrayList;

public class ExhibitorListAdapter extends BaseEcAdapter implements VolleyResponseListenerLike,IUserRegistrationBack {
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Rows being shown; refresh replaces this list with a copy of the caller's list instead of
	 * keeping theirs.
	 */
	ArrayList<Exhibitor> exhibitors= new ArrayList<Exhibitor>();
	/**
	 * Ids of favourite exhibitors, changed locally on each tap before the sync answers, and
	 * overwritten by refreshFav.
	 */
	ArrayList<String> favouriteIds= new ArrayList<String>();
	private String mEventID ="";
	private DatabaseHandler database;
	private VolleyResponseListenerLike listener;
	private IUserRegistrationBack mListenerUserBack;
	private boolean mWithBackground;
	boolean hasFavPrivilege, showVisited;

	public ExhibitorListAdapter(Context context, String eventId, boolean withBackground, boolean showVisited) { 
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mEventID = eventId;
		database= new DatabaseHandler(mContext);
		listener = this;
		mListenerUserBack = this;
		this.mWithBackground = withBackground;
		// Read only here; getView shows the heart only while it equals 2, so a later change of
		// status is not seen by this adapter.
		this.status = ORMUser.getInstance(mContext).statusOfUserForThisEvent(mEventID,mContext);
		this.showVisited = showVisited;
	}

	/**
	 * A null list empties the adapter rather than keeping the old rows.
	 */
	public void refresh(ArrayList<Exhibitor> results) {
		if (results != null){
			exhibitors= new ArrayList<Exhibitor>();
			exhibitors.clear();
			exhibitors.addAll(results);
			// Reloads favourites so the hearts match the new rows.
			refreshFav();
			notifyDataSetChanged();
		} else {
			exhibitors= new ArrayList<Exhibitor>();
			notifyDataSetChanged();
		}
	}

	/**
	 * Replaces the local ids with FavoriteManager's stored ones and redraws, discarding any taps
	 * not yet recorded there.
	 */
	public void refreshFav() {
		if (favouriteIds!=null) {
			favouriteIds.clear();
			favouriteIds.addAll(FavoriteManager.getInstance(mContext).getFavouriteExhibitorsAsArray());
		} 
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return exhibitors.size();
	}

	@Override
	public Exhibitor getItem(int position) {
		return exhibitors.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the exhibitor's hashCode, so it is only as stable as that method.
		return exhibitors.get(position).hashCode();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Exhibitor exhibitor = getItem(position);
		PonentsHolder holder;

		// A recycled row is reused only when its tag is this holder type; any other row is
		// inflated fresh.
		if (convertView == null || !(convertView.getTag() instanceof PonentsHolder)) {
			convertView = mInflater.inflate(R.layout.item_exhibitor_view, null);

			holder = new PonentsHolder();
			holder.imageView = convertView.findViewById(R.id.item_image);
			holder.titleText = convertView.findViewById(R.id.item_text1);
			holder.subtitleText = convertView.findViewById(R.id.item_text2);
			holder.detailText = convertView.findViewById(R.id.item_text3);
			holder.favouriteIcon = convertView.findViewById(R.id.item_favourite);
			holder.visitedIcon = convertView.findViewById(R.id.item_visited);

			convertView.setTag(holder);
		} else  {
			holder = (PonentsHolder) convertView.getTag();
		}

		// The click handler reads the exhibitor from this tag, so a tap acts on the row's current
		// item.
		holder.favouriteIcon.setTag(exhibitor);
		// Recycled rows may still show the visited mark, so it is hidden first and shown again
		// only further down.
		holder.visitedIcon.setVisibility(View.GONE);
		hasFavPrivilege = getEventPrivileges(mEventID, mContext).getFavs();

		//set the background
		if (mWithBackground){
			convertView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_default_inverse_third_color_button_unsel));
		}
		holder.favouriteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Exhibitor exhibitor = (Exhibitor) v.getTag();
				CustomImageView iconButton = (CustomImageView) v;
				if (isUserAllowed(v.getContext())) {
					// With id "42" already listed, a tap shows the empty heart and removes "42"; a
					// second tap shows the filled heart and adds it back.
					if (favouriteIds.contains(exhibitor.getId())) {
						iconButton.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
						favouriteIds.remove(exhibitor.getId());
					} else {
						iconButton.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);
						favouriteIds.add(exhibitor.getId());
					}
					// The result returns to this adapter through onResponse or onError.
					FavoriteManager.getInstance(v.getContext()).manageFavourites(mEventID, 5, exhibitor.getId(),listener,mListenerUserBack , null);
				}
			}
		});

		if (favouriteIds.contains(exhibitor.getId())) {
			holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_colorprimary_24dp),mEventID);
		} else {
			holder.favouriteIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_favorite_border_colorprimary_24dp),mEventID);
		}
		
		String title = exhibitor.getCompanyString();
		String subtitle = exhibitor.getStand();


		// An empty title or stand hides its line; both getters must return non-null strings.
		if (!title.equals("")) {
			holder.titleText.setText(title);
			holder.titleText.setVisibility(View.VISIBLE);
		} else {
			holder.titleText.setVisibility(View.GONE);
		}
		if (!subtitle.equals("")) {
			holder.subtitleText.setText(subtitle);
			holder.subtitleText.setVisibility(View.VISIBLE);
		} else {
			holder.subtitleText.setVisibility(View.GONE);
		}

		// Exhibitor rows never use the third text line.
		holder.detailText.setVisibility(View.GONE);

		holder.titleText.setMaxLines(2);
		holder.subtitleText.setMaxLines(2);
		holder.detailText.setMaxLines(2);

		// Glide code
		Glide.with(mContext)
				.load("" + exhibitor.getPhoto_url())
				.placeholder(Styles.getInstance().getDrawableColorEvent(mContext.getResources().getDrawable(R.drawable.img_user_default),mEventID))
				.into(holder.imageView);

		// INVISIBLE keeps the heart's space in the row, so layouts line up whether or not it is
		// shown.
		if(hasFavPrivilege && status== 2){
			holder.favouriteIcon.setVisibility(View.VISIBLE);
        }else{
			holder.favouriteIcon.setVisibility(View.INVISIBLE);
        }

		// The visited ids are fetched again for every row bound.
		if (showVisited && ORMExhibitor.getInstance(mContext).getExhibitorsVisitedId(mEventID).contains(exhibitor.getId())) {
			holder.visitedIcon.setVisibility(View.VISIBLE);
			holder.visitedIcon.setImageDrawable(mContext.getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_icons_app_visited), mEventID);
		}
		return convertView;
	}


	static class PonentsHolder {
		CustomImageView imageView;
		TextView titleText;
		TextView subtitleText;
		TextView detailText;
		CustomImageView favouriteIcon;
		CustomImageView visitedIcon;
	}

	/**
	 * Writes the confirmed change into FavoriteManager so the next refreshFav reads it; other
	 * reason codes are ignored.
	 */
	@Override
	public void onResponse(Object response, int reason,String eventId) {
		// The third argument is the exhibitor id; 9 is an added like, 8 a removed one.
		if (reason == 9) FavoriteManager.getInstance(mContext).addExhibitorToFavorites(eventId, "0");
		else if (reason == 8) FavoriteManager.getInstance(mContext).removeExhibitorFromFavorites(eventId);
	}

	/**
	 * Reloads the ids, so a failed tap's icon reverts on redraw.
	 */
	@Override
	public void onError(String error) {
		refreshFav();
	}

	/**
	 * Registration requests passed along with manageFavourites are ignored here.
	 */
	@Override
	public void onUserRegistrationRequest(Context context) {

	}

	@Override
	public void onUserRegistrationRequestWithEventId(Context context, String eventId) {

	}
}
