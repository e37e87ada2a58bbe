/*
 * Checks for and requests the phone-state, camera and storage permissions before startFaceActivity
 * runs, then routes the system's answer back to HomeFragment. startFaceActivityWithPermissionCheck
 * either proceeds at once or asks with request code 0. HomeFragment.onRequestPermissionsResult
 * passes that code back here.
 */
package com.banking.certification.fragment;

import permissions.dispatcher.PermissionUtils;

final class HomeFragmentPermissionsDispatcher {
    private static final int REQUEST_STARTFACEACTIVITY = 0;

    private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.READ_PHONE_STATE",
            "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private HomeFragmentPermissionsDispatcher() {
    }

    static void startFaceActivityWithPermissionCheck(HomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTFACEACTIVITY)) {
            target.startFaceActivity();
        } else {
            target.requestPermissions(PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
        }
    }

    static void onRequestPermissionsResult(HomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTFACEACTIVITY:
                // All three grants must be present. On any denial, a rationale check that returns
                // false goes to multiNeverAsk, and a true result goes to multiDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startFaceActivity();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
                        target.multiNeverAsk();
                    } else {
                        target.multiDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
