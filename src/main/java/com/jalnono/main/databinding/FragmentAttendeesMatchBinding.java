/*
 * Inflates the attendee matching layout, or wraps one, and exposes its RecyclerView and an
 * empty-state card bound through ItemNewCardMatchingBinding. bind finds the list first, then the
 * card's root view, and hands that view to ItemNewCardMatchingBinding.bind to get a nested
 * binding. A missing view at this level produces a NullPointerException naming its id, while
 * problems inside the card are left to the nested bind.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.main.R;

public final class FragmentAttendeesMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerMatching;

  @NonNull
  public final ItemNewCardMatchingBinding rlEmptyRecommendation;

  private FragmentAttendeesMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerMatching,
      @NonNull ItemNewCardMatchingBinding rlEmptyRecommendation) {
    this.rootView = rootView;
    this.recyclerMatching = recyclerMatching;
    this.rlEmptyRecommendation = rlEmptyRecommendation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendeesMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendeesMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_attendees_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendeesMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_matching;
      RecyclerView recyclerMatching = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMatching == null) {
        break missingId;
      }

      id = R.id.rl_empty_recommendation;
      // Found as a plain View because it only serves as the root of the included card layout.
      View rlEmptyRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyRecommendation == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view. Any failure it
      // raises comes from that binding's own checks, not from the exception at the end of this
      // method.
      ItemNewCardMatchingBinding binding_rlEmptyRecommendation = ItemNewCardMatchingBinding.bind(rlEmptyRecommendation);

      return new FragmentAttendeesMatchBinding((RelativeLayout) rootView, recyclerMatching,
          binding_rlEmptyRecommendation);
    }
    // Only the two lookups at this level can reach here, so the message names either
    // recycler_matching or rl_empty_recommendation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
