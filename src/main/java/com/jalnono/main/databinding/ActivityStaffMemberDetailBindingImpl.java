/*
 * Binds the staff member detail layout through the data-binding runtime. The public constructor
 * has mapBindings collect eight views into an array, and the private constructor passes seven of
 * them to the parent class and keeps slot 0 as the root layout. One long of dirty flags, read and
 * written under synchronized(this), records whether a rebind is pending. invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it; because no
 * values are bound, a rebind only resets the flags.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

public class ActivityStaffMemberDetailBindingImpl extends ActivityStaffMemberDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slots 0 and 1 have no entry here
        // and are found by mapBindings through the views' tags, so the array size of 8 must stay
        // one above the highest slot, 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_banner, 2);
        sViewsWithIds.put(R.id.view_offline, 3);
        sViewsWithIds.put(R.id.attendee_image, 4);
        sViewsWithIds.put(R.id.attendee_detail_title, 5);
        sViewsWithIds.put(R.id.attendee_detail_subtitle, 6);
        sViewsWithIds.put(R.id.attendee_detail_subtitle2, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityStaffMemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStaffMemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.jalnono.components.items.RoundImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Slots 0 and 1 were located by tag, and both tags are cleared once they have been read.
        this.bottomContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first rebind, which only clears the flags again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Stores nothing and reports success for any id.
        boolean variableSet = true;

            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
