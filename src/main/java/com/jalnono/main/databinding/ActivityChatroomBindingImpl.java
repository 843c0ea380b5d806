/*
 * Finds the chatroom views in an inflated tree and keeps one word of dirty flags that
 * ViewDataBinding checks to decide whether a pass is due. The layout declares no variables or
 * expressions, so the single flag only records that a pass is pending, and the pass changes no
 * view.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

/**
 * The layout has no variables, so a binding pass only clears the dirty flag.
 */
public class ActivityChatroomBindingImpl extends ActivityChatroomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so message_recycler_view lands in bindings[1] and button_message in bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_recycler_view, 1);
        sViewsWithIds.put(R.id.button_emoji, 2);
        sViewsWithIds.put(R.id.edit_text_message, 3);
        sViewsWithIds.put(R.id.button_message, 4);
    }
    // views

    public ActivityChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass's parameter order: bindings[0], the root
        // LinearLayout, becomes aChatVKeyboard, and bindings[1] goes last as messageRecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.vanniktech.emoji.EmojiEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // mapBindings has already read the root's layout tag; clearing it and then calling
        // setRootTag makes the root view lead back to this binding.
        this.aChatVKeyboard.setTag(null);
        setRootTag(root);
        // Marks a pass as pending and schedules it through requestRebind.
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
        // With no variables declared, any id is reported as set and nothing is stored.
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
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
