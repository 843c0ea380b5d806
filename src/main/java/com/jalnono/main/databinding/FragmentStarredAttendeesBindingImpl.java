/*
 * Keeps noResView's visibility in step with the view model's attendees LiveData. setViewModel,
 * invalidateAll and changes of the LiveData each set a bit in mDirtyFlags. executeBindings then
 * takes those bits, re-registers the current LiveData as local field 0 and sets the visibility
 * from its value. The flags are read and written only inside synchronized(this), so bits raised
 * during a pass are kept for the next one.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

/**
 * Shows noResView while viewModel.attendees holds an empty list, and hides it otherwise
 * (also while the list has not been loaded).
 */
public class FragmentStarredAttendeesBindingImpl extends FragmentStarredAttendeesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root RelativeLayout, so the list takes slot 1 and the no-results view slot
        // 2.
        sViewsWithIds.put(R.id.starred_attendees_list, 1);
        sViewsWithIds.put(R.id.no_res_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStarredAttendeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStarredAttendeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the attendees LiveData; views are passed in the parent's order,
        // noResView first.
        super(bindingComponent, root, 1
            , (com.jalnono.components.items.NoResultsView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x4 in place of the all-ones starting value, so the first pass
        // always computes the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false. A non-null value of another type
        // under that id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.attendees.starred.StarredAttendeesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.attendees.starred.StarredAttendeesViewModel ViewModel) {
        // Stores the view model before setting bit 0x1, so the pass scheduled by requestRebind
        // reads the new one. notifyPropertyChanged informs listeners of BR.viewModel on this
        // binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttendees((androidx.lifecycle.LiveData<java.util.List<com.jalnono.attendees.starred.StarredAttendeeData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAttendees(androidx.lifecycle.LiveData<java.util.List<com.jalnono.attendees.starred.StarredAttendeeData>> ViewModelAttendees, int fieldId) {
        // A whole-value change of the LiveData sets bit 0x2; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalnono.attendees.starred.StarredAttendeesViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.jalnono.attendees.starred.StarredAttendeeData>> viewModelAttendees = null;
        java.util.List<com.jalnono.attendees.starred.StarredAttendeeData> viewModelAttendeesGetValue = null;
        boolean viewModelAttendeesIsEmpty = false;
        int viewModelAttendeesIsEmptyViewVISIBLEViewGONE = 0;

        // 0x7 joins the view model, attendees and full-refresh bits, so any one of them recomputes
        // the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.attendees
                    viewModelAttendees = viewModel.getAttendees();
                }
                // Observes the current LiveData as local field 0 and drops any earlier one. A null
                // view model passes null and stops observing.
                updateLiveDataRegistration(0, viewModelAttendees);

                if (viewModelAttendees != null) {
                    // read viewModel.attendees.getValue()
                    viewModelAttendeesGetValue = viewModelAttendees.getValue();
                }
                // isEmpty stays false when there is no LiveData or no value yet, so the no-results
                // view stays hidden until a list arrives. Examples: null gives GONE, an empty list
                // gives VISIBLE, and a list of three gives GONE.
                if (viewModelAttendeesGetValue != null) {
                    // read viewModel.attendees.getValue().isEmpty()
                    viewModelAttendeesIsEmpty = viewModelAttendeesGetValue.isEmpty();
                }
                // viewModel.attendees.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewModelAttendeesIsEmptyViewVISIBLEViewGONE = ((viewModelAttendeesIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Only the no-results view is touched; starredAttendeesList keeps its own visibility,
            // and its contents are not set here.
            this.noResView.setVisibility(viewModelAttendeesIsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.attendees
        flag 2 (0x4L): null
    flag mapping end*/
}
