/*
 * Implements the exhibitor detail binding for a layout with no variables and no binding
 * expressions. A static table maps view ids to slots, the constructor fills a 21-slot array
 * through mapBindings and passes the slots to the superclass fields, then clears view tags and
 * schedules a first binding pass. The dirty flag field records pending work: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnono.main.R;

@SuppressWarnings("unchecked")
public class ActivityExhibitorsDetailBindingImpl extends ActivityExhibitorsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_banner, 2);
        sViewsWithIds.put(R.id.view_offline, 3);
        sViewsWithIds.put(R.id.mainScroll_ehx, 4);
        sViewsWithIds.put(R.id.activity_main, 5);
        sViewsWithIds.put(R.id.exhibitor_detail_image, 6);
        sViewsWithIds.put(R.id.content_detail, 7);
        sViewsWithIds.put(R.id.exhibitor_detail_company, 8);
        sViewsWithIds.put(R.id.exhibitor_detail_stand, 9);
        sViewsWithIds.put(R.id.exhibitors_detail_buttons, 10);
        sViewsWithIds.put(R.id.exhibitor_detail_description_layout, 11);
        sViewsWithIds.put(R.id.exhibitor_detail_description_label, 12);
        sViewsWithIds.put(R.id.exhibitor_detail_description, 13);
        sViewsWithIds.put(R.id.exhibitor_detail_media_layout, 14);
        sViewsWithIds.put(R.id.exhibitor_detail_media_label, 15);
        sViewsWithIds.put(R.id.exhibitor_files, 16);
        sViewsWithIds.put(R.id.exhibitor_detail_staff_layout, 17);
        sViewsWithIds.put(R.id.exhibitor_detail_staff_label, 18);
        sViewsWithIds.put(R.id.exhibitor_staff, 19);
        sViewsWithIds.put(R.id.mainlayout_bot_margin, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExhibitorsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indices 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityExhibitorsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot in the superclass parameter order. Example: slot 5 holds
        // activity_main and becomes activityMain; slot 1 becomes bottomContainer; a reordering
        // here would hand views to the wrong fields or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ListView) bindings[16]
            , (android.widget.ListView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Tags on bottomContainer and the root are cleared once mapping has read them.
        this.bottomContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; setting it marks the whole layout dirty before
                // requestRebind schedules executeBindings.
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
        // Nothing is stored; every variableId and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flags is all a pass does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
