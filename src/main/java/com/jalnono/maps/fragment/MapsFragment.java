/*
 * Shows the event's floor maps from local storage at once. When the device is online, it also asks
 * ECMapsService for them, with this fragment as the listener. refresh rebuilds the whole content
 * frame from the stored list, so it runs once at creation and again when the maps answer arrives.
 * The view tree is built in code, not inflated from a layout.
 */
package com.jalnono.maps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.database.ORMMaps;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.services.ECMapsService;
import com.jalnono.main.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Floor maps of the event: the images stored for it in mapsTable, one under the other at full
 * width; the no-results view when there are none. Online, the event's maps are fetched, stored and
 * shown again.
 */
public class MapsFragment extends BaseFragment implements VolleyResponseListener {

    private static final String ARG_EVENT_ID = "eventId";

    private String mEventId;

    private FrameLayout content;

    public MapsFragment() {
    }

    public static MapsFragment newInstance(String eventId) {
        MapsFragment fragment = new MapsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEventId = getArguments().getString(ARG_EVENT_ID);
        }
        // The action bar and the analytics event are set up for this event before any view exists.
        hideActionbar(false);
        setFirebaseAnalitycs(mEventId, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        setActionBarStyle(mEventId);
        setTitle(getString(R.string.ACTION_MAPS), mEventId, ((AppCompatActivity) getActivity()).getSupportActionBar(), 1);

        // A plain FrameLayout is the root, so refresh can swap its single child between the empty
        // view and the scroll list.
        content = new FrameLayout(getContext());
        // Stored maps show before any network answer. Offline, they are all that is shown.
        refresh();
        if (Utils.isOnline(getContext())) {
            ECMapsService.getRequestMaps(getContext(), mEventId, this);
        }
        return content;
    }

    private void refresh() {
        // Removing the old child first keeps repeated refreshes from stacking views.
        content.removeAllViews();
        ArrayList<String> images = ORMMaps.getInstance(getContext()).getMapImages(mEventId);
        // No stored images shows the no-results view in the event colour and stops.
        if (images.isEmpty()) {
            NoResultsView noResults = new NoResultsView(getContext());
            noResults.setText(getString(R.string.no_results));
            noResults.setColor(Styles.getInstance().getPrimaryColor(mEventId));
            content.addView(noResults);
            return;
        }

        // A ScrollView takes only one child, so all images go inside a vertical LinearLayout.
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);
        for (String image : images) {
            ImageView map = new ImageView(getContext());
            // Full width with wrap-content height and adjusted bounds makes each image's height
            // follow its aspect ratio.
            map.setAdjustViewBounds(true);
            layout.addView(map, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Picasso loads each image in the background and fills its view when ready.
            Picasso.with(getContext()).load(image).into(map);
        }
        content.addView(scrollView);
    }

    @Override
    public void onResponse(Object response, int code) {
        // The answer may come after the fragment has left its activity. isAdded keeps refresh from
        // running without a context.
        if (code == StaticResources.SERVICE_MAPS && isAdded()) {
            refresh();
        }
    }

    /**
     * On failure, the maps already shown stay as they are.
     */
    @Override
    public void onError(String error) {
    }
}
