/*
 * Binds fragment_events by looking up its list and its no-results view under a RelativeLayout
 * root, which is also exposed as activityMain. inflate always inflates without attaching. It adds
 * the root to the parent itself when asked, then calls bind. bind either returns a binding with
 * every field filled or throws NullPointerException naming the first ID it could not find.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ListView eventsList;

  @NonNull
  public final NoResultsView noResView;

  private FragmentEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ListView eventsList,
      @NonNull NoResultsView noResView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.eventsList = eventsList;
    this.noResView = noResView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root itself comes back and can go to bind. Parent must
    // be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found, and the code
    // after the block turns it into a resource name.
    missingId: {
      // The root itself is the activityMain view; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.events_list;
      ListView eventsList = ViewBindings.findChildViewById(rootView, id);
      if (eventsList == null) {
        break missingId;
      }

      id = R.id.no_res_view;
      NoResultsView noResView = ViewBindings.findChildViewById(rootView, id);
      if (noResView == null) {
        break missingId;
      }

      return new FragmentEventsBinding((RelativeLayout) rootView, activityMain, eventsList,
          noResView);
    }
    // Reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
