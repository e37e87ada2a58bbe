package com.banking.certification.consts;

import com.banking.certification.httpinfo.LoginInfo;

public class Const {

    /** The logged-in user, null when logged out. */
    public static LoginInfo loginInfo;

    public enum LoginStateEnum {
        LOGIN, NOLOGIN
    }

    public static LoginStateEnum LoginState = LoginStateEnum.NOLOGIN;

    /** Sent by OkHttpUtils as header "Token"; empty when logged out. */
    public static String TOKEN = "";

    public static int phonewidth;
    public static int phoneheight;

    /** Video SDK credentials (handed to the Polyv clients). */
    public static String appId = "";
    public static String appSecert = "";

    /**
     * @param path e.g. "/api/Login/LoginV2"
     * @return the server address (system property "certification.server") plus path
     */
    public static String getHttpUrl(String path) {
        return System.getProperty("certification.server", "http://127.0.0.1:8080") + path;
    }
}
