/*
 * Backs a list of staff members, reusing the exhibitor row layout to show name, role and company
 * with a circular photo, or a generated initials avatar while the photo loads. The favourite and
 * visited icons of that layout are always hidden. The constructor keeps the caller's list as
 * given, and refresh later swaps in a copy, with getView reading whichever list is current.
 */
package com.jalnono.exhibitors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseEcAdapter;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.model.StaffMember;
import com.jalnono.main.R;

import java.util.ArrayList;

public class StaffListAdapter extends BaseEcAdapter{
	private Context mContext;
	private LayoutInflater mInflater;
	private ArrayList<StaffMember> staffMembers = new ArrayList<StaffMember>();
	private String eventId;
	/**
	 * The given list is used directly and must not be null, since getCount reads its size.
	 */
	public StaffListAdapter(Context context, ArrayList<StaffMember> staffMembers, String eventId) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.eventId = eventId;
		this.staffMembers = staffMembers;
	}

	@Override
	public int getCount() {
		return staffMembers.size();
	}

	@Override
	public StaffMember getItem(int position) {
		return staffMembers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return staffMembers.get(position).hashCode();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StaffMember staffMember = getItem(position);
		StaffMembersHolder holder;

		// Rows whose tag is not this holder type are inflated fresh instead of reused.
		if (convertView == null || !(convertView.getTag() instanceof StaffMembersHolder)) {
			convertView = mInflater.inflate(R.layout.item_exhibitor_view, null);

			holder = new StaffMembersHolder();
			holder.imageView = convertView.findViewById(R.id.item_image);
			holder.nameText = convertView.findViewById(R.id.item_text1);
			holder.roleText = convertView.findViewById(R.id.item_text2);
			holder.companyText = convertView.findViewById(R.id.item_text3);
			holder.favouriteIcon = convertView.findViewById(R.id.item_favourite);
			holder.visitedIcon = convertView.findViewById(R.id.item_visited);			
			convertView.setTag(holder);
		} else  {
			holder = (StaffMembersHolder) convertView.getTag();
		}

		holder.visitedIcon.setVisibility(View.GONE);

		// Each text line is hidden when empty; name, role and company must be non-null strings.
		String name = Utils.getFullName(staffMember.getFirstName(), staffMember.getLastName());

		if (!name.equals("")) {
			holder.nameText.setText(name);
			holder.nameText.setVisibility(View.VISIBLE);
		} else {
			holder.nameText.setVisibility(View.GONE);
		}
		if (!staffMember.getRole().equals("")) {
			holder.roleText.setText(staffMember.getRole());
			holder.roleText.setVisibility(View.VISIBLE);
		} else {
			holder.roleText.setVisibility(View.GONE);
		}
		if (!staffMember.getCompany().equals("")) {
			holder.companyText.setText(staffMember.getCompany());
			holder.companyText.setVisibility(View.VISIBLE);
		} else {
			holder.companyText.setVisibility(View.GONE);
		}

		// Staff rows keep each line to one text line, unlike exhibitor rows, which allow two.
		holder.nameText.setMaxLines(1);
		holder.roleText.setMaxLines(1);
		holder.companyText.setMaxLines(1);

		// The shared layout's icons have no use here, so both stay hidden on every bind.
		holder.favouriteIcon.setVisibility(View.GONE);
		holder.visitedIcon.setVisibility(View.GONE);
		// Glide code

		//Set the new image photo
		int image_size =  Math.round ((float)convertView.getResources().getDimension(R.dimen.lists_image_size));
        Glide.with(mContext)
				.load("" + staffMember.getPhotoUrl())
				.placeholder(Styles.getInstance().generateAvatar(staffMember.getInitials(),image_size, image_size , eventId))
				.bitmapTransform(new CropCircleTransformation(mContext))
				.into(holder.imageView);

		return convertView;
	}

	/**
	 * A null list empties the adapter; otherwise the adapter holds a copy, so later edits to
	 * results do not reach it.
	 */
	public void refresh(ArrayList<StaffMember> results) {
		if (results != null){
			staffMembers = new ArrayList<StaffMember>();
			staffMembers.clear();
			staffMembers.addAll(results);
			notifyDataSetChanged();
		} else {
			staffMembers = new ArrayList<StaffMember>();
			notifyDataSetChanged();
		}
	}

	/**
	 * Caches the row's views so findViewById runs only when a row is inflated.
	 */
	static class StaffMembersHolder {
		CustomImageView imageView;
		TextView nameText;
		TextView roleText;
		TextView companyText;
		CustomImageView favouriteIcon;
		CustomImageView visitedIcon;
	}
}
