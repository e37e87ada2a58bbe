/*
 * Sends a bitmap to WeChat through the open SDK as an image message with a scaled thumbnail. One
 * lazily created instance holds the IWXAPI, which is built on the application context and
 * registered with the app id once. getShareContentPicture wraps a bitmap, and shareByWebchat
 * unwraps it, picks the scene from the flag and sends the request.
 */
package com.banking.certification.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a picture to a WeChat chat (flag 0) or to the moments timeline (flag 1). The WeChat app
 * id comes from the application meta-data "WECHAT_APP_ID", else the system property
 * "certification.wechat.appid" (default "").
 */
public class WechatShareManager {

    private static final int THUMB_SIZE = 150;
    private static WechatShareManager mInstance;
    private IWXAPI api;

    private WechatShareManager(Context context) {
        // The same id is used both to create the API and to register it.
        String appId = getAppId(context);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept, so the long-lived instance does not hold on to an
            // activity.
            mInstance = new WechatShareManager(context.getApplicationContext());
        }
        return mInstance;
    }

    private static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("WECHAT_APP_ID") != null) {
                return String.valueOf(info.metaData.get("WECHAT_APP_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return System.getProperty("certification.wechat.appid", "");
    }

    public ShareContent getShareContentPicture(Bitmap bitmap) {
        return new ShareContentPicture(bitmap);
    }

    /**
     * @param flag 0 微信好友, 1 朋友圈
     */
    public void shareByWebchat(ShareContent shareContent, int flag) {
        // The cast accepts only ShareContentPicture. Any other ShareContent subclass throws
        // ClassCastException here.
        Bitmap bitmap = ((ShareContentPicture) shareContent).getBitmap();
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // Thumbnail with its longer side THUMB_SIZE, well under WeChat's thumb size limit.
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, a 1080x1920 bitmap gives max 1920 and an 84x150 thumbnail. The floor of 1
        // guards a very thin side whose integer division would round to 0.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, Math.max(1, THUMB_SIZE * bitmap.getWidth() / max),
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / max), true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request's transaction string different from the previous
        // one.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any flag other than 1 falls back to a chat share.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public abstract static class ShareContent {
    }

    public static class ShareContentPicture extends ShareContent {
        private Bitmap bitmap;

        public ShareContentPicture(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
