/*
 * Entry activity that forwards to SplashActivity. It initializes Firebase, reports the open to
 * analytics when the stored flag is set, saves the package version name under "app_version",
 * copies the launch extras to the splash intent and finishes itself. A successful registration
 * result with request code 222 also restarts the splash screen.
 */
package com.jalnono.eventapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnono.eccore.manager.FirebaseAnalyticsManager;
import com.jalnono.eccore.utilities.Preferences;
import com.jalnono.main.SplashActivity;
import com.google.firebase.FirebaseApp;

public class MainEventappActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code or result code only reaches the superclass.
        int RC_REGISTRATION = 222;
        // restart from the splash screen after a successful registration
        if(requestCode == RC_REGISTRATION && resultCode == RESULT_OK){
            Intent intent = new Intent(this, SplashActivity.class);
            finish();
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseApp.initializeApp(this);
        getSharedPreferences("", MODE_PRIVATE);
        boolean installed = Preferences.getBoolean("installled", false, this);
        // Analytics is updated only when the flag is true, so this call always receives true.
        if(installed)
            FirebaseAnalyticsManager.getInstance(this.getApplicationContext()).updateFirebaseOpenOrInstall(installed);
        Intent intent = new Intent(this, SplashActivity.class);

        Bundle bundleExtras = this.getIntent().getExtras();
        // Copying the extras lets SplashActivity see the data this activity was launched with.
        if (bundleExtras != null)
            intent.putExtras(bundleExtras);

        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            Preferences.put("app_version", version, this);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup only prints the stack trace; "app_version" is not written in that
            // case.
            e.printStackTrace();
        }

        startActivity(intent);
        finish();
    }
}
