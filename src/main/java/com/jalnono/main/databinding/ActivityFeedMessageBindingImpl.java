/*
 * Finds the add-post screen's views and stores the presenter handed in through the "presenter"
 * binding variable. setPresenter sets flag 0x1 and invalidateAll sets 0x2. A pass clears both
 * without touching any view, so the stored presenter drives no expression here.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

/**
 * The presenter is stored but no expression reads it, so a binding pass only clears the flags.
 */
public class ActivityFeedMessageBindingImpl extends ActivityFeedMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Thirteen ids map to slots 1 to 13 of the array that mapBindings fills, with slot 0 being
        // the root; bottom is slot 1 and feed_showimage_rotate is slot 13.
        sViewsWithIds.put(R.id.bottom, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.button_camera, 3);
        sViewsWithIds.put(R.id.button_send, 4);
        sViewsWithIds.put(R.id.feed_main_scroll, 5);
        sViewsWithIds.put(R.id.fragment_add_feed, 6);
        sViewsWithIds.put(R.id.feed_item_header, 7);
        sViewsWithIds.put(R.id.feed_item_image_user, 8);
        sViewsWithIds.put(R.id.feed_item_user_name, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.feed_message, 11);
        sViewsWithIds.put(R.id.feed_showimage, 12);
        sViewsWithIds.put(R.id.feed_showimage_rotate, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFeedMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus these thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFeedMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: bindings[1] (bottom) comes
        // first, then button_camera from slot 3 and button_send from slot 4, and separator from
        // slot 10 comes last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[3]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[5]
            , (com.jalnono.eccore.customviews.CustomEditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[10]
            );
        // The root RelativeLayout is kept here because the superclass takes no parameter for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x2, which also drops a pending 0x1; either bit means a pass is
                // due, since executeBindings treats every bit alike.
                mDirtyFlags = 0x2L;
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
        // BR.presenter is id 2. Any other id returns false, which tells the caller this layout has
        // no such variable. A value that is not an AddFeedActivityPresenter throws
        // ClassCastException on this cast.
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.feed.presenter.AddFeedActivityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalnono.feed.presenter.AddFeedActivityPresenter Presenter) {
        // Null is accepted and stored like any other presenter.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that presenter changed, then requestRebind schedules a
        // pass. If the constructor's pass has not run yet, the flags read 0x2 | 0x1 = 0x3 until it
        // does.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit at once, whichever of 0x1 and 0x2 were set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
