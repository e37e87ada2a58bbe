package com.banking.certification.utils;

import android.content.Context;

import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.httpinfo.LoginInfo;

public class SaveToShared {

    /**
     * Keeps the login as JSON under "loginJson"; StartPageActivity restores it at the next start.
     */
    public static void saveData(Context context, LoginInfo loginInfo) {
        new SharedPreferencesUtils(context).setParam("loginJson", JsonUtils.toJson(loginInfo));
    }
}
