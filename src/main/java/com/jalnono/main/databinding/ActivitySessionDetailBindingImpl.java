/*
 * Builds the concrete data binding for the session detail layout: it fills the abstract parent's
 * view fields from an array of views collected in one pass over the layout. A static table gives
 * each id'd view a fixed slot in that array. The slot numbers have to match the array indexes the
 * private constructor casts and passes to the parent. The layout declares no binding variables or
 * observable fields. Because of that, the dirty-flag cycle only sets and clears one bit, and a
 * rebind writes nothing to the views.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

/**
 * Inherits the public view fields from ActivitySessionDetailBinding; this class only supplies them
 * and runs the rebind hooks.
 */
public class ActivitySessionDetailBindingImpl extends ActivitySessionDetailBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is why the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.session_detail_stream_view, 1);
        sViewsWithIds.put(R.id.session_detail_image, 2);
        sViewsWithIds.put(R.id.session_detail_title_text, 3);
        sViewsWithIds.put(R.id.session_detail_stream_text, 4);
        sViewsWithIds.put(R.id.session_detail_schedule, 5);
        sViewsWithIds.put(R.id.session_detail_room, 6);
        sViewsWithIds.put(R.id.ratingBarSession, 7);
        sViewsWithIds.put(R.id.detail_buttons_sesion, 8);
        sViewsWithIds.put(R.id.session_detail_description_laypout, 9);
        sViewsWithIds.put(R.id.exhibitor_detail_description_label, 10);
        sViewsWithIds.put(R.id.session_detail_description, 11);
        sViewsWithIds.put(R.id.session_detail_ponents_label, 12);
        sViewsWithIds.put(R.id.session_detail_ponent_list, 13);
        sViewsWithIds.put(R.id.bottom_container, 14);
        sViewsWithIds.put(R.id.layout_banner, 15);
        sViewsWithIds.put(R.id.content_banner, 16);
        sViewsWithIds.put(R.id.content_banner_txt1, 17);
        sViewsWithIds.put(R.id.content_banner_txt2, 18);
        sViewsWithIds.put(R.id.view_offline, 19);
        sViewsWithIds.put(R.id.tx_offline, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySessionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover the root at index 0 plus the 20 ids at 1 through 20; mapBindings walks
        // the view tree once and stores each view found under its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySessionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each argument after it is cast from the
        // slot the table above gave its id, so content_banner, mapped to 16, is read from
        // bindings[16].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.jalnono.eccore.customviews.SimpleRatingBar) bindings[7]
            , (android.webkit.WebView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[2]
            , (android.widget.ListView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            );
        // Slot 0 is the root, which has no id in the table and is kept here as a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag below tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so a first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; with no variables there are no other bits to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // pending flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variableId and stores nothing, since the layout has no variables to
     * assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 no observable is registered, and false reports that nothing
     * needs rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; there are no variable values to push into the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
