/*
 * Exposes the views of the fragment_myprofile layout as typed final fields, alongside a bindable
 * MyProfileViewModel slot that concrete subclasses fill through setViewModel. Callers get an
 * instance either by inflating the layout (the inflate overloads) or by wrapping an already
 * inflated view (the bind overloads). The overloads without a component argument all pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. From there, each inflate
 * call reaches ViewDataBinding.inflateInternal and each bind call reaches ViewDataBinding.bind,
 * always with R.layout.fragment_myprofile as the layout.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.customviews.CustomButtom;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;
import com.jalnono.myprofile.MyProfileViewModel;

public abstract class FragmentMyprofileBinding extends ViewDataBinding {
  @NonNull
  public final EditText myProfileBio;

  @NonNull
  public final CustomImageView myProfileChangePicBtn;

  @NonNull
  public final EditText myProfileCompany;

  @NonNull
  public final TextView myProfileEmail;

  @NonNull
  public final EditText myProfileFacebook;

  @NonNull
  public final CustomImageView myProfileFacebookImg;

  @NonNull
  public final EditText myProfileFirstName;

  @NonNull
  public final EditText myProfileLastName;

  @NonNull
  public final CustomImageView myProfileLinkedinImg;

  @NonNull
  public final EditText myProfileLk;

  @NonNull
  public final EditText myProfileRole;

  @NonNull
  public final CustomImageView myProfileRotatePicBtn;

  @NonNull
  public final CustomButtom myProfileSelecplace;

  @NonNull
  public final EditText myProfileTwitter;

  @NonNull
  public final CustomImageView myProfileTwitterImg;

  @NonNull
  public final EditText myProfileUrl;

  @NonNull
  public final TextView profileLabel;

  @NonNull
  public final RelativeLayout rlCircleUserImage;

  @NonNull
  public final TextView socialLinksLabel;

  @NonNull
  public final RoundImageView userCircleImage;

  @NonNull
  public final FrameLayout userCircleImageLayout;

  @NonNull
  public final TextView versionLabelMyprofile;

  /**
   * Holds the view model that a concrete subclass stores in setViewModel; the constructor never
   * assigns it, so it stays null until something sets it, and getViewModel returns whatever is
   * here without checks.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Receives the root view plus one already resolved view per field, in the same order as the
   * field declarations, and stores each in its matching final field; _localFieldCount is handed
   * unchanged to ViewDataBinding.
   */
  protected FragmentMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText myProfileBio, CustomImageView myProfileChangePicBtn, EditText myProfileCompany,
      TextView myProfileEmail, EditText myProfileFacebook, CustomImageView myProfileFacebookImg,
      EditText myProfileFirstName, EditText myProfileLastName, CustomImageView myProfileLinkedinImg,
      EditText myProfileLk, EditText myProfileRole, CustomImageView myProfileRotatePicBtn,
      CustomButtom myProfileSelecplace, EditText myProfileTwitter,
      CustomImageView myProfileTwitterImg, EditText myProfileUrl, TextView profileLabel,
      RelativeLayout rlCircleUserImage, TextView socialLinksLabel, RoundImageView userCircleImage,
      FrameLayout userCircleImageLayout, TextView versionLabelMyprofile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myProfileBio = myProfileBio;
    this.myProfileChangePicBtn = myProfileChangePicBtn;
    this.myProfileCompany = myProfileCompany;
    this.myProfileEmail = myProfileEmail;
    this.myProfileFacebook = myProfileFacebook;
    this.myProfileFacebookImg = myProfileFacebookImg;
    this.myProfileFirstName = myProfileFirstName;
    this.myProfileLastName = myProfileLastName;
    this.myProfileLinkedinImg = myProfileLinkedinImg;
    this.myProfileLk = myProfileLk;
    this.myProfileRole = myProfileRole;
    this.myProfileRotatePicBtn = myProfileRotatePicBtn;
    this.myProfileSelecplace = myProfileSelecplace;
    this.myProfileTwitter = myProfileTwitter;
    this.myProfileTwitterImg = myProfileTwitterImg;
    this.myProfileUrl = myProfileUrl;
    this.profileLabel = profileLabel;
    this.rlCircleUserImage = rlCircleUserImage;
    this.socialLinksLabel = socialLinksLabel;
    this.userCircleImage = userCircleImage;
    this.userCircleImageLayout = userCircleImageLayout;
    this.versionLabelMyprofile = versionLabelMyprofile;
  }

  /**
   * Left abstract so the concrete binding decides how a new or null view model is stored and
   * applied to the views.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by going through the component overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; when attachToRoot is false the root only
    // supplies layout parameters and the returned binding's view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so this is the only place the layout resource is tied to
    // inflation.
    return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment, so the inflated view comes back unattached,
    // like the single-argument inflate.
    return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, null, false, component);
  }

  public static FragmentMyprofileBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere instead of inflating a new one, again using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here to this binding type for
    // the fragment_myprofile layout.
    return (FragmentMyprofileBinding)bind(component, view, R.layout.fragment_myprofile);
  }
}
