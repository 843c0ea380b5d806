/*
 * Concrete binding for the chat conversation row, with no bound variables or observed fields. The
 * constructor maps the layout's views into a ten-slot array using the id-to-slot table, passes
 * them to the parent's fields, and marks the binding dirty. executeBindings then only clears the
 * dirty flag, because it writes nothing to the views.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.main.R;

public class ItemChatConversationListBindingImpl extends ItemChatConversationListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is not listed;
        // it holds the root layout, which the constructor passes as mainchatLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserChat, 1);
        sViewsWithIds.put(R.id.ivOrganizerChat, 2);
        sViewsWithIds.put(R.id.flag_user_online, 3);
        sViewsWithIds.put(R.id.ivbadget, 4);
        sViewsWithIds.put(R.id.message_layout, 5);
        sViewsWithIds.put(R.id.txtUserName, 6);
        sViewsWithIds.put(R.id.txtMessage, 7);
        sViewsWithIds.put(R.id.txtDate, 8);
        sViewsWithIds.put(R.id.item_ishere, 9);
    }

    /**
     * Starts with all bits set, and invalidateAll replaces that with its single dirty bit. Any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public ItemChatConversationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, one more than the highest slot (9) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatConversationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters through the table above: for example, bindings[3] is the view
        // with id flag_user_online and fills flagUserOnline, while bindings[1] fills ivUserChat.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CustomImageView) bindings[9]
            , (RoundImageView) bindings[2]
            , (CustomImageView) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mainchatLayout.setTag(null);
        // Stores this binding on the root view so later lookups on that view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, as in
        // hasPendingBindings and executeBindings.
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
        // Returns true for any variable id without storing anything; executeBindings reads no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
