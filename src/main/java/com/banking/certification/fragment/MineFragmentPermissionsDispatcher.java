package com.banking.certification.fragment;

import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  /**
   * The request code checked in onRequestPermissionsResult; any other code is ignored.
   */
  private static final int REQUEST_STARTFACEACTIVITY = 1;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.READ_PHONE_STATE"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity();
    } else {
      target.requestPermissions(PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
      // The action runs only if every permission asked for was granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startFaceActivity();
      } else {
        // No rationale after a denial means the user chose never to be asked again.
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
