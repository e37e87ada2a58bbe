/*
 * Gates callCustomerService behind the READ_PHONE_STATE permission.
 * callCustomerServiceWithPermissionCheck calls it at once if the permission is granted, and
 * otherwise has the fragment request it under code 1. The fragment's onRequestPermissionsResult
 * forwards the result here: a grant runs the call, and a denial calls multiNeverAsk or multiDenied
 * depending on whether a rationale would be shown.
 */
package com.banking.certification.fragment;

import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  private static final int REQUEST_CALLCUSTOMERSERVICE = 1;

  private static final String[] PERMISSION_CALLCUSTOMERSERVICE = new String[] {"android.permission.READ_PHONE_STATE"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void callCustomerServiceWithPermissionCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCUSTOMERSERVICE)) {
      target.callCustomerService();
    } else {
      target.requestPermissions(PERMISSION_CALLCUSTOMERSERVICE, REQUEST_CALLCUSTOMERSERVICE);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLCUSTOMERSERVICE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.callCustomerService();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLCUSTOMERSERVICE)) {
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
