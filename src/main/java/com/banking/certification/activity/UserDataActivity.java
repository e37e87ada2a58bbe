/*
 * Profile screen for the logged-in user. It shows the avatar, name and phone from the shared
 * Const.loginInfo and routes taps to logout, name editing, password change or avatar change.
 * Changing the avatar runs a chain: a storage-permission check, a camera-or-gallery dialog, a
 * square crop with compression in PictureSelector, and an upload through UploadFileUtils that
 * reports back to this activity as the OkHttp Callback. On success, a second request stores the
 * returned path and the screen is refreshed. Const.loginInfo and its data must be non-null while
 * this screen is open, since resume and several clicks dereference it.
 */
package com.banking.certification.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.consts.Const;
import com.banking.certification.dialog.SetUserIconDialog;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.UploadFileInfo;
import com.banking.certification.info.UserInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.interfaces.OnUserIconDialogOnClick;
import com.banking.certification.utils.GlideEngine;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.banking.certification.utils.SaveToShared;
import com.banking.certification.utils.UploadFileUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Besides the view callbacks, the activity receives upload results through the Callback methods
 * and the icon dialog's three buttons through OnUserIconDialogOnClick.
 */
public class UserDataActivity extends BaseActivity implements OnUserIconDialogOnClick, Callback {
    /**
     * These view fields are package-visible so the view binder can assign them; they stay null
     * until ButterKnife.bind runs in initView.
     */
    StatusBarHeightView mainStatusBarHeightView;
    TitleView titleBarView;
    ImageView userHeaderImg;
    ImageView userHeaderMore;
    AutoLinearLayout userHeader;
    TextView userNameTxt;
    ImageView userNameImg;
    AutoRelativeLayout userNameLayout;
    TextView userPhoneTxt;
    ImageView userPhoneImg;
    AutoRelativeLayout userPhoneLayout;
    TextView userPasswordTxt;
    ImageView userPasswordImg;
    AutoRelativeLayout userPasswordLayout;
    TextView userLogOut;
    private SetUserIconDialog setUserIconDialog;
    private UploadFileUtils uploadFileUtils;
    private SharedPreferencesUtils sharedPreferencesUtils;
    private UserInfo userInfo;
    /**
     * Holds at most one path, the compressed picture being uploaded; it is cleared before each new
     * upload.
     */
    private List<String> uploadPaths;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initParameter(Bundle bundle) {

    }

    @Override
    public void initView( View view) {
        // Binding must happen here, before doBusiness, which calls methods on the bound views and
        // would otherwise hit null fields.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The list, dialog and upload helper are created here, so clicks and activity results that
        // use them depend on doBusiness having run.
        sharedPreferencesUtils = new SharedPreferencesUtils(this);
        uploadPaths = new ArrayList<>();
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("用户资料");
        // This activity is the click listener for the back arrow and all five views below;
        // widgetClick tells them apart.
        titleBarView.setLeftImageOnClickListerner(this);
        userLogOut.setOnClickListener(this);
        userPasswordLayout.setOnClickListener(this);
        userNameLayout.setOnClickListener(this);
        userPhoneLayout.setOnClickListener(this);
        userHeaderImg.setOnClickListener(this);
        setUserIconDialog = new SetUserIconDialog(this);
        // Passing this as the callback means the upload outcome arrives in onFailure or onResponse
        // below.
        uploadFileUtils = new UploadFileUtils(this, this);
    }

    @Override
    public void widgetClick(View v) {
        // The back arrow is matched by id because it sits inside titleBarView and has no field of
        // its own here.
        if (v.getId() == R.id.left_img_view) {
            activityFinish(true);
        } else if (v == userHeaderImg) {
            // The dialog is not opened directly: the dispatcher first checks the storage
            // permissions and calls firstStart only once they are held.
            UserDataActivityPermissionsDispatcher.firstStartWithPermissionCheck(this);
        } else if (v == userLogOut) {
            // Stored login values are blanked first, then the in-memory globals, so LoginActivity
            // starts with no trace of the old session.
            sharedPreferencesUtils.setParam("loginJson", "");
            sharedPreferencesUtils.setParam("CertificateId", "");
            sharedPreferencesUtils.setParam("RunningText", "");
            sharedPreferencesUtils.setParam("UserName", "");
            BaseApplication.userId = null;
            Const.loginInfo = null;
            Const.TOKEN = "";
            Const.LoginState = Const.LoginStateEnum.NOLOGIN;
            ToastUtils.showToast(this, "退出登录成功");
            activityFinish(true);
            startActivity(LoginActivity.class, null, true);
        } else if (v == userNameLayout) {
            Bundle bundle = new Bundle();
            // Passes the current name for editing. Request code 16657 must match the case in
            // onActivityResult that stores the edited name.
            bundle.putString("name", Const.loginInfo.getData().getUserName());
            startActivityForResult(ModifiedDataActivity.class, bundle, 16657, true);
        } else if (v == userPhoneLayout) {
            ToastUtils.showToast(this, "手机号暂不允许修改");
        } else if (v == userPasswordLayout) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("phone", Const.loginInfo.getData().getPhone());
            startActivity(AdminPasswordActivity.class, bundle, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the name edited in another screen, or the new avatar after
        // an upload, appears without extra code. The error drawable is shown when loading the head
        // URL fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        requestOptions.error(R.mipmap.icon_default_header);
        Glide.with(this).load(Const.loginInfo.getData().getHeadUrl()).apply(requestOptions).into(userHeaderImg);
        userNameTxt.setText(Const.loginInfo.getData().getUserName());
        userPhoneTxt.setText(Const.loginInfo.getData().getPhone());
        // The password is never shown; a fixed mask always stands in for it.
        userPasswordTxt.setText("********");
    }

    private void openPicture() {
        // Opens the gallery for a single image with a 1:1 crop and compression enabled. The pick
        // returns to onActivityResult under CHOOSE_REQUEST, where both the crop and compression
        // flags are required.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())    //图片
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)    //每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)//预览图片
                .previewVideo(false)//预览视频
                .enablePreviewAudio(false)//预览音频
                .isCamera(false)           //是否显示拍照按钮
                .imageFormat(".png")//设置最终保存的格式
                .isZoomAnim(true) //图片列表点击缩放效果
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath") //自定义相机保存文件路径
                .enableCrop(true)  //是否裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .previewEggs(false) //预览图片时 是否增强左右滑动图片体验
                .compress(true) //是否压缩
                .isDragFrame(false) //是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void openCamera() {
        // Same crop and compression settings as the gallery path, but the result comes back under
        // REQUEST_CAMERA and reaches the same upload case.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the avatar and name unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.REQUEST_CAMERA:
                case PictureConfig.CHOOSE_REQUEST:
                    // Clearing the list ensures only the newly chosen picture is uploaded, not one
                    // left over from an earlier pick.
                    uploadPaths.clear();
                    List<LocalMedia> selectPictureList = PictureSelector.obtainMultipleResult(data);
                    // Single selection mode means the first entry is the only one; an empty list
                    // would throw here.
                    LocalMedia localMedia = selectPictureList.get(0);
                    // The picture is shown and uploaded only when it was both cropped and
                    // compressed; otherwise the result is dropped silently.
                    if (localMedia.isCut() && localMedia.isCompressed()) {
                        Log.d("localMedia", "localMedia: " + localMedia.getCompressPath());
                        File file = new File(localMedia.getCompressPath(), "");
                        uploadPaths.add(localMedia.getCompressPath());
                        // The local file is previewed at once with rounded corners. The circular
                        // form returns when onResume reloads from the head URL after a successful
                        // upload.
                        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        requestOptions.placeholder(R.mipmap.icon_default_header);
                        requestOptions.error(R.mipmap.icon_default_header);
                        requestOptions.fallback(R.mipmap.icon_default_header);
                        Glide.with(this).load(file).apply(requestOptions).into(userHeaderImg);
                        // The parameter map is left empty, so the request carries only the file.
                        HashMap<String, String> params = new HashMap<>();
                        uploadFileUtils.sendRecorderFile(Const.getHttpUrl("/Upload/MultipleFile"), params, uploadPaths);
                    }
                    break;
                case 16657:
                    if (data != null) {
                        // The edited name updates the shared login data, and the onResume that
                        // follows shows it. A missing extra sets the name to null.
                        Const.loginInfo.getData().setUserName(data.getStringExtra("name"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onPZClick(View view) {
        // The picker is launched and then the dialog is dismissed; each of the three dialog
        // buttons ends by dismissing it.
        openCamera();
        setUserIconDialog.dimssSetUserIconDialog();
    }

    @Override
    public void onXCClick(View view) {
        openPicture();
        setUserIconDialog.dimssSetUserIconDialog();
    }

    @Override
    public void onCancelClick(View view) {
        setUserIconDialog.dimssSetUserIconDialog();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this off the main thread, so the toast is posted to the UI thread.
        // ConnectException is a subclass of SocketException, so it must be tested first or it
        // would get the generic network message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (e instanceof ConnectException) {
                    ToastUtils.showToast(UserDataActivity.this, "请打开网络链接");
                } else if (e instanceof SocketException) {
                    ToastUtils.showToast(UserDataActivity.this, "网络异常");
                } else {
                    ToastUtils.showToast(UserDataActivity.this, "上传失败");
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        // The body is read here, off the main thread; a failed read is reported as a failure.
        final String body;
        try {
            // The body can be read only once and should not be read on the main thread, so it is
            // read here and only the string is passed to the UI thread.
            body = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadFileInfo uploadFileInfo = JsonUtils.fromJson(body, UploadFileInfo.class);
                // A body that does not parse is ignored, with no message to the user.
                if (uploadFileInfo == null) {
                    return;
                }
                // Type 1 means success. The first result path is sent to the server and also set
                // locally, saved and displayed at once, without waiting for the server's reply to
                // updateInfo.
                if (uploadFileInfo.getType() == 1) {
                    updateInfo(uploadFileInfo.getResultdata().get(0).getPath());
                    Const.loginInfo.getData().setHeadUrl(uploadFileInfo.getResultdata().get(0).getPath());
                    SaveToShared.saveData(UserDataActivity.this, Const.loginInfo);
                    // onResume is called directly to reload the avatar from the new head URL and
                    // refresh the text fields.
                    onResume();
                } else {
                    ToastUtils.showToast(UserDataActivity.this, uploadFileInfo.getMessage());
                }
            }
        });
    }

    /**
     * Posts type 1 with the new HeadUrl. The callback is registered before the request is sent, so
     * the reply reaches this handler.
     */
    public void updateInfo(String url) {
        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String jsonStr) {
                PublicInfo publicInfo = JsonUtils.fromJson(jsonStr, PublicInfo.class);
                if (publicInfo == null) {
                    ToastUtils.showToast(UserDataActivity.this, "数据异常");
                    return;
                }
                // Code 10000 and every other code both show the server's message; only an
                // unparsable reply gets the generic toast.
                if (publicInfo.getCode() == 10000) {
                    ToastUtils.showToast(UserDataActivity.this, publicInfo.getMessage());
                } else {
                    ToastUtils.showToast(UserDataActivity.this, publicInfo.getMessage());
                }
            }

            @Override
            public void callErrorBack(String errorStr) {
                ToastUtils.showToast(UserDataActivity.this, errorStr);
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("HeadUrl", url);
        okHttpUtils.rquestDataFromePostStr(Const.getHttpUrl("/api/User/PutUser"), params, null);
    }

    /**
     * Reached only with storage permission granted. The dialog's three buttons all route back to
     * this activity.
     */
    public void firstStart() {
        setUserIconDialog.showSetUserIconDialog();
        setUserIconDialog.setUserIconDialogPZClick(this);
        setUserIconDialog.setUserIconDialogXCClick(this);
        setUserIconDialog.setUserIconDialogCancelClick(this);
    }

    /**
     * Called when permission was refused but may still be asked again. It shows the same toast as
     * multiNeverAsk.
     */
    public void multiDenied() {
        ToastUtils.showToast(this, "请打开权限");
    }

    public void multiNeverAsk() {
        ToastUtils.showToast(this, "请打开权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded to the dispatcher, which picks firstStart, multiNeverAsk or
        // multiDenied for request code 3.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        UserDataActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
