/*
 * Binds the lead-detail screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_lead_detail and then calls bind; callers can also call bind directly on a tree
 * they already have. bind looks up fifteen child views by id and passes them to the private
 * constructor, which stores them in final fields. If any lookup fails, bind throws instead of
 * returning a partly filled binding, so every public field is non-null once an instance exists.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.customviews.SimpleRatingBar;
import com.jalnono.main.R;

public final class ActivityLeadDetailBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; it is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final TextView addNoteLeadLabel;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView flagUserOnline;

  @NonNull
  public final EditText itemDetailLeadNote;

  @NonNull
  public final RecyclerView leadDetailButtons;

  @NonNull
  public final TextView leadDetailCompany;

  @NonNull
  public final TextView leadDetailName;

  @NonNull
  public final RoundImageView leadDetailProfileimage;

  @NonNull
  public final TextView leadDetailRole;

  @NonNull
  public final ScrollView leadMainScroll;

  @NonNull
  public final LinearLayout marginLayout;

  @NonNull
  public final SimpleRatingBar ratingBarLeads;

  @NonNull
  public final View viewBanner;

  @NonNull
  public final View viewOffline;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityLeadDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull TextView addNoteLeadLabel,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView flagUserOnline,
      @NonNull EditText itemDetailLeadNote, @NonNull RecyclerView leadDetailButtons,
      @NonNull TextView leadDetailCompany, @NonNull TextView leadDetailName,
      @NonNull RoundImageView leadDetailProfileimage, @NonNull TextView leadDetailRole,
      @NonNull ScrollView leadMainScroll, @NonNull LinearLayout marginLayout,
      @NonNull SimpleRatingBar ratingBarLeads, @NonNull View viewBanner, @NonNull View viewOffline) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.addNoteLeadLabel = addNoteLeadLabel;
    this.bottomContainer = bottomContainer;
    this.flagUserOnline = flagUserOnline;
    this.itemDetailLeadNote = itemDetailLeadNote;
    this.leadDetailButtons = leadDetailButtons;
    this.leadDetailCompany = leadDetailCompany;
    this.leadDetailName = leadDetailName;
    this.leadDetailProfileimage = leadDetailProfileimage;
    this.leadDetailRole = leadDetailRole;
    this.leadMainScroll = leadMainScroll;
    this.marginLayout = marginLayout;
    this.ratingBarLeads = ratingBarLeads;
    this.viewBanner = viewBanner;
    this.viewOffline = viewOffline;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds. parent may be null only when attachToParent is false, because
   * attaching is done by parent.addView below.
   */
  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree itself. A non-null parent still
    // supplies the LayoutParams built from the root's layout attributes, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.activity_lead_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if bind throws, the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The root must be a RelativeLayout, or the cast in
   * the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityLeadDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. Breaking out of this labeled block therefore lands
    // on the throw with id naming the view that was not found. Because lookups run in this fixed
    // order, when several views are missing only the earliest is reported.
    missingId: {
      id = R.id.activity_main;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.add_note_lead_label;
      TextView addNoteLeadLabel = ViewBindings.findChildViewById(rootView, id);
      if (addNoteLeadLabel == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.flag_user_online;
      ImageView flagUserOnline = ViewBindings.findChildViewById(rootView, id);
      if (flagUserOnline == null) {
        break missingId;
      }

      id = R.id.item_detail_lead_note;
      EditText itemDetailLeadNote = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLeadNote == null) {
        break missingId;
      }

      id = R.id.lead_detail_buttons;
      RecyclerView leadDetailButtons = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailButtons == null) {
        break missingId;
      }

      id = R.id.lead_detail_company;
      TextView leadDetailCompany = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailCompany == null) {
        break missingId;
      }

      id = R.id.lead_detail_name;
      TextView leadDetailName = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailName == null) {
        break missingId;
      }

      id = R.id.lead_detail_profileimage;
      RoundImageView leadDetailProfileimage = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailProfileimage == null) {
        break missingId;
      }

      id = R.id.lead_detail_role;
      TextView leadDetailRole = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailRole == null) {
        break missingId;
      }

      id = R.id.lead_main_scroll;
      ScrollView leadMainScroll = ViewBindings.findChildViewById(rootView, id);
      if (leadMainScroll == null) {
        break missingId;
      }

      id = R.id.margin_layout;
      LinearLayout marginLayout = ViewBindings.findChildViewById(rootView, id);
      if (marginLayout == null) {
        break missingId;
      }

      id = R.id.ratingBarLeads;
      SimpleRatingBar ratingBarLeads = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLeads == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_offline;
      View viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityLeadDetailBinding((RelativeLayout) rootView, activityMain,
          addNoteLeadLabel, bottomContainer, flagUserOnline, itemDetailLeadNote, leadDetailButtons,
          leadDetailCompany, leadDetailName, leadDetailProfileimage, leadDetailRole, leadMainScroll,
          marginLayout, ratingBarLeads, viewBanner, viewOffline);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.jalnono.main:id/view_banner", so the message says exactly which view to add to the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
