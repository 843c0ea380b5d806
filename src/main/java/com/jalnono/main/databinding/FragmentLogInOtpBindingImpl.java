/*
 * Keeps the OTP screen's access-code field in two-way sync with viewModel.otpCode. Setting a view
 * model, or a change in the otpCode LiveData, sets bits in mDirtyFlags and requests a rebind;
 * executeBindings later snapshots and clears those bits under the lock, re-registers the LiveData
 * as local field 0 and copies its current value into the InputText. In the other direction, the
 * InverseBindingListener installed on the first pass reads the field's text and sets it on the
 * same LiveData. The constructor's call to invalidateAll is what triggers that first pass.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentLogInOtpBindingImpl extends FragmentLogInOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, with slots 2 to 4 for the lock icon,
        // message text and next button; slot 0, the root ScrollView, and slot 1, the access-code
        // field, have no entry here, and the constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_lock, 2);
        sViewsWithIds.put(R.id.messageTextView, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener accessCodeFieldtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered code back into viewModel.otpCode
            java.lang.String callbackArg_0 = com.jalnono.components.items.InputText.getText(accessCodeField);
            // Reads the field at change time rather than a captured copy, so the listener follows
            // whichever view model is current; with no view model or a null otpCode the typed text
            // is dropped.
            com.jalnono.login.loginOTP.LogInOtpFragmentViewModel viewModel = FragmentLogInOtpBindingImpl.this.viewModel;
            // viewModel.otpCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull_1 = false;
            // viewModel.otpCode != null
            boolean viewModelOtpCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull_1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull_1) {

                viewModelOtpCode = viewModel.getOtpCode();

                viewModelOtpCodeJavaLangObjectNull = (viewModelOtpCode) != (null);
                if (viewModelOtpCodeJavaLangObjectNull) {

                    // The LiveData change comes back through onFieldChange as flag 0x1, which
                    // schedules another pass that writes the value into the field.
                    viewModelOtpCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.otpCode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public FragmentLogInOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into 5 slots; for example, bindings[1] becomes the
        // access-code field and bindings[4] the next button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLogInOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, id 0, used for otpCode.
        super(bindingComponent, root, 1
            , (com.jalnono.components.items.InputText) bindings[1]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.jalnono.components.items.ActionButton) bindings[4]
            );
        this.accessCodeField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with only the initial-binding bit 0x4; since 0x4 is inside
        // the 0x7 mask, the first pass both fills the text and attaches the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone already selects every branch
                // in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout knows; any other id returns false so the
        // caller can tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.login.loginOTP.LogInOtpFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.login.loginOTP.LogInOtpFragmentViewModel viewModel) {
        // The field is stored before the flag is raised so the next executeBindings reads the new
        // view model; the old otpCode observation is swapped only then, in
        // updateLiveDataRegistration.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the otpCode LiveData registered in executeBindings; no other slot
            // exists.
            case 0 :
                return onChangeViewModelOtpCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpCode, int fieldId) {
        // Only BR._all marks the LiveData dirty; any other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means flags set by another thread during this
            // pass go to the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtpCodeGetValue = null;
        com.jalnono.login.loginOTP.LogInOtpFragmentViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpCode = null;

        // 0x7 covers all three flags, so any of them re-reads the value; for example, after
        // setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.otpCode
                    viewModelOtpCode = viewModel.getOtpCode();
                }
                // Runs even when viewModelOtpCode is null, which stops observing the previous view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelOtpCode);

                if (viewModelOtpCode != null) {
                    // read viewModel.otpCode.getValue()
                    viewModelOtpCodeGetValue = viewModelOtpCode.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no LiveData the field receives null text.
            com.jalnono.components.items.InputText.setText(this.accessCodeField, viewModelOtpCodeGetValue);
        }
        // Only the initial pass (0x4) attaches the listener; later passes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jalnono.components.items.InputText.setTextAttrChanged(this.accessCodeField, accessCodeFieldtextAttrChanged);
        }
    }
}
