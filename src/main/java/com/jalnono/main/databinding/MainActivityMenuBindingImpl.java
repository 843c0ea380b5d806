/*
 * Concrete binding for the main menu that looks up its twelve id-bearing views plus the root in a
 * single pass and keeps one dirty flag. The constructor maps the views into slots, reorders them
 * into the parent's parameters, tags the root and then invalidates, so a first binding pass is
 * always scheduled. Unlike the row bindings, it keeps no separate root field and reaches the root
 * through mainmenuview.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.R;

/**
 * The layout has no variables, so a binding pass only clears the dirty flag.
 */
public class MainActivityMenuBindingImpl extends MainActivityMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 12, and the private constructor reads the slots back
        // by these numbers, so changing a number here means changing the matching cast. For
        // example, btnArab is slot 9 and is passed first because btnArab is the first parameter.
        sViewsWithIds.put(R.id.imageback, 1);
        sViewsWithIds.put(R.id.view_offline, 2);
        sViewsWithIds.put(R.id.layout_banner, 3);
        sViewsWithIds.put(R.id.content_banner, 4);
        sViewsWithIds.put(R.id.mainscroll, 5);
        sViewsWithIds.put(R.id.menuheader, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.switch_language, 8);
        sViewsWithIds.put(R.id.btnArab, 9);
        sViewsWithIds.put(R.id.btnEnglish, 10);
        sViewsWithIds.put(R.id.change_language, 11);
        sViewsWithIds.put(R.id.viewmore, 12);
    }
    // views

    public MainActivityMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: the root in slot 0 plus twelve id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainActivityMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.jalnono.eccore.customviews.MenuRowLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            );
        // mainmenuview came from slot 0, so this clears the root's own tag before setRootTag
        // stores this binding on it.
        this.mainmenuview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag. requestRebind schedules executeBindings rather
                // than running it immediately.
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
        boolean variableSet = true;
            // Accepts any variable id, stores nothing and reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
