/*
 * Binds the login form both ways to a UserLoginData and routes the login button to
 * LoginPresenter.login. setUserLoginData registers the object as observable slot 0, so usermail or
 * password notifications set flags 0x4 or 0x8, and executeBindings then reads only the changed
 * getters and pushes them into the EditTexts. Text watchers installed on the first pass write
 * edits back through setUsermail and setPassword. The click callback reads presenter and
 * userLoginData at click time, so either may be set after inflation.
 */
package com.jalnono.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnono.main.BR;
import com.jalnono.main.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.jalnono.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are found by id; root slot 0 and slots 1 to 3 (e-mail, password, login
        // button) have no entry here, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_scroll, 4);
        sViewsWithIds.put(R.id.login_img_login, 5);
        sViewsWithIds.put(R.id.toggle_pass, 6);
        sViewsWithIds.put(R.id.powered, 7);
        sViewsWithIds.put(R.id.login_forgot_password, 8);
        sViewsWithIds.put(R.id.version_label, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Built in the constructor from this binding and source id 1, then set on the login button
     * during the first pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered e-mail back into userLoginData
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEmail);
            // Reads the current field on each change; with no UserLoginData set, typed text is not
            // stored.
            com.jalnono.main.login.UserLoginData userLoginData = FragmentLoginBindingImpl.this.userLoginData;
            // userLoginData != null
            boolean userLoginDataJavaLangObjectNull = false;

            userLoginDataJavaLangObjectNull = (userLoginData) != (null);
            if (userLoginDataJavaLangObjectNull) {

                // If setUsermail notifies BR.usermail, onChangeUserLoginData raises 0x4 and the
                // next pass writes the value back into the field.
                userLoginData.setUsermail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener inputPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered password back into userLoginData
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputPassword);
            // Same null rule as the e-mail listener: without a UserLoginData the typed password is
            // not kept.
            com.jalnono.main.login.UserLoginData userLoginData = FragmentLoginBindingImpl.this.userLoginData;
            // userLoginData != null
            boolean userLoginDataJavaLangObjectNull = false;

            userLoginDataJavaLangObjectNull = (userLoginData) != (null);
            if (userLoginDataJavaLangObjectNull) {

                userLoginData.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): userLoginData
        flag 1 (0x2L): presenter
        flag 2 (0x4L): userLoginData.usermail
        flag 3 (0x8L): userLoginData.password
        flag 4 (0x10L): initial binding
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root RelativeLayout plus the nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order; for example, btnLogin is
        // slot 3 while inputEmail is 1 and inputPassword 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.btnLogin.setTag(null);
        this.inputEmail.setTag(null);
        this.inputPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so it exists when the first pass sets it on btnLogin.
        mCallback1 = new com.jalnono.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-binding flag, and every mask in executeBindings includes it,
                // so the first pass sets every bound view.
                mDirtyFlags = 0x10L;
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
        // Only presenter and userLoginData are accepted; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.jalnono.main.login.LoginPresenter) variable);
        }
        else if (BR.userLoginData == variableId) {
            setUserLoginData((com.jalnono.main.login.UserLoginData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalnono.main.login.LoginPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Flag 0x2 appears in none of the masks in executeBindings, so a new presenter changes
            // no view; the click handler reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setUserLoginData(@Nullable com.jalnono.main.login.UserLoginData UserLoginData) {
        // Swaps the observed object in slot 0 before the field changes; passing null stops
        // observing the old object.
        updateRegistration(0, UserLoginData);
        this.userLoginData = UserLoginData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userLoginData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the UserLoginData registered in setUserLoginData.
                return onChangeUserLoginData((com.jalnono.main.login.UserLoginData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserLoginData(com.jalnono.main.login.UserLoginData UserLoginData, int fieldId) {
        // BR._all sets 0x1, which is in both read masks, so both fields reload; a usermail or
        // password notification reloads only that field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.usermail) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLoginDataUsermailGet = null;
        java.lang.String userLoginDataPasswordGet = null;
        com.jalnono.main.login.UserLoginData userLoginData = this.userLoginData;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 together: any flag except the presenter's enters the read
        // block.
        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x19 means object, password or initial pass; for example, with only usermail dirty
            // (0x4), 0x4 & 0x19 is 0, so the password is neither read nor rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (userLoginData != null) {
                        // read userLoginData.password
                        userLoginDataPasswordGet = userLoginData.getPassword();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (userLoginData != null) {
                        // read userLoginData.usermail
                        userLoginDataUsermailGet = userLoginData.getUsermail();
                    }
            }
        }
        // Click listener and text watchers are attached once, on the initial pass only.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLogin.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.inputEmail, null, null, null, inputEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.inputPassword, null, null, null, inputPasswordandroidTextAttrChanged);
        }
        // With no UserLoginData the e-mail field receives null text; the password branch below
        // works the same with 0x19.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.inputEmail, userLoginDataUsermailGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.inputPassword, userLoginDataPasswordGet);
        }
    }
    // login button click
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens; sourceId is not checked, a null
        // userLoginData is passed on as is, and with no presenter the click does nothing.
        com.jalnono.main.login.UserLoginData userLoginData = this.userLoginData;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        com.jalnono.main.login.LoginPresenter presenter = this.presenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.login(userLoginData);
        }
    }
}
