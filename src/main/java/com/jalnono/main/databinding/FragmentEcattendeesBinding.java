/*
 * Holds typed references to the views of the fragment_ecattendees layout, on top of the data
 * binding base class. The layout has a filter row with four buttons, a search row, a list and a
 * no-results view. Each static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_ecattendees. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The view fields are final and set
 * once in the constructor.
 */
package com.jalnono.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.NoResultsView;
import com.jalnono.main.R;

public abstract class FragmentEcattendeesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendeeFilter;

  @NonNull
  public final Button attendeeFilterAll;

  @NonNull
  public final Button attendeeFilterCompany;

  @NonNull
  public final Button attendeeFilterName;

  @NonNull
  public final Button attendeeFilterRole;

  @NonNull
  public final ListView attendeeList;

  @NonNull
  public final LinearLayout attendeeSearch;

  @NonNull
  public final NoResultsView noResView;

  /**
   * The base class first records the component, root and local field count, then each view
   * argument is stored in its field. Parameters follow the declared field order: all, company,
   * name, role.
   */
  protected FragmentEcattendeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendeeFilter, Button attendeeFilterAll, Button attendeeFilterCompany,
      Button attendeeFilterName, Button attendeeFilterRole, ListView attendeeList,
      LinearLayout attendeeSearch, NoResultsView noResView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendeeFilter = attendeeFilter;
    this.attendeeFilterAll = attendeeFilterAll;
    this.attendeeFilterCompany = attendeeFilterCompany;
    this.attendeeFilterName = attendeeFilterName;
    this.attendeeFilterRole = attendeeFilterRole;
    this.attendeeList = attendeeList;
    this.attendeeSearch = attendeeSearch;
    this.noResView = noResView;
  }

  /**
   * Forwards with the default component, so only one code path casts the result of
   * ViewDataBinding.bind.
   */
  public static FragmentEcattendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEcattendeesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast to this type relies on the binding
    // registered for R.layout.fragment_ecattendees.
    return (FragmentEcattendeesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_ecattendees);
  }

  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so the default component is supplied in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEcattendeesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ecattendees, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEcattendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the root comes
    // back detached and the caller must add it.
    return (FragmentEcattendeesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ecattendees, null, false, component);
  }
}
