/*
 * Connects the recover-password layout to its view model. It shows the current value of the
 * message LiveData in messageTextView and forwards nextButton clicks to the view model.
 * setViewModel, invalidateAll and LiveData changes each set a bit in mDirtyFlags, and
 * executeBindings later takes those bits and pushes values into the views. Clicks travel from the
 * OnClickListener built in the constructor back to _internalCallbackOnClick, which reads
 * mViewModel at click time.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

/**
 * Shows viewModel.message in messageTextView and sends nextButton clicks to
 * viewModel.onNextButtonClicked().
 */
public class FragmentRecoverPasswordBindingImpl extends FragmentRecoverPasswordBinding implements com.jalnono.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the array that mapBindings fills. Slot 0 is the root
        // RelativeLayout, so the three views take slots 1 to 3, and the constructor casts them by
        // those numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconImageView, 1);
        sViewsWithIds.put(R.id.messageTextView, 2);
        sViewsWithIds.put(R.id.nextButton, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * One listener for the life of the binding. It reports clicks to _internalCallbackOnClick with
     * source id 1 and is attached to nextButton only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: local field 0, the message LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.jalnono.components.items.ActionButton) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag, then setRootTag stores this binding on the root, which is
        // how DataBindingUtil.getBinding finds it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.jalnono.main.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // pass, which both sets the text and attaches the listener.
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
        // Only BR.viewModel is accepted; any other id returns false. A non-null value of another
        // type under that id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.login.recoverPassword.RecoverPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.login.recoverPassword.RecoverPasswordViewModel ViewModel) {
        // The field is stored before bit 0x1 is set, so the pass scheduled by requestRebind reads
        // the new view model.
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
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only a whole-value change sets bit 0x2; returning true makes the base class schedule a
        // rebind.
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
        synchronized(this) {
            // Copies and resets the flags in one locked step, so bits raised while this pass runs
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageGetValue = null;
        com.jalnono.login.recoverPassword.RecoverPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;

        // 0x7 joins the view model, message and full-refresh bits. Example: after setViewModel
        // alone the flags are 0x1, and 0x1 & 0x7 is 1, so the text is reread. 0x1 & 0x4 is 0, so
        // the listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
                // Observes the current LiveData as local field 0 and drops any earlier one. With a
                // null view model it passes null and stops observing.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.message.getValue()
                    viewModelMessageGetValue = viewModelMessage.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.nextButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, a null LiveData or a LiveData with no value yet all pass null
            // here. TextViewBindingAdapter skips the update when the content is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, viewModelMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.jalnono.login.recoverPassword.RecoverPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before setViewModel, or after the view model is set to null, does nothing.
        // sourceId is not checked because mCallback1 is the only click callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onNextButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.message
        flag 2 (0x4L): null
    flag mapping end*/
}
