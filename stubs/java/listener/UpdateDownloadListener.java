// Stand-in for UpdateAppUtils 2.x (listener): the APK download's progress, all on the main thread.
package listener;

public interface UpdateDownloadListener {
    void onStart();

    /** progress: 0..100 */
    void onDownload(int progress);

    void onFinish();

    void onError(Throwable throwable);
}
