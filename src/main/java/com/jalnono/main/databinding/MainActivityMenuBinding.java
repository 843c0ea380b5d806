/*
 * Exposes thirteen views of the main_activity_menu layout as final fields and offers static ways
 * to get an instance. The inflate overloads build the view tree from the layout resource, and bind
 * wraps a tree that is already inflated. Both paths pass this layout's id to ViewDataBinding's
 * helpers. The subclass fills every field once, in its constructor, and the fields never change
 * after that.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.eccore.customviews.MenuRowLayout;
import com.jalnono.main.R;

/**
 * Binding for main_activity_menu: background image, header, language switch, the menu rows
 * container and the banner strip. The root is exposed as mainmenuview.
 */
public abstract class MainActivityMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnArab;

  @NonNull
  public final TextView btnEnglish;

  @NonNull
  public final ProgressBar changeLanguage;

  @NonNull
  public final ImageView contentBanner;

  @NonNull
  public final ImageView imageback;

  @NonNull
  public final RelativeLayout layoutBanner;

  /**
   * MenuRowLayout comes from the eccore module; it is the only field whose type is not a platform
   * widget.
   */
  @NonNull
  public final MenuRowLayout main;

  /**
   * This is the same view as getRoot(), since the subclass fills it from slot 0 of the mapped
   * array.
   */
  @NonNull
  public final RelativeLayout mainmenuview;

  @NonNull
  public final ScrollView mainscroll;

  @NonNull
  public final ImageView menuheader;

  @NonNull
  public final LinearLayout switchLanguage;

  @NonNull
  public final RelativeLayout viewOffline;

  @NonNull
  public final ImageView viewmore;

  /**
   * Parameters follow the field order, not the slot order, and the subclass reorders the mapped
   * array to match. _localFieldCount is forwarded as the number of observed fields, and the
   * subclass passes 0.
   */
  protected MainActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnArab, TextView btnEnglish, ProgressBar changeLanguage, ImageView contentBanner,
      ImageView imageback, RelativeLayout layoutBanner, MenuRowLayout main,
      RelativeLayout mainmenuview, ScrollView mainscroll, ImageView menuheader,
      LinearLayout switchLanguage, RelativeLayout viewOffline, ImageView viewmore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArab = btnArab;
    this.btnEnglish = btnEnglish;
    this.changeLanguage = changeLanguage;
    this.contentBanner = contentBanner;
    this.imageback = imageback;
    this.layoutBanner = layoutBanner;
    this.main = main;
    this.mainmenuview = mainmenuview;
    this.mainscroll = mainscroll;
    this.menuheader = menuheader;
    this.switchLanguage = switchLanguage;
    this.viewOffline = viewOffline;
    this.viewmore = viewmore;
  }

  @NonNull
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the menu is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<MainActivityMenuBinding>inflateInternal(inflater, R.layout.main_activity_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<MainActivityMenuBinding>inflateInternal(inflater, R.layout.main_activity_menu, null, false, component);
  }

  public static MainActivityMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the main_activity_menu layout id, which yields an instance of this class.
    return (MainActivityMenuBinding)bind(component, view, R.layout.main_activity_menu);
  }
}
