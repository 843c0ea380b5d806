/*
 * Builds and runs the screen where the current user views and edits their profile: name, company,
 * role, website, bio, three social links and a profile photo. onCreateView creates the data-bound
 * layout and the view model, reads the event id and user from the view model, and wires the photo
 * buttons. onResume then copies the user's fields into the view model's LiveData and loads the
 * photo, trying the locally picked image first, then the remote URL, then an avatar built from
 * initials. A picked photo arrives through EasyImage in onActivityResult, and the rotate button
 * adds 90 degrees to it. The save item in the options menu checks the fields, asks the view model
 * to update the user and uploads the photo through SavePhotoService. Permission results are kept
 * in the activity's private preferences.
 */
package com.jalnono.myprofile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.jalnono.components.items.RoundImageView;
import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.base.BaseFragment;
import com.jalnono.eccore.base.Styles;
import com.jalnono.eccore.customviews.CropCircleTransformation;
import com.jalnono.eccore.customviews.CustomImageView;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IRefreshMyProfileBack;
import com.jalnono.eccore.interfaces.ISavePhoto;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.services.SavePhotoService;
import com.jalnono.eccore.utilities.PictureHelper;
import com.jalnono.eccore.utilities.StringHelper;
import com.jalnono.ecstaticresources.AppConfig;
import com.jalnono.main.R;
import com.jalnono.main.databinding.FragmentMyprofileBinding;
import com.jalnono.main.fragment.RoutingManager;
import com.jalnono.myprofile.useCases.UpdateAttendeeDataUseCase;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class MyProfileFragment extends BaseFragment implements
        VolleyResponseListener, IMenuIconActionBar, IMyProfileView {
    public static final String TAG = MyProfileFragment.class.getSimpleName();
    private String mImgFile = "";
    private File mFileImage = null;
    /**
     * Copied from the "granted" preference in onCreateView; onRequestPermissionsResult stores that
     * flag as true after any answer to request code 0, even a denial.
     */
    boolean permissionsGranted = false;

    /**
     * Read from the view model at the end of onCreateOptionsMenu, after the save listener is in
     * place.
     */
    private String mAttendeeId = "";

    private CustomImageView selectPic;
    private CustomImageView rotatePic;
    private RoundImageView imCirImageView;

    private EditText etfirstName;
    private EditText etlastName;
    private EditText etCompany;
    private EditText etRole;
    private EditText etTelefono;
    private EditText etLink;
    private EditText etBio;
    private EditText etFacebook;
    private EditText etTwitter;
    private EditText etLinkedin;
    private TextView txtmail;

    private CustomImageView imgFacebook;
    private CustomImageView imgTwitter;
    private CustomImageView imgLinkedin;

    private TextView versionLabel;
    private TextView socialLinksLabel;
    private TextView profileLabel;

    private IRefreshMyProfileBack listenerBack;
    private VolleyResponseListener mVolleyListener;

    /**
     * Taken from the view model in onCreateView and passed to every Styles call, so each color and
     * tint follows the current event.
     */
    private String mEventId;

    /**
     * Snapshot of the view model's current user; refreshInfo and the avatar placeholders read
     * their fields from it.
     */
    private User user;
    /**
     * Side length in pixels of the square avatar made from the user's initials; set in initViews.
     */
    private int imageSize;

    MyProfileViewModel viewModel;
    MyProfileViewModelFactory viewModelFactory;

    /**
     * Bitmap of the picked photo after the last rotate tap; null until the first tap, and reset to
     * null when a new photo is picked.
     */
    private Bitmap rotatedImg;
    /**
     * Total rotation in degrees; each tap adds 90, so three taps give 270. A new pick resets it to
     * 0, and the save path passes it to getImageToSave together with rotatedImg.
     */
    private int angle = 0;

    private FragmentMyprofileBinding dataBinding;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void addObservers() {
        viewModel.getFirstName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getLastName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getCompany().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getRole().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getWebsite().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getBio().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getFacebook().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getLinkdin().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
        viewModel.getTwitter().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String it) {
            }
        });
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionbar(false);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Asked for again on return from the picker, so the fragment keeps contributing the save
        // item.
        setHasOptionsMenu(true);
        // EasyImage reads the result of the chooser opened by selectPic; picker errors are ignored
        // with no message.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }

            @Override
            public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first file is used when several come back.
                saveMyProfileImage(imageFiles.get(0), source, type);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {

        mVolleyListener = this;

        // Inflates the shared core menu, then hides the search item and turns the filter item into
        // this screen's save button with a tinted save icon.
        inflater.inflate(com.jalnono.eccore.R.menu.main, menu);

        final MenuItem menuSearchItem = menu.findItem(R.id.s_action_search);
        final MenuItem menuItem = menu.findItem(R.id.s_action_filter);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        setTitle("my_profile", mEventId, actionBar, 1);
        setActionBarStyle(mEventId, getContext());
        setMenuIcon(actionBar, this);
        menuItem.setIcon(Styles.getInstance().getDrawableBarTintColorEvent(getResources().getDrawable(com.jalnono.eccore.R.drawable.ic_save_black_24dp), mEventId, getContext()));
        menuItem.setVisible(true);
        menuSearchItem.setVisible(false);

        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Removing spaces makes a name of only spaces count as empty, so "   " becomes ""
                // and shows the alert; tabs and line breaks are not removed.
                if (etfirstName.getText().toString().replace(" ", "").equals("")) {
                    showAlert(getResources()
                            .getString(R.string.error_no_name_on_myprofile));
                    dismissProgress();
                } else if (Boolean.FALSE.equals(StringHelper.isLinkValid(etFacebook.getText().toString())) ||
                        Boolean.FALSE.equals(StringHelper.isLinkValid(etLinkedin.getText().toString())) ||
                        Boolean.FALSE.equals(StringHelper.isLinkValid(etTwitter.getText().toString()))) {
                    // Reached when isLinkValid returns Boolean.FALSE for the Facebook, LinkedIn or
                    // Twitter field; a null result does not match Boolean.FALSE.equals and so does
                    // not block saving.
                    showAlert(getResources()
                            .getString(R.string.error_bad_link_myprofile));
                    dismissProgress();
                } else {
                    dismissProgress();
                    // The profile update is sent only when the name and all three links pass the
                    // checks above.
                    viewModel.updateUserData();
                }

                // The photo upload runs whatever the outcome of the checks above, as long as a
                // picked image is stored.
                File myProfileImage = getMyProfileImage();
                if (myProfileImage != null) {
                    // The view model builds the upload bytes from the stored file, the total
                    // angle, the rotated bitmap and the circle view.
                    byte[] photoToSave = viewModel.getImageToSave(myProfileImage, angle, rotatedImg, imCirImageView);
                    SavePhotoService.save(MyProfileFragment.this.getActivity(), photoToSave, new ISavePhoto() {

                        @Override
                        public void OnPhotoSaved(final String photoUrl) {
                            // The Runnable is run by View.post on the main thread, where Picasso's
                            // into() must be called; the Thread object only carries it.
                            Thread thread = new Thread(new Runnable() {
                                public void run() {
                                    Picasso.with(getContext()).load(photoUrl).placeholder(Styles.getInstance().generateAvatar(user.getInitials(), imageSize, imageSize, mEventId)).into(imCirImageView);
                                }
                            });
                            imCirImageView.post(thread);

                            // Success and failure both call saveMyProfileImage with an empty
                            // string, so the stored image ends up the same either way.
                            saveMyProfileImage("");
                        }

                        @Override
                        public void onFailed() {
                            saveMyProfileImage("");
                        }
                    });
                    // Both paths return true, so the click is consumed whether or not an upload
                    // starts.
                    return true;
                }
                return true;
            }
        });
        mAttendeeId = viewModel.getAttendeeId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_myprofile, container, false);
        // The factory receives this fragment as the IMyProfileView, so the view model can call
        // back showAlertDialog and the progress methods.
        viewModelFactory = new MyProfileViewModelFactory(getContext(), this, new UpdateAttendeeDataUseCase());
        // A provider scoped to this fragment keeps the same view model instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MyProfileViewModel.class);
        // Must come after the view model exists, because the binding receives it.
        setDataBinding();
        // mEventId and user have to be set before initViews and refreshInfo, which style views and
        // fill them from these fields.
        mEventId = viewModel.getEventId();
        user = viewModel.getCurrentUser();
        viewModel.requestUserData();
        setFirebaseAnalitycs(mEventId, "");
        Utils.setStatusBarCustomColor(getActivity(), mEventId);
        this.setHasOptionsMenu(true);
        // Binds the view fields; the click listeners below would fail on null views if this ran
        // after them.
        initViews();
        addObservers();
        // The prompt at screen open is skipped once any earlier permission answer has been stored.
        permissionsGranted = getActivity().getPreferences(Context.MODE_PRIVATE)
                .getBoolean("granted", false);
        if (!permissionsGranted) {
            ensurePermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        selectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flags are checked when the camera check fails; the storage
                // permission is never granted on Android 13+, so it is not required here.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
                    boolean camera_granted = pref.getBoolean("camera_granted", false);
                    boolean access_granted = pref.getBoolean("access_granted", false);
                    // Only when both stored flags are true does the empty branch fall through to
                    // open the chooser without the camera permission; otherwise permissions are
                    // asked again and the click ends.
                    if (camera_granted && access_granted) {
                    } else {
                        ensurePermissions(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        return;
                    }
                }
                // The chooser's result comes back through onActivityResult.
                EasyImage.openChooserWithGallery(MyProfileFragment.this, "", 0);
            }
        });

        rotatePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotating does nothing until a photo has been picked.
                File myProfileImage = getMyProfileImage();
                if (myProfileImage == null) {
                    return;
                }
                angle += 90;
                // Each tap rotates the original file by the total angle; it does not rotate the
                // previous rotatedImg again.
                rotatedImg = PictureHelper.getRotateImage(angle, myProfileImage);
                // Glide shows the rotated bitmap as bytes; a null result leaves the current image
                // unchanged.
                if (rotatedImg != null)
                    Glide.with(
                            getActivity()).load(PictureHelper.bitmapToByte(rotatedImg))
                            .into(imCirImageView);
            }
        });

        return dataBinding.getRoot();
    }

    /**
     * The whole set is requested if any single permission is missing; request code 0 matches the
     * check in onRequestPermissionsResult, and an empty list asks for nothing.
     */
    private void ensurePermissions(String... permissions) {
        boolean ask = false;
        for (String permission : permissions
        ) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                ask = true;
                break;
            }
        }
        if (ask)
            requestPermissions(permissions, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 0) {
            SharedPreferences.Editor editor = getActivity()
                    .getPreferences(Context.MODE_PRIVATE).edit();
            // Set whatever the user chose, which stops onCreateView from prompting on later
            // visits; the photo button then uses the two per-permission flags instead.
            editor.putBoolean("granted", true);
            if (grantResults.length > 0) {
                // Index 0 is the camera and index 1 is storage, following the order both callers
                // pass to ensurePermissions.
                editor.putBoolean("camera_granted",
                        grantResults[0] == PackageManager.PERMISSION_GRANTED);
                editor.putBoolean("access_granted",
                        grantResults[1] == PackageManager.PERMISSION_GRANTED);
            }
            // commit writes synchronously, so the flags can be read as soon as this returns.
            editor.commit();
        }
    }

    private void initViews() {
        imageSize = viewModel.getImageSize();
        imCirImageView = dataBinding.userCircleImage;
        selectPic = dataBinding.myProfileChangePicBtn;
        rotatePic = dataBinding.myProfileRotatePicBtn;
        etfirstName = dataBinding.myProfileFirstName;
        etlastName = dataBinding.myProfileLastName;
        etCompany = dataBinding.myProfileCompany;
        etRole = dataBinding.myProfileRole;
        etBio = dataBinding.myProfileBio;
        etLink = dataBinding.myProfileUrl;
        etFacebook = dataBinding.myProfileFacebook;
        etTwitter = dataBinding.myProfileTwitter;
        etLinkedin = dataBinding.myProfileLk;
        txtmail = dataBinding.myProfileEmail;
        imgFacebook = dataBinding.myProfileFacebookImg;
        imgTwitter = dataBinding.myProfileTwitterImg;
        imgLinkedin = dataBinding.myProfileLinkedinImg;
        versionLabel = dataBinding.versionLabelMyprofile;
        socialLinksLabel = dataBinding.socialLinksLabel;
        profileLabel = dataBinding.profileLabel;
        // The three section labels use the event's primary color.
        versionLabel.setTextColor(Styles.getInstance().getPrimaryColor(mEventId, getContext()));
        socialLinksLabel.setTextColor(Styles.getInstance().getPrimaryColor(mEventId, getContext()));
        profileLabel.setTextColor(Styles.getInstance().getPrimaryColor(mEventId, getContext()));
        this.selectPic.setShapeBorder(mEventId);
        this.rotatePic.setShapeBorder(mEventId);


        try {
            // The label shows "v" followed by the app's versionName; if the package cannot be
            // found, the error is printed and the label stays unset.
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            versionLabel.setText("v" + pInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A build-wide flag hides the website field.
        if (AppConfig.HIDE_ITEMS_MYPROFILE) {
            etLink.setVisibility(View.GONE);
        }

        imCirImageView.setBorderWidth(10);
        imCirImageView.setBorderColor(Styles.getInstance().getPrimaryColor(mEventId));
        selectPic.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_edit_24), mEventId);
        rotatePic.setImageDrawable(getResources().getDrawable(R.drawable.ic_rotate_right_24dp), mEventId);
    }

    /**
     * Creates a new instance of this fragment for the given event.
     *
     * @param mId event id
     * @return MyProfileFragment
     */
    public static MyProfileFragment newInstance(String mId) {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        // The event id is stored in the arguments bundle under the shared attendees key.
        args.putString(StaticResources.FRAGMENT_ATTENDEES_PARAM_EVENTID, mId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showAlertDialog(String mText) {
        showAlert(mText);
    }

    @Override
    public void onMenuClicked() {
        // Before leaving, this calls saveMyProfileImage with an empty string, then finishes the
        // activity and asks RoutingManager to open the main menu from it.
        saveMyProfileImage("");
        getActivity().finish();
        RoutingManager.getInstance().openMainMenuActivity(getActivity());
    }

    @Override
    public void onError(String mError) {
        // Errors only close the progress dialog; no message is shown.
        dismissProgressDialog();
    }

    @Override
    public void showProgressDialog(String mMsj) {
        // The given message is ignored; fixed "please wait" and "retrieving info" strings are
        // shown.
        showProgress(getString(R.string.please_wait), getString(R.string.retrieving_info));
    }

    @Override
    public void dismissProgressDialog() {
        dismissProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        saveState(13);
        // refreshInfo runs before the visibility line because both depend on whether a picked
        // image is stored, and the rotate button is shown only when one is.
        refreshInfo();
        rotatePic.setVisibility(getMyProfileImage() == null ? View.GONE : View.VISIBLE);
        // Rebuilds the options menu, which runs onCreateOptionsMenu again and reapplies the title,
        // tint and save listener.
        getActivity().invalidateOptionsMenu();
    }

    private void refreshInfo() {
        txtmail.setText(user.getEmail());
        // LiveData.setValue must run on the main thread, which holds here because this is called
        // from onResume.
        viewModel.getFirstName().setValue(user.getFirst_name());
        viewModel.getLastName().setValue(user.getLast_name());
        viewModel.getCompany().setValue(user.getCompany());
        viewModel.getRole().setValue(user.getRole());
        viewModel.getWebsite().setValue(user.getSite_url());
        viewModel.getBio().setValue(user.getLong_bio());
        viewModel.getFacebook().setValue(user.getFacebook_url());
        viewModel.getLinkdin().setValue(user.getLinkedin_url());
        viewModel.getTwitter().setValue(user.getTwitter_user());
        String mUrl = "";
        // String concatenation turns a null photo URL into the text "null", which the checks below
        // do not clear.
        mUrl = mUrl + user.getPhoto_url();
        // Default or placeholder photo urls are treated as no photo
        if (mUrl.contains("svg") || mUrl.equals("/img/user2.png")
                || mUrl.equals("https://client.example")) {
            mUrl = "";
        }

        // Priority is local picked file, then remote URL, then the generated avatar; the circle
        // crop is applied only to the local file.
        if (getMyProfileImage() != null) {
            Glide.with(getContext())
                    .load(getMyProfileImage())
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(imCirImageView);
        } else {
            if (!mUrl.equals("")) {
                Picasso.with(getContext()).load(user.getPhoto_url()).into(imCirImageView);
            } else {
                // With no usable URL, the placeholder is a square avatar of imageSize pixels made
                // from the user's initials.
                Picasso.with(getContext())
                        .load("https://")
                        .placeholder(
                                Styles.getInstance().generateAvatar(
                                        user.getInitials(), imageSize, imageSize, mEventId))
                        .into(imCirImageView);

            }

        }
    }

    @Override
    public void onResponse(Object response, int mRequest) {

        // Request code 18 closes the dialog and shows the "profile updated" toast, code 38 only
        // closes the dialog, and any other code is ignored.
        switch (mRequest) {
            case 18:
                // A missing string resource is caught so the response handler does not throw.
                try {
                    dismissProgressDialog();
                    Toast.makeText(getContext(), getActivity()
                            .getResources().getString(R.string.myprofile_updated), Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 38:
                dismissProgressDialog();
                break;
            default:
                break;
        }
    }

    public void setListener(IRefreshMyProfileBack mListener) {
        listenerBack = mListener;
    }

    /**
     * Only a non-null, non-empty path is stored; rotation state is reset so the new photo starts
     * upright, for example angle goes from 180 back to 0.
     */
    public void saveMyProfileImage(File file, EasyImage.ImageSource imageSource, int type) {
        if (PictureHelper.getPathFromImage(file) != null
                && !PictureHelper.getPathFromImage(file).equals("")) {
            saveMyProfileImage(PictureHelper.getPathFromImage((file)));
            angle = 0;
            rotatedImg = null;
        }
    }

    private void setDataBinding() {
        // Using the fragment as lifecycle owner lets the binding react to LiveData changes while
        // the fragment is active.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setViewModel(viewModel);
    }
}
