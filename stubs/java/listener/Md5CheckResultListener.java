// Stand-in for UpdateAppUtils 2.x (listener): after a download with the MD5 check on, tells whether the APK is signed like the installed app.
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean result);
}
