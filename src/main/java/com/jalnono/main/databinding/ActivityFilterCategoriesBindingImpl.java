/*
 * Connects the filter screen's views to the presenter variable and turns the two button clicks
 * into presenter calls. The constructor maps the inflated views into a five-slot array and keeps
 * the root. It then clears the tags used for mapping, builds one OnClickListener per button with
 * source ids 1 and 2, and calls invalidateAll. mDirtyFlags, guarded by this, decides what
 * executeBindings redoes: bit 0x2 attaches the listeners and bit 0x1 marks a new presenter. Each
 * click ends in _internalCallbackOnClick, which reads mPresenter at that moment.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

/**
 * Routes the Cancel and OK clicks to presenter.OnButtonCancelClicked / OnButtonOkClicked. While no
 * presenter is set a click does nothing.
 */
public class ActivityFilterCategoriesBindingImpl extends ActivityFilterCategoriesBinding implements com.jalnono.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values 3 and 4 are slots in the bindings array. The constructor reads the
        // LinearLayout from slot 3 and the RecyclerView from slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter_buttons, 3);
        sViewsWithIds.put(R.id.categories_list, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityFilterCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must exceed the highest slot read, 4. A smaller count would push the casts
        // below out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFilterCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[1]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tags left on these views for mapping, so their tags are free for other use.
        this.mboundView0.setTag(null);
        this.filterCancel.setTag(null);
        this.filterOk.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on that view
        // returns this instance.
        setRootTag(root);
        // 1 and 2 are the source ids that _internalCallbackOnClick switches on: 1 for Cancel, 2
        // for OK.
        mCallback1 = new com.jalnono.main.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.jalnono.main.generated.callback.OnClickListener(this, 2);
        // Comes last, so the first pass, which attaches the listeners, finds both callbacks
        // already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 0x1 is dropped too. Nothing is lost,
                // because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, while the flags are all ones and then 0x2, until
            // executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted; any other id returns false and the value is ignored.
        // A non-presenter object sent with this id throws ClassCastException in the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.sponsors.presenters.CategoriesFilterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalnono.sponsors.presenters.CategoriesFilterPresenter Presenter) {
        // The field is written before the flag and the notification, so anything reacting to
        // BR.presenter already sees the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // A new presenter needs no listener reattachment: the callbacks read mPresenter on each
        // click, so the next click reaches the new object.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setPresenter arriving during
            // the pass leaves a fresh flag instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // the click listeners are set once, on the initial binding
            this.filterCancel.setOnClickListener(mCallback1);
            this.filterOk.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on OK arrives with sourceId 2 and calls OnButtonOkClicked with the tapped
        // view. Any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // presenter
                com.jalnono.sponsors.presenters.CategoriesFilterPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                // mPresenter was read once into a local, so the null check and the call use the
                // same object even if setPresenter runs in between.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.OnButtonCancelClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter
                com.jalnono.sponsors.presenters.CategoriesFilterPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.OnButtonOkClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
