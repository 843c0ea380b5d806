/*
 * Binds the profile screen: 23 view slots found by id, plus a MyProfileViewModel whose nine
 * MutableLiveData<String> fields are wired two-way to matching EditTexts. setViewModel first runs
 * and empties every stored unbinder. For a non-null model it then gives each field a TextWatcher,
 * and a LiveData observer only if a lifecycle owner is set. Each of these is paired with a
 * Runnable in mUnbinders that removes it. setLifecycleOwner re-runs setViewModel, so observers get
 * attached once an owner exists. The binding pass itself only clears mDirtyFlags, because the
 * views are updated by the observers and watchers.
 */
package com.jalnono.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalnono.main.BR;
import com.jalnono.main.R;

/**
 * The profile fields are bound two-way to the view model's LiveData (set with the view model).
 */
public class FragmentMyprofileBindingImpl extends FragmentMyprofileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root
        // ScrollView, so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_circle_user_image, 1);
        sViewsWithIds.put(R.id.user_circle_image_layout, 2);
        sViewsWithIds.put(R.id.user_circle_image, 3);
        sViewsWithIds.put(R.id.my_profile_change_pic_btn, 4);
        sViewsWithIds.put(R.id.my_profile_rotate_pic_btn, 5);
        sViewsWithIds.put(R.id.profile_label, 6);
        sViewsWithIds.put(R.id.my_profile_email, 7);
        sViewsWithIds.put(R.id.my_profile_first_name, 8);
        sViewsWithIds.put(R.id.my_profile_last_name, 9);
        sViewsWithIds.put(R.id.my_profile_company, 10);
        sViewsWithIds.put(R.id.my_profile_role, 11);
        sViewsWithIds.put(R.id.my_profile_bio, 12);
        sViewsWithIds.put(R.id.my_profile_url, 13);
        sViewsWithIds.put(R.id.my_profile_selecplace, 14);
        sViewsWithIds.put(R.id.social_links_label, 15);
        sViewsWithIds.put(R.id.my_profile_facebook_img, 16);
        sViewsWithIds.put(R.id.my_profile_facebook, 17);
        sViewsWithIds.put(R.id.my_profile_twitter_img, 18);
        sViewsWithIds.put(R.id.my_profile_twitter, 19);
        sViewsWithIds.put(R.id.my_profile_linkedin_img, 20);
        sViewsWithIds.put(R.id.my_profile_lk, 21);
        sViewsWithIds.put(R.id.version_label_myprofile, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Holds the undo actions for every observer and text watcher added by bindTwoWay. setViewModel
     * runs and empties this list at its start, so a field never keeps listeners from an earlier
     * binding.
     */
    private final java.util.List<Runnable> mUnbinders = new java.util.ArrayList<>();

    public FragmentMyprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMyprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the first is slot 12 (my_profile_bio) and the next is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[11]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[5]
            , (com.jalnono.eccore.customviews.CustomButtom) bindings[14]
            , (android.widget.EditText) bindings[19]
            , (com.jalnono.eccore.customviews.CustomImageView) bindings[18]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (com.jalnono.components.items.RoundImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; bit 0x1 is set by setViewModel. Any nonzero value makes
                // hasPendingBindings true.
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
        // Only BR.viewModel is accepted; any other id returns false. A value that is not a
        // MyProfileViewModel throws ClassCastException here.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalnono.myprofile.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalnono.myprofile.MyProfileViewModel ViewModel) {
        // The model is stored so setLifecycleOwner can bind it again later.
        this.mViewModel = ViewModel;
        // Removing old observers and watchers first stops a field from writing into both the
        // previous and the new model's LiveData.
        for (Runnable unbinder : mUnbinders) unbinder.run();
        mUnbinders.clear();
        // With a null model the fields keep their current text but stop syncing.
        if (ViewModel != null) {
            // Two-way: each field shows its LiveData and writes what the user types back to it.
            bindTwoWay(myProfileFirstName, ViewModel.getFirstName());
            bindTwoWay(myProfileLastName, ViewModel.getLastName());
            bindTwoWay(myProfileCompany, ViewModel.getCompany());
            bindTwoWay(myProfileRole, ViewModel.getRole());
            bindTwoWay(myProfileUrl, ViewModel.getWebsite());
            bindTwoWay(myProfileBio, ViewModel.getBio());
            bindTwoWay(myProfileFacebook, ViewModel.getFacebook());
            bindTwoWay(myProfileTwitter, ViewModel.getTwitter());
            bindTwoWay(myProfileLk, ViewModel.getLinkdin());
        }
        synchronized(this) {
            // OR keeps bit 0x2 if invalidateAll set it and the binding has not run since.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call comes first so that getLifecycleOwner inside bindTwoWay already returns
        // the new owner.
        super.setLifecycleOwner(lifecycleOwner);
        // Binding the same model again attaches LiveData observers that were skipped while no
        // owner was set, and drops observers tied to a previous owner.
        if (mViewModel != null) setViewModel(mViewModel);
    }

    /**
     * Keeps field and value in step in both directions and records how to undo each link in
     * mUnbinders.
     */
    private void bindTwoWay(final android.widget.EditText field, final androidx.lifecycle.MutableLiveData<String> value) {
        // Without a lifecycle owner no observer is added, so model changes do not reach the field
        // until setLifecycleOwner runs. The text watcher below is added either way.
        if (getLifecycleOwner() != null) {
            final androidx.lifecycle.Observer<String> observer = v -> {
                // A null value is shown as empty text.
                String shown = v == null ? "" : v;
                // Skipping setText when the text already matches ends the round trip. For example,
                // the user types "Ann", the watcher sets value to "Ann", and the observer sees
                // "Ann" equal to the field text and does nothing.
                if (!shown.equals(field.getText().toString())) field.setText(shown);
            };
            // LiveData delivers values only while the owner is at least STARTED, and drops the
            // observer itself when the owner is destroyed.
            value.observe(getLifecycleOwner(), observer);
            mUnbinders.add(() -> value.removeObserver(observer));
        }
        final android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Comparing first avoids a redundant setValue when the text came from the
                // observer. Because "" never equals null, an empty field over a null value still
                // writes "".
                if (!s.toString().equals(value.getValue())) value.setValue(s.toString());
            }
        };
        field.addTextChangedListener(watcher);
        // The watcher is removed by identity, so the same instance must be kept here.
        mUnbinders.add(() -> field.removeTextChangedListener(watcher));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields go through the base class (count 0); the LiveData links bypass this
        // path.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because the views are kept current by the
            // observers and watchers.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
