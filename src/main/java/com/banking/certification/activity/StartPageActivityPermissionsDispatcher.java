package com.banking.certification.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Routes the first-run step through a storage-permission check: calls firstStart when granted and
 * reports denial otherwise.
 */
final class StartPageActivityPermissionsDispatcher {
    private static final int REQUEST_FIRSTSTART = 2;

    private static final String[] PERMISSION_FIRSTSTART = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private StartPageActivityPermissionsDispatcher() {
    }

    static void firstStartWithPermissionCheck(StartPageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FIRSTSTART)) {
            target.firstStart();
        } else {
            // Passes the literal 2, which must stay equal to REQUEST_FIRSTSTART and to the check
            // in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_FIRSTSTART, 2);
        }
    }


    static void onRequestPermissionsResult(StartPageActivity target, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.firstStart();
            } else {
                // No rationale after a denial is treated as "never ask again"; both outcomes
                // currently show the same toast.
                if (!PermissionUtils.shouldShowRequestPermissionRationale
                        (target, PERMISSION_FIRSTSTART)) {
                    target.multiNeverAsk();
                } else {
                    target.multiDenied();
                }
            }
        }
    }

}
