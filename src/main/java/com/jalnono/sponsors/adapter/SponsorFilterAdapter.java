/*
 * Shows the sponsor categories of one event as a checklist the user can toggle, and keeps the ids
 * of the checked categories. The constructor loads the categories from the local database, drops
 * any with id "0", and parses the incoming filter string into the selected-id list. A row click
 * adds or removes that row's id and redraws every row. getResult turns the selection back into a
 * filter string.
 */
package com.jalnono.sponsors.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.eccore.Utils;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.model.SponsorCategory;
import com.jalnono.main.R;

import java.util.ArrayList;

public class SponsorFilterAdapter extends RecyclerView.Adapter<SponsorFilterAdapter.ViewHolder>{

    private LayoutInflater mInflater;
    private ArrayList<SponsorCategory> mData;
    /**
     * Ids of the checked categories, starting from the filter string given to the constructor; a
     * row shows as checked exactly when its id is in here.
     */
    private ArrayList<String> result;
    private Context context;
    private String eventId="";

    public class ViewHolder extends RecyclerView.ViewHolder{

        CustomImageView checkIcon;
        TextView categoryTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            checkIcon=itemView.findViewById(R.id.category_selected);
            categoryTitle=itemView.findViewById(R.id.expandedListItem);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id is the tag that onBindViewHolder puts on the title, so it matches the
                    // category last bound to this reused holder.
                    String id= (String) categoryTitle.getTag();

                    // A checked id is removed and an unchecked one is added, so clicking never
                    // puts the same id in the list twice.
                    if(result.contains(id)){
                        result.remove(id);
                    }else {
                        result.add(id);
                    }

                    // Rebinds every row so each check icon follows the new contents of result.
                    notifyDataSetChanged();
                }
            });

        }
    }

    public SponsorFilterAdapter(Context context,String result,String eventId) {
        this.context=context;
        this.eventId=eventId;

        this.mInflater = LayoutInflater.from(context);
        mData=new ArrayList<>();
        mData.clear();
        // Categories are read once here; the adapter never reloads them later.
        mData.addAll(new DatabaseHandler(context).getCategoriesOfSponsorsByEventId(eventId));
        // Removes categories whose id is "0"; any exception thrown during the loop is ignored, so
        // construction still completes.
        try {

            for (SponsorCategory categoryTemp: mData) {
                if(categoryTemp.getId().equals("0")){
                    mData.remove(categoryTemp);
                }
            }
        }
        catch (Exception ex){

        }
        // Parses the caller's filter string into the list of selected ids.
        this.result= Utils.formatFilterResultToArray(result);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public String getResult(){

        // ArrayList.toString gives a bracketed, comma-separated form such as "[3, 7]", which
        // Utils.formatFilterResult turns back into a filter string.
        return Utils.formatFilterResult(result.toString());
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        SponsorCategory info=mData.get(position);

        holder.categoryTitle.setText(info.getName());

        // The icon depends only on whether this category's id is currently in result.
        if(result.contains(info.getId())){
            holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_selected),eventId);
        }else {
            holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_default),eventId);
        }

        // The click listener reads this tag back, so it must be set on every bind because holders
        // are reused for other positions.
        holder.categoryTitle.setTag(info.getId());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view=mInflater.inflate(R.layout.item_filter_list,parent,false);

        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }
}
