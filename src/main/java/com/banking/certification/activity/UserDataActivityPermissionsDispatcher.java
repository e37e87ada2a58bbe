/*
 * Gates the avatar dialog on read and write external-storage permission. If both are already held,
 * firstStart runs at once; otherwise they are requested under code 3. The answer then arrives
 * through onRequestPermissionsResult and is mapped to firstStart, multiNeverAsk or multiDenied.
 */
package com.banking.certification.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserDataActivityPermissionsDispatcher {
  private static final int REQUEST_FIRSTSTART = 3;

  private static final String[] PERMISSION_FIRSTSTART = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private UserDataActivityPermissionsDispatcher() {
  }

  static void firstStartWithPermissionCheck(UserDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_FIRSTSTART)) {
      target.firstStart();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_FIRSTSTART, REQUEST_FIRSTSTART);
    }
  }

  static void onRequestPermissionsResult(UserDataActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_FIRSTSTART:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.firstStart();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_FIRSTSTART)) {
          target.multiNeverAsk();
        } else {
          target.multiDenied();
        }
        break;
      default:
      break;
    }
  }
}
