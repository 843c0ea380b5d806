/*
 * Binds a ScrollView-rooted login screen to a LoginMailViewModel in both directions.
 * executeBindings writes viewModel.mail into the InputText, and a text-change listener writes
 * typed text back into that same MutableLiveData. A long of dirty bits, guarded by synchronizing
 * on this, records why a rebind is needed. setViewModel, invalidateAll and the LiveData callback
 * set bits and request a rebind, while executeBindings takes and clears them before touching any
 * view. The constructor must end with invalidateAll so the first pass both fills the field and
 * installs the listener.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentLoginMailBindingImpl extends FragmentLoginMailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and slot 1, the mail
        // field, is not listed here because it is located through its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_image_default, 2);
        sViewsWithIds.put(R.id.next_button, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mailFieldtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change the InputText reports and copies the current text into
        // viewModel.mail. If the view model or its mail LiveData is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mail.getValue()
            java.lang.String mailFieldGetText = com.jalnono.components.items.InputText.getText(mailField);
            // viewModel
            com.jalnono.login.loginMail.LoginMailViewModel viewModel = mViewModel;
            // viewModel.mail
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mail != null
            boolean viewModelMailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMail = viewModel.getMail();

                viewModelMailJavaLangObjectNull = (viewModelMail) != (null);
                if (viewModelMailJavaLangObjectNull) {




                    // setValue notifies this LiveData's observers. For this binding's
                    // registration, that marks flag 0x1 and schedules a rebind.
                    viewModelMail.setValue(((java.lang.String) (mailFieldGetText)));
                }
            }
        }
    };

    public FragmentLoginMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: the root, the mail field and the two ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLoginMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, used as local field 0 for the mail LiveData.
        super(bindingComponent, root, 1
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[2]
            , (com.jalnono.components.items.InputText) bindings[1]
            , (com.jalnono.components.items.ActionButton) bindings[3]
            );
        // The tags only served to locate these views during mapping and are cleared once the views
        // are cast.
        this.mailField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough. Because executeBindings masks with 0x7, the 0x4 bit
                // alone makes it refresh the text and also reinstall the listener.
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
        // Only the viewModel variable is handled. Any other id returns false, and a value of
        // another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.login.loginMail.LoginMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.login.loginMail.LoginMailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reread viewModel.mail and re-register its observer, but it
            // does not reinstall the listener; only 0x4 does that.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMail, int fieldId) {
        // Only whole-value changes (BR._all) mark flag 0x1. Any other field id returns false, and
        // no rebind is requested.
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
            // Copying and zeroing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMailGetValue = null;
        com.jalnono.login.loginMail.LoginMailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMail = null;

        // Any of the three bits means the mail value may differ. For example, flags 0x2 after
        // setViewModel enter here but skip the listener block below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mail
                    viewModelMail = viewModel.getMail();
                }
                // Moves the single observer to the current LiveData, or removes it when
                // viewModelMail is null, so a replaced model's old LiveData stops triggering
                // rebinds.
                updateLiveDataRegistration(0, viewModelMail);


                if (viewModelMail != null) {
                    // read viewModel.mail.getValue()
                    viewModelMailGetValue = viewModelMail.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model or no mail LiveData.
            com.jalnono.components.items.InputText.setText(this.mailField, viewModelMailGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on full invalidation, so value changes never replace the listener.
            com.jalnono.components.items.InputText.setTextAttrChanged(this.mailField, mailFieldtextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
