/*
 * Holds typed references to the views of the item_card_matching layout. The root is a
 * RelativeLayout holding attendee name, role and company text, an attendee image with its border
 * and frame, heart and X buttons with their layouts, and separator views. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order and
 * only then calls the private constructor, so every public field is non-null once an instance
 * exists. A missing child stops the lookup and raises an exception naming the first absent id.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.main.R;

public final class ItemCardMatchingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to RelativeLayout, so a root of any
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mAttendeeCompany;

  @NonNull
  public final RoundImageView mAttendeeImage;

  @NonNull
  public final View mAttendeeImageBorber;

  @NonNull
  public final FrameLayout mAttendeeImageLayout;

  @NonNull
  public final TextView mAttendeeName;

  @NonNull
  public final TextView mAttendeeRol;

  @NonNull
  public final RoundImageView mHeartBtn;

  @NonNull
  public final RelativeLayout mHeartBtnLayout;

  @NonNull
  public final View mHeartView;

  @NonNull
  public final View mHeartViewX;

  @NonNull
  public final RelativeLayout mItemLayout;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by id lookup, because
   * ViewBindings.findChildViewById searches only the root's descendants, never the root itself.
   */
  @NonNull
  public final RelativeLayout mMainLayout;

  @NonNull
  public final LinearLayout mSeparartorStar;

  @NonNull
  public final RoundImageView mXBtn;

  @NonNull
  public final RelativeLayout mXBtnLayout;

  @NonNull
  public final View separartorEnd;

  @NonNull
  public final ImageView separartorStar;

  @NonNull
  public final View separartorStart;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ItemCardMatchingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mAttendeeCompany, @NonNull RoundImageView mAttendeeImage,
      @NonNull View mAttendeeImageBorber, @NonNull FrameLayout mAttendeeImageLayout,
      @NonNull TextView mAttendeeName, @NonNull TextView mAttendeeRol,
      @NonNull RoundImageView mHeartBtn, @NonNull RelativeLayout mHeartBtnLayout,
      @NonNull View mHeartView, @NonNull View mHeartViewX, @NonNull RelativeLayout mItemLayout,
      @NonNull RelativeLayout mMainLayout, @NonNull LinearLayout mSeparartorStar,
      @NonNull RoundImageView mXBtn, @NonNull RelativeLayout mXBtnLayout,
      @NonNull View separartorEnd, @NonNull ImageView separartorStar,
      @NonNull View separartorStart) {
    this.rootView = rootView;
    this.mAttendeeCompany = mAttendeeCompany;
    this.mAttendeeImage = mAttendeeImage;
    this.mAttendeeImageBorber = mAttendeeImageBorber;
    this.mAttendeeImageLayout = mAttendeeImageLayout;
    this.mAttendeeName = mAttendeeName;
    this.mAttendeeRol = mAttendeeRol;
    this.mHeartBtn = mHeartBtn;
    this.mHeartBtnLayout = mHeartBtnLayout;
    this.mHeartView = mHeartView;
    this.mHeartViewX = mHeartViewX;
    this.mItemLayout = mItemLayout;
    this.mMainLayout = mMainLayout;
    this.mSeparartorStar = mSeparartorStar;
    this.mXBtn = mXBtn;
    this.mXBtnLayout = mXBtnLayout;
    this.separartorEnd = separartorEnd;
    this.separartorStar = separartorStar;
    this.separartorStart = separartorStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params and is never attached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent type, while attaching stays under the flag below. When attachToParent is true
    // the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_card_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMatchingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below, with id
    // still holding the id that failed. The checks run in field order, so when several views are
    // missing the first one is reported.
    missingId: {
      id = R.id.m_attendee_company;
      TextView mAttendeeCompany = ViewBindings.findChildViewById(rootView, id);
      if (mAttendeeCompany == null) {
        break missingId;
      }

      id = R.id.m_attendee_image;
      RoundImageView mAttendeeImage = ViewBindings.findChildViewById(rootView, id);
      if (mAttendeeImage == null) {
        break missingId;
      }

      id = R.id.m_attendee_image_borber;
      View mAttendeeImageBorber = ViewBindings.findChildViewById(rootView, id);
      if (mAttendeeImageBorber == null) {
        break missingId;
      }

      id = R.id.m_attendee_image_layout;
      FrameLayout mAttendeeImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAttendeeImageLayout == null) {
        break missingId;
      }

      id = R.id.m_attendee_name;
      TextView mAttendeeName = ViewBindings.findChildViewById(rootView, id);
      if (mAttendeeName == null) {
        break missingId;
      }

      id = R.id.m_attendee_rol;
      TextView mAttendeeRol = ViewBindings.findChildViewById(rootView, id);
      if (mAttendeeRol == null) {
        break missingId;
      }

      id = R.id.m_heart_btn;
      RoundImageView mHeartBtn = ViewBindings.findChildViewById(rootView, id);
      if (mHeartBtn == null) {
        break missingId;
      }

      id = R.id.m_heart_btn_layout;
      RelativeLayout mHeartBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mHeartBtnLayout == null) {
        break missingId;
      }

      id = R.id.m_heart_view;
      View mHeartView = ViewBindings.findChildViewById(rootView, id);
      if (mHeartView == null) {
        break missingId;
      }

      id = R.id.m_heart_view_x;
      View mHeartViewX = ViewBindings.findChildViewById(rootView, id);
      if (mHeartViewX == null) {
        break missingId;
      }

      id = R.id.m_item_layout;
      RelativeLayout mItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (mItemLayout == null) {
        break missingId;
      }

      // No null check is needed here because the root is always present; only its class is
      // assumed.
      RelativeLayout mMainLayout = (RelativeLayout) rootView;

      id = R.id.m_separartor_star;
      LinearLayout mSeparartorStar = ViewBindings.findChildViewById(rootView, id);
      if (mSeparartorStar == null) {
        break missingId;
      }

      id = R.id.m_x_btn;
      RoundImageView mXBtn = ViewBindings.findChildViewById(rootView, id);
      if (mXBtn == null) {
        break missingId;
      }

      id = R.id.m_x_btn_layout;
      RelativeLayout mXBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mXBtnLayout == null) {
        break missingId;
      }

      id = R.id.separartor_end;
      View separartorEnd = ViewBindings.findChildViewById(rootView, id);
      if (separartorEnd == null) {
        break missingId;
      }

      id = R.id.separartor_star;
      ImageView separartorStar = ViewBindings.findChildViewById(rootView, id);
      if (separartorStar == null) {
        break missingId;
      }

      id = R.id.separartor_start;
      View separartorStart = ViewBindings.findChildViewById(rootView, id);
      if (separartorStart == null) {
        break missingId;
      }

      return new ItemCardMatchingBinding((RelativeLayout) rootView, mAttendeeCompany, mAttendeeImage,
          mAttendeeImageBorber, mAttendeeImageLayout, mAttendeeName, mAttendeeRol, mHeartBtn,
          mHeartBtnLayout, mHeartView, mHeartViewX, mItemLayout, mMainLayout, mSeparartorStar,
          mXBtn, mXBtnLayout, separartorEnd, separartorStar, separartorStart);
    }
    // Example: if m_attendee_name is absent, the four views before it are found and id holds
    // R.id.m_attendee_name. The message then ends with the full resource name in
    // package:id/m_attendee_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
