/*
 * Holds the views of the meeting-detail layout and keeps a one-bit binding state for them. At
 * construction the root is walked once: the root plus the thirteen id-bearing views land in a
 * fourteen-slot array, the thirteen are passed to the superclass, and the root is tagged with this
 * binding. invalidateAll sets the dirty bit and asks the library to rebind, and hasPendingBindings
 * reports that bit. executeBindings clears the bit without touching any view.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

/**
 * The layout has no variables, so a binding pass only clears the dirty flag.
 */
public class ActivityMeetingDetailBindingImpl extends ActivityMeetingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the array that mapBindings returns. Slot 0 is the
        // root, so these slots run from 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_offline, 1);
        sViewsWithIds.put(R.id.margin_layout, 2);
        sViewsWithIds.put(R.id.view_banner, 3);
        sViewsWithIds.put(R.id.content_banner, 4);
        sViewsWithIds.put(R.id.session_detail_stream_view, 5);
        sViewsWithIds.put(R.id.session_detail_stream_text, 6);
        sViewsWithIds.put(R.id.session_detail_title_text, 7);
        sViewsWithIds.put(R.id.session_detail_schedule, 8);
        sViewsWithIds.put(R.id.session_detail_room, 9);
        sViewsWithIds.put(R.id.attendee_image, 10);
        sViewsWithIds.put(R.id.attendee_name, 11);
        sViewsWithIds.put(R.id.attendee_company, 12);
        sViewsWithIds.put(R.id.attendee_role, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMeetingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is fourteen: one slot for the root and one for each of the thirteen ids
        // above. A smaller count would leave no slot for index 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing zero local fields means no observable is ever registered. Each cast index
        // matches the id mapped to that slot above; for example, bindings[10] is the
        // attendee_image view, cast to CustomImageView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag the data binding library placed on the root. setRootTag then
        // stores this binding on the root so it can be reached from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // When this runs, mDirtyFlags still holds its all-ones initial value; invalidateAll
        // replaces it with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes happen under the binding's own lock, the same lock that
                // hasPendingBindings and executeBindings take before reading or clearing.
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
        // Ignores both the id and the value and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the single flag is the whole pass. After this, hasPendingBindings returns
            // false until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
