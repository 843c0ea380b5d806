/*
 * Compares the installed versionName with the stored minimum version and answers with code
 * SERVICE_CONFIG. No stored minimum gives a null answer. A build that compares lower gets the
 * required message and link. A failed lookup of the app's own package goes to onError. isOlder
 * splits both strings on dots and compares the parts as numbers, with number reducing each part to
 * its leading digits.
 */
package com.jalnono.eccore.useCases.appversion;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jalnono.eccore.StaticResources;
import com.jalnono.eccore.interfaces.IAppVersionRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.AppVersion;
import com.jalnono.eccore.model.VersionRequiredInfo;

/**
 * Tells whether this build is older than the lowest version the platform accepts. Answers null
 * when it is not (or no requirement is stored), or the message and store link to show.
 */
public class IsValidAppVersionUseCase {

    private final Context context;
    private final IAppVersionRepository repository;

    public IsValidAppVersionUseCase(Context context, IAppVersionRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    public void execute(IRepositoryResponse response) {
        AppVersion required = repository.getAppVersion();
        if (required == null || required.getVersionRequired() == null) {
            response.onResponse(null, StaticResources.SERVICE_CONFIG);
            return;
        }
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            response.onError(e.getMessage());
            return;
        }
        if (isOlder(installed, required.getVersionRequired())) {
            response.onResponse(new VersionRequiredInfo(required.getVersionRequiredMessage(), required.getVersionLink()),
                    StaticResources.SERVICE_CONFIG);
        } else {
            response.onResponse(null, StaticResources.SERVICE_CONFIG);
        }
    }

    /**
     * Compares dotted versions number by number: "1.9" is older than "1.10".
     */
    private static boolean isOlder(String installed, String required) {
        // A null versionName compares as all zeros. Missing parts count as 0, so "1.2" against
        // "1.2.0" is equal and not older.
        String[] a = installed == null ? new String[0] : installed.split("\\.");
        String[] b = required.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            // The first differing part decides. For "2.0.1" against "2.1": 2 equals 2, then 0 is
            // less than 1, so the result is older.
            if (x != y) return x < y;
        }
        return false;
    }

    private static int number(String part) {
        // Cuts each part at its first non-digit: "3-beta" gives 3 and "rc1" gives 0. A digit run
        // too long for an int makes parseInt throw out of execute.
        String digits = part.replaceAll("[^0-9].*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
