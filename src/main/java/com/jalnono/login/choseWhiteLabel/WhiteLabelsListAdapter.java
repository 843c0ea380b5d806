/*
 * Supplies one row per ClientLogin to a ListView, showing the client's name. refresh replaces the
 * backing list and notifies the view, and getClientId maps a row position back to that client's
 * id.
 */
package com.jalnono.login.choseWhiteLabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnono.eccore.model.ClientLogin;
import com.jalnono.main.R;

import java.util.ArrayList;

public class WhiteLabelsListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Never null: it starts empty, and refresh swaps in a fresh list.
     */
    private ArrayList<ClientLogin> wls;

    public WhiteLabelsListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        wls = new ArrayList<>();
    }

    public String getClientId(int position) {
        return wls.get(position).getClient().getId();
    }

    @Override
    public int getCount() {
        return wls.size();
    }

    @Override
    public ClientLogin getItem(int position) {
        return wls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.wls.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        ClientLogin item = getItem(position);
        convertView = this.mInflater.inflate(R.layout.item_eventcategory_view,
                null);

        holder = new Holder();
        holder.titleText = convertView.findViewById(R.id.item_title);
        holder.rowLayout = convertView.findViewById(R.id.cew_rl);
        convertView.setTag(holder);

        // The row title comes from the client's name, not from the ClientLogin itself.
        holder.titleText.setText(item.getClient().getName());
        return convertView;
    }

    static class Holder {
        TextView titleText;
        RelativeLayout rowLayout;
    }

    public void refresh(ArrayList<ClientLogin> clients) {
        // Building a new list instead of reusing the caller's keeps later changes to the caller's
        // list out of the adapter; a null argument leaves the adapter empty.
        this.wls = new ArrayList<>();

        if (clients != null)
            this.wls.addAll(clients);


        // Makes the ListView query getCount and getView again so the new rows appear.
        this.notifyDataSetChanged();
    }
}
