/*
 * Binds the password login screen to a LoginPasswordViewModel in both directions. executeBindings
 * writes viewModel.password into the InputText, and a text-change listener writes typed text back
 * into that MutableLiveData. A long of dirty bits, guarded by synchronizing on this, records why a
 * rebind is needed. setViewModel, invalidateAll and the LiveData callback set bits and request a
 * rebind, while executeBindings takes and clears them before touching any view. The constructor
 * ends with invalidateAll so the first pass both shows the value and installs the listener.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 2 to 10 after the root in slot 0. Slot 1, the password field, is not
        // listed and is found through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_image_default, 2);
        sViewsWithIds.put(R.id.forgot_password_label, 3);
        sViewsWithIds.put(R.id.alternative_login_layout, 4);
        sViewsWithIds.put(R.id.accent_layout, 5);
        sViewsWithIds.put(R.id.accent_view, 6);
        sViewsWithIds.put(R.id.alternative_login, 7);
        sViewsWithIds.put(R.id.key_icon, 8);
        sViewsWithIds.put(R.id.forgot_password_text, 9);
        sViewsWithIds.put(R.id.next_button, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordFieldtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the field's current text into viewModel.password on each reported change. If
        // there is no view model or the password LiveData is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String passwordFieldGetText = com.jalnono.components.items.InputText.getText(passwordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jalnono.login.loginPassword.LoginPasswordViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Setting the value notifies this LiveData's observers. For this binding's
                    // registration, that sets flag 0x1 and schedules a rebind.
                    viewModelPassword.setValue(((java.lang.String) (passwordFieldGetText)));
                }
            }
        }
    };

    public FragmentLoginPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the password field and the nine listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves local field 0 for observing the password LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[8]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[2]
            , (com.jalnono.components.items.ActionButton) bindings[10]
            , (com.jalnono.components.items.InputText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags only served to locate these views and are cleared once the views are cast.
        this.passwordField.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough. Because executeBindings masks with 0x7, it refreshes
                // the text and also reinstalls the listener.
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
        // Only the viewModel variable is handled. Other ids return false, and a value of another
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.login.loginPassword.LoginPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.login.loginPassword.LoginPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reread viewModel.password and re-register its observer,
            // without reinstalling the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Only whole-value changes (BR._all) mark flag 0x1. Other field ids return false and
        // schedule nothing.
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
            // Taking and zeroing the flags under the lock lets changes made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPasswordGetValue = null;
        com.jalnono.login.loginPassword.LoginPasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

        // Example: after setViewModel the flags are 0x2, so this block reads the new password and
        // the text is set, but the 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                // Moves the single observer to the current LiveData, or removes it when
                // viewModelPassword is null, so a replaced model's old LiveData stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or no password LiveData.
            com.jalnono.components.items.InputText.setText(this.passwordField, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation, so value changes never replace the listener.
            com.jalnono.components.items.InputText.setTextAttrChanged(this.passwordField, passwordFieldtextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
