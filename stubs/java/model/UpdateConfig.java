// Stand-in for UpdateAppUtils 2.x (model): how the update behaves (Wi-Fi prompt, signature check, forced, shown once or always, notification icon).
package model;

public class UpdateConfig {
    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean force;
    private boolean alwaysShow = true;
    private int notifyImgRes;

    public boolean isCheckWifi() {
        return checkWifi;
    }

    /** Ask before downloading when the active network is not Wi-Fi. */
    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    /** After the download, report through Md5CheckResultListener whether the APK is signed like the installed app. */
    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public boolean isForce() {
        return force;
    }

    /** No cancel: the dialog stays up (showing the progress) until the download ends. */
    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    /** false: the dialog for a given apkUrl is shown only once. */
    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    /** Small icon of the download progress notification (0: no notification). */
    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }
}
