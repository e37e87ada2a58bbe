/*
 * Handles the storage permission request that guards firstStart. firstStartWithPermissionCheck
 * calls firstStart at once when both storage permissions are already held; otherwise it requests
 * them. The activity then forwards the system's answer to onRequestPermissionsResult.
 */
package com.banking.certification.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartPageActivityPermissionsDispatcher {
    private static final int REQUEST_FIRSTSTART = 2;

    private static final String[] PERMISSION_FIRSTSTART = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private StartPageActivityPermissionsDispatcher() {
    }

    static void firstStartWithPermissionCheck(StartPageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FIRSTSTART)) {
            target.firstStart();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_FIRSTSTART, REQUEST_FIRSTSTART);
        }
    }


    static void onRequestPermissionsResult(StartPageActivity target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == REQUEST_FIRSTSTART) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.firstStart();
            } else {
                // No rationale after a refusal means the user chose not to be asked again, which
                // leads to multiNeverAsk; an ordinary refusal leads to multiDenied.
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
