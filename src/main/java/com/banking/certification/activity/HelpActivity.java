/*
 * Shows the help and feedback page in a WebView, with the stored user id added to the URL. When
 * there is no network it shows a placeholder text and a toast instead. A custom chrome client
 * sends the page's file-upload requests to a system picker limited to images. onActivityResult
 * hands the picked item back to whichever callback is pending, the Uri[] one from
 * onShowFileChooser or the single-Uri one from the openFileChooser overloads, and clears it after
 * delivery so each request is answered once.
 */
package com.banking.certification.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.NetUtils;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;

/**
 * @Description 帮助与反馈
 */
public class HelpActivity extends BaseActivity {
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    WebView help_web;
    TextView help_web_nonet;
    /**
     * This request code ties picker results in onActivityResult to the chooser intents started by
     * MyWebChromeClient.
     */
    private final static int FILE_SELECT_CODE = 0;
    /**
     * Set by any of the three openFileChooser overloads and consumed once in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Set by onShowFileChooser and consumed once in onActivityResultAboveL.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public int bindLayout() {
        return R.layout.activity_help;
    }

    public void initParameter(Bundle parameter) {

    }

    public void initView(View view) {
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        SharedPreferencesUtils spUtils = new SharedPreferencesUtils(this);
        // The stored value defaults to an empty string, so a missing userId produces a URL ending
        // in "?id=".
        String userId = (String) spUtils.getParam("userId", "");
        titleBarView.setTitleBarText("帮助与反馈");
        titleBarView.setLeftImageOnClickListerner(this);
        // Connectivity is checked only once, when the screen starts. An offline start shows the
        // placeholder and never configures or loads the WebView.
        if (NetUtils.getNetWorkState(this) == NetUtils.NETWORK_NONE) {
            help_web_nonet.setVisibility(View.VISIBLE);
            ToastUtils.showToast(this, "请检查网络..");
        } else {
            help_web.getSettings().setJavaScriptEnabled(true); //Enable JavaScript
            help_web.getSettings().setLoadsImagesAutomatically(true);
            help_web.setVerticalScrollBarEnabled(false);//右侧滚动条
            // These three settings disable file-system access and file-URL cross-origin access for
            // the remote help page.
            help_web.getSettings().setAllowFileAccess(false);
            help_web.getSettings().setAllowFileAccessFromFileURLs(false);
            help_web.getSettings().setAllowUniversalAccessFromFileURLs(false);
            help_web.setWebChromeClient(new MyWebChromeClient());
            help_web.loadUrl("https://sys.service.example/helpfinance" + "?id=" + userId);

        }
    }

    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.left_img_view:
                activityFinish(true);
                break;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * The three overloads differ only in parameters and chooser title. Each stores the
         * callback and opens an ACTION_GET_CONTENT chooser for openable images, ignoring
         * acceptType and capture.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_SELECT_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_SELECT_CODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_SELECT_CODE);
        }

        /**
         * Returning true tells WebView that filePathCallback will be answered later, which
         * onActivityResultAboveL does. fileChooserParams is ignored, and the image-only filter is
         * used instead.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_SELECT_CODE);
            return true;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILE_SELECT_CODE:
                // With no callback pending, the result is dropped.
                if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
                // A cancelled pick or a missing intent yields null, which is what the single-Uri
                // callback receives in that case.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                // The Uri[] callback is checked first, so if both callbacks were somehow pending,
                // the single-Uri one would stay uncleared.
                if (mUploadCallbackAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the Uri array for the pending Uri[] callback from the returned intent. The array
     * stays null on cancel or when there is no intent.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_SELECT_CODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // clipData carries the selection as a list of items, and each item's Uri fills one
                // array slot.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        results[i] = clipData.getItemAt(i).getUri();
                    }
                }

                // A non-null data string replaces any array built from clipData, so a result
                // carrying both yields a single-element array holding only the data URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is always answered, with null when nothing was chosen, and then cleared so
        // a later chooser request starts with no stale callback.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

}
