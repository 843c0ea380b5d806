/*
 * Shared base for the app's fragments, providing dialogs, saved preferences, and theming of the
 * action bar and search view from per-event colors. onCreate loads the configured event colors
 * into the Styles maps, so later calls to Styles.getInstance() in the helpers can find colors for
 * an event id. Progress helpers share the one mProgressDialog field: each show replaces any dialog
 * still showing, and dismissProgress clears the field. Preference helpers read and write the
 * attached activity's private preferences, so they need getActivity() to be non-null.
 */
package com.jalnono.eccore.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.jalnono.eccore.R;
import com.jalnono.eccore.Translation;
import com.jalnono.eccore.Utils;
import com.jalnono.eccore.connector.VolleyConnector;
import com.jalnono.eccore.database.DatabaseHandler;
import com.jalnono.eccore.database.ORMConfig;
import com.jalnono.eccore.database.ORMMenu;
import com.jalnono.eccore.interfaces.IMenuIconActionBar;
import com.jalnono.eccore.interfaces.IUserRegistrationBack;
import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;

/**
 * Base fragment class where all fragments are derivated
 */
public class BaseFragment extends Fragment {

    /**
     * The single progress dialog this fragment owns; null when none is showing or after
     * dismissProgress.
     */
    private ProgressDialog mProgressDialog;
    /** Search view for all app */
    public SearchView sv;


    /** Method to apply theme color to search view*/
    private void applyColorToAllViews(ViewGroup viewGroup,String eventID){
        // Walks the view tree depth-first; containers are recursed into and only leaf views are
        // recolored.
        int childCount = viewGroup.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View view = viewGroup.getChildAt(j);

            // Containers are checked before ImageView and TextView, so only leaf image and text
            // views are tinted.
            if (view instanceof ViewGroup) {
                // LinearLayout containers get a transparent background before their children are
                // recolored.
                if (view instanceof LinearLayout){
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.LINE);

                    gd.setStroke(1, Styles.getInstance().getBarTintColor(eventID));
                    view.setBackgroundColor(Color.TRANSPARENT);
                }

                // Recursion reaches every level, for example a text field nested inside several
                // layouts of the search view.
                applyColorToAllViews((ViewGroup)view,eventID);
            } else {
                if (view instanceof ImageView){
                    ImageView iv =(ImageView) view;
                    Drawable d = iv.getDrawable();
                    if (d != null){
                        // setTint changes the drawable itself, and it is set back on the view so
                        // the tinted drawable is shown.
                        DrawableCompat.setTint(d, Styles.getInstance().getBarTintColor(eventID));
                        iv.setImageDrawable(d);
                    }
                } else{
                    if (view instanceof TextView) {
                        TextView tv = (TextView) view;
                        tv.setTextColor(Styles.getInstance().getBarTintColor(eventID));
                        // The hint keeps the RGB bits of getTextColor() that are also set in
                        // 0xe3e3e3 and forces alpha to 0x80; with 0xFF808080 this gives
                        // 0x80808080, half-transparent gray.
                        tv.setHintTextColor(0X80000000 | (Styles.getInstance().getTextColor() & 0Xe3e3e3));
                    }
                }
            }
        }
    }


    /** Set close search view for all app */
    public void closeSearchView(SearchView sv){
        // A null search view is ignored.
        if (sv != null) {
            // Collapses the action view first, then clears the query with submit=false so no
            // search is fired, drops focus and returns to the icon state.
            sv.onActionViewCollapsed();

            sv.setQuery("", false);
            sv.clearFocus();
            sv.setIconified(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads every stored event config into the static Styles color maps before subclasses
        // build views that ask Styles for colors.
        Styles.getInstance().setcolorsIfNeeded(ORMConfig.getInstance(getContext()).getConfigList());
    }

    /**
     * The message is shown in a non-cancelable dialog with one OK button that only dismisses it.
     */
    protected void showAlert(final String message) {
        // Posted to the UI thread so it can be called from network or background callbacks;
        // without an attached activity nothing is shown.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getContext())
                        .setTitle(getResources().getString(com.jalnono.ecstaticresources.R.string.app_name_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }

    /**
     * A new DatabaseHandler is created on every call; callers hold on to it if they need the same
     * instance.
     */
    public DatabaseHandler getDatabaseHandler(Context context){
        return  new DatabaseHandler(context);
    }

    /**
     * Any dialog still showing is dismissed first, so only one progress dialog is open at a time.
     */
    protected void showProgress(String message, String title){
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            dismissProgress();
        }
        // Failures while building or showing the dialog, for example a null context after detach,
        // are only logged through Utils.printMessage.
        try {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(false);
            // The Cancel button is the only way to close the dialog by the user because
            // setCancelable(false) blocks back and outside taps.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The filter returns true for every request, so cancelling stops all pending
                    // requests in the shared Volley queue, not just this screen's.
                    VolleyConnector.getInstance(getContext()).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            return true;
                        }
                    });
                    dialogInterface.dismiss();
                }
            });
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }
    }

    /**
     * Same as showProgress but uses the given context for both the dialog and the Volley queue,
     * for callers whose fragment context may be unavailable.
     */
    protected void showProgressWithContext(String message, String title,final Context context){
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            dismissProgress();
        }
        try {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    VolleyConnector.getInstance(context).getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
                        @Override
                        public boolean apply(Request<?> request) {
                            return true;
                        }
                    });
                    dialogInterface.dismiss();
                }
            });
            mProgressDialog.setTitle(title);
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }
    }

   /**
    * Setting the field to null makes the next showProgress skip the dismiss step.
    */
   protected void dismissProgress(){
       if (mProgressDialog != null){
           mProgressDialog.dismiss();
           mProgressDialog = null;
       }
   }

    /** Retrieve saved data*/
    public int getState(){
        // Reads the activity's own private preferences; defaults to 2 when no state was saved.
        // Needs an attached activity.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        return sharedPref.getInt("state",2);
    }

    /** Save users app state data */
    public void saveState(int state){
        // commit writes synchronously; exceptions, such as a null activity, are only logged.
        try {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("state", state);
            editor.commit();
        } catch (Exception e) {
            Utils.printMessage(e.getMessage());
        }
    }

    /** Save users app filter id */
    public void saveStreamFilterId(String id){
        // Stores the filter id under "FILTER" with a synchronous commit; needs an attached
        // activity.
        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("FILTER", id);
        editor.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not from the barcode scanner, so
        // other results are skipped.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // Contents and format are read only when the scan finished with RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                String scanContent = scanResult.getContents();
                String scanFormat = scanResult.getFormatName();
            }
        }

    }

    /** Hide or show the action bar, clearing its title when shown */
    public void hideActionbar(boolean visible, String menuTitle){
        // true hides the bar; false shows it and also blanks and hides the custom title text.
        if (visible)
            ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        else {
            ((AppCompatActivity)getActivity()).getSupportActionBar().show();
            // Assumes the support action bar uses a custom view containing R.id.title_text.
            TextView tv = (TextView) ((AppCompatActivity)getActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title_text);
            tv.setText("");
            tv.setVisibility(View.INVISIBLE);
        }
    }

    /** Hide or show actionbar */
    public void hideActionbar(boolean visible){
        // true hides the support action bar, false shows it.
        if (visible)
            ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        else
            ((AppCompatActivity)getActivity()).getSupportActionBar().show();

    }

    /** Method to save last user's profile picture */
    public void saveMyProfileImage(String image) {
        // Without an attached activity there is no preference store, so the path is not saved.
        if (getActivity() == null){
            return;
        }

        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("IMAGE",image);
        editor.commit();
    }

    /** Method to retrieve last user's profile picture */
    public File getMyProfileImage() {
        File image = null;
        if (getActivity() != null) {
            SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
            String value = sharedPref.getString("IMAGE", "");
            // Returns null for an empty value and for "/img/user2.png"; any other stored string
            // becomes a File without checking that it exists.
            if (!value.equals("")&& !value.equals("/img/user2.png") ){
                image = new File(value);
            }
        }

        return image;
    }

    /** Method to show an alert with a message */
    public void showAlertMessage(String message, Context context){
        Utils.showAlert(message, context);
    }

    /** Method to show alert of user not attendance */
    public void showAlertNotAttendee(Context context){
        Utils.showAlert(context.getString(R.string.user_attendance_required), context);
    }

    /** Method to set menu icon in a custom Action Bar*/
    public void setMenuIcon(ActionBar supportActionBar, final IMenuIconActionBar menuListener){
        // Replaces any earlier click listener on the custom menu button; a null listener makes
        // clicks do nothing.
        ImageView iv = supportActionBar.getCustomView().findViewById(R.id.action_bar_btn);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null){
                    menuListener.onMenuClicked();
                }
            }
        });
    }

    /** Method to set user logged alert for user not logged */
    public void showUserAlertForLogin(final IUserRegistrationBack back,Context context){
        Utils.showAlertUserLogged(context.getString(R.string.user_registration_required), back ,context);
    }

    /** Method to set user logged alert for user not logged with Event ID*/
    public void showUserAlertForLoginWithEventId(final IUserRegistrationBack back,Context context,String Id){
        Utils.showUserAlertForLoginWithEventId(context.getString(R.string.user_registration_required), back ,context,Id);
    }

    /** Method to retrieve the activity's support action bar*/
    public ActionBar getDefaultAcctionBar(){
        // Needs the host activity to be an AppCompatActivity; otherwise the cast throws.
        AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
        return compatActivity.getSupportActionBar();
    }

    /** Method to hide menu icon action bar*/
    public void hideMenuIcon(ActionBar supportActionBar) {
        // GONE also frees the button's space in the custom bar layout.
        ImageView iv = supportActionBar.getCustomView().findViewById(R.id.action_bar_btn);
        iv.setVisibility(View.GONE);
    }

    /** Method to generate default action bar style */
    public void setActionBarStyle(String eventID) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(Styles.getInstance()
                .getDrawableBarColorEvent(getResources().getDrawable(R.drawable.bg_default_inverse_button_selector), eventID));

    }

    /**
     * The context is only checked for null; the bar itself is still taken from getActivity().
     */
    public void setActionBarStyle(String eventID, Context context){
        if (context != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(Styles.getInstance()
                    .getDrawableBarColorEvent(getResources().getDrawable(R.drawable.bg_default_inverse_button_selector), eventID));
        }
    }

    /** Apply theme colors to all views in a Search View*/
    public void setSearchView(SearchView sv,String eventID) {
        // Tints the given search view's icons and text with the event's bar tint color.
        applyColorToAllViews(sv, eventID);
    }

    /** Set back Title in a custom Action Bar*/
    public void setTitle(String title, String eventID, ActionBar actionBar, int deep){
        // The custom view must contain R.id.title_text and R.id.action_bar_btn.
        View v = actionBar.getCustomView();
        TextView tv = v.findViewById(R.id.title_text);
        tv.setVisibility(View.VISIBLE);
        ImageView iv = v.findViewById(R.id.action_bar_btn);
        tv.setTextColor(Styles.getInstance().getBarTintColor(eventID));
        // The button icon is tinted with the bar tint color, or with the background color when the
        // event id is empty.
        iv.setImageDrawable(Styles.getInstance().getDrawableBarTintColorEvent(getContext().getResources().getDrawable(R.drawable.selector),eventID,getContext()));
        // An empty title leaves the existing text and padding unchanged.
        if (!title.equals("")){
            // The title is used as a key into the menu table; an empty result falls back to
            // showing the raw title.
            String menuName = ORMMenu.getInstance(getContext()).getItemTitle(title);
            if (!menuName.equals("")){
                tv.setText(menuName);
            } else{
                tv.setText(title);
            }
            float scale = getResources().getDisplayMetrics().density;
            // Indents 50 dp per level below the first, rounded to pixels: deep 3 at density 2.0
            // gives 50*2*2.0+0.5 = 200.5, so 200 px; deep 1 gives 0.
            int dpAsPixels = (int) (50 * (deep - 1) * scale + 0.5f);
            tv.setPadding(dpAsPixels,0,0,0);
        }
    }

    /** Set Title in the custom Action Bar*/
    public void setTitle(String title,int deep){
        // Unlike the four-argument setTitle, this one uses white text, hides the menu button and
        // shows the title without a menu lookup.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        View v = actionBar.getCustomView();
        TextView tv = v.findViewById(R.id.title_text);
        tv.setVisibility(View.VISIBLE);
        tv.setTextColor(Color.WHITE);
        hideMenuIcon(actionBar);
        tv.setText(title);
        float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (50 * (deep - 1) * scale + 0.5f);
        tv.setPadding(dpAsPixels,0,0,0);
    }

    /** Method to show set firebase analitycs event*/
    public void setFirebaseAnalitycs(String eventid,String itemid){
        // The runtime class name is logged, so each subclass reports its own name.
        FirebaseAnalyticsManager.getInstance(getContext()).logEvent(getClass().getName(),eventid,itemid);
    }

    @Override
    public void onResume() {
        // The language is set before super.onResume so views refreshed on resume use the chosen
        // language.
        Translation.setLanguage(getContext());

        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
