/*
 * Lets the user replace their avatar and sends the new picture to the server. Tapping the header
 * image opens SetUserIconDialog, and its camera or album button launches PictureSelector with a
 * fixed 1:1 crop and compression. The picked image comes back through onActivityResult under
 * request code 188 (album) or 909 (camera); it is then previewed in userHeaderImg and its
 * compressed path is handed to UploadFileUtils. The OkHttp replies arrive in onFailure and
 * onResponse, which hop to the UI thread, and a successful reply stores the returned path as the
 * login info's head URL and persists it. doBusiness creates the dialog, list and uploader, so
 * clicks and results depend on it having run.
 */
package com.banking.certification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.banking.certification.R;
import com.banking.certification.ali.StatusBarUtil;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseActivity;
import com.banking.certification.consts.Const;
import com.banking.certification.dialog.SetUserIconDialog;
import com.banking.certification.httpinfo.UploadFileInfo;
import com.banking.certification.interfaces.OnUserIconDialogOnClick;
import com.banking.certification.utils.GlideEngine;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.SaveToShared;
import com.banking.certification.utils.UploadFileUtils;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleBarView;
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
 * 头像设置
 */
public class SetUserInfoActivity extends BaseActivity implements OnUserIconDialogOnClick, Callback {

    /**
     * These view fields stay null until SetUserInfoActivity$$ViewBinder.bind assigns them from the
     * layout, which ButterKnife.bind in initView triggers; they are package-visible so that binder
     * can write them.
     */
    TitleBarView titleBarView;
    StatusBarHeightView mainStatusBarHeightView;
    View SpinKit;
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
    /**
     * Created once in doBusiness; its three button listeners are re-attached every time it is
     * shown.
     */
    private SetUserIconDialog setUserIconDialog;
    /**
     * Receives this activity, which is also the OkHttp Callback whose onFailure and onResponse
     * handle the upload reply.
     */
    private UploadFileUtils uploadFileUtils;
    /**
     * Paths for the next upload. It is cleared on every picker result, so one upload carries at
     * most the one newly picked file.
     */
    private List<String> uploadPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Fills the view fields through the generated ViewBinder; any use of titleBarView or
        // userHeaderImg before this sees null.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(SetUserInfoActivity.this, false);
        StatusBarUtil.setTranslucentStatus(SetUserInfoActivity.this);
    }

    @Override
    public void doBusiness(Context mContext) {
        setThisStatusBarTextColor(true);
        titleBarView.setTitleBarText("头像设置");
        // The title bar's back image reports to widgetClick, where it is matched by the id
        // left_img_view.
        titleBarView.setLeftImageOnClickListerner(this);
        userHeaderImg.setOnClickListener(this);
        uploadPaths = new ArrayList<>();
        setUserIconDialog = new SetUserIconDialog(SetUserInfoActivity.this);
        uploadFileUtils = new UploadFileUtils(SetUserInfoActivity.this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.icon_default_header);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_user_info;
    }

    @Override
    public void initParameter(Bundle parameter) {

    }

    @Override
    public void widgetClick(View v) {
        // The back image belongs to titleBarView and has no field here, so it is recognised by id,
        // while the avatar is compared by reference.
        if (v.getId() == R.id.left_img_view) {
            SetUserInfoActivity.this.activityFinish(true);
        } else if (v == userHeaderImg) {
            // Listeners are set after showing; each button lands in onPZClick, onXCClick or
            // onCancelClick below.
            setUserIconDialog.showSetUserIconDialog();
            setUserIconDialog.setUserIconDialogPZClick(this);
            setUserIconDialog.setUserIconDialogXCClick(this);
            setUserIconDialog.setUserIconDialogCancelClick(this);
        }

    }

    /**
     * 打开相册
     */
    private void openPicture() {
        // Album picker: single selection, no camera tile, fixed square crop frame and compression,
        // so onActivityResult gets a cropped, compressed file under code 188.
        PictureSelector.create(SetUserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .compress(true)// 是否压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult requestCode
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Camera capture with the same square crop and compression; its code 909 goes through the
        // same branch of onActivityResult as the album's 188.
        PictureSelector.create(SetUserInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪
                .compress(true)
                .withAspectRatio(1, 1)// 裁剪比例
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the avatar and uploadPaths as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {//相册或相机
                // Clearing first keeps an earlier pick from being uploaded a second time.
                uploadPaths.clear();
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is read; both pickers are set up to return a single image.
                LocalMedia localMedia = localMediaList.get(0);
                // Only an image that went through both crop and compression is shown and uploaded;
                // any other result is dropped without a message.
                if (localMedia.isCut() && localMedia.isCompressed()) {
                    Log.d("localMedia", "localMedia: " + localMedia.getCompressPath());
                    File file = new File(localMedia.getCompressPath(), "");
                    uploadPaths.add(localMedia.getCompressPath());
                    // The preview uses 10-pixel rounded corners, with the default header image as
                    // placeholder, error and fallback.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    options.placeholder(R.mipmap.icon_default_header);
                    options.error(R.mipmap.icon_default_header);
                    options.fallback(R.mipmap.icon_default_header);
                    Glide.with(this).load(file).apply(options).into(userHeaderImg);
                    // The params map is empty, so the request carries only the file listed in
                    // uploadPaths.
                    HashMap<String, String> params = new HashMap<>();
                    uploadFileUtils.sendRecorderFile(Const.getHttpUrl("/Upload/MultipleFile"), params, uploadPaths);
                }
            }
        }
    }

    /**
     * Camera button: open the camera picker, then close the dialog.
     */
    @Override
    public void onPZClick(View v) {//拍照设置
        openCamera();
        setUserIconDialog.dimssSetUserIconDialog();
    }

    /**
     * Album button: open the gallery picker, then close the dialog.
     */
    @Override
    public void onXCClick(View v) {//相册设置
        openPicture();
        setUserIconDialog.dimssSetUserIconDialog();
    }

    @Override
    public void onCancelClick(View v) {//取消
        setUserIconDialog.dimssSetUserIconDialog();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls this on a background thread, so the toast is posted to the UI thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ConnectException is a subclass of SocketException, so it must be tested first;
                // in the reverse order the "open network" message would never appear.
                if (e instanceof ConnectException) {
                    ToastUtils.showToast(SetUserInfoActivity.this, "请打开网络链接");
                } else if (e instanceof SocketException) {
                    ToastUtils.showToast(SetUserInfoActivity.this, "网络异常");
                } else {
                    ToastUtils.showToast(SetUserInfoActivity.this, "上传失败");
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // The body is read here, off the main thread; a failed read is reported as a failure.
        final String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The body can be read only once; a null parse result ends the handler
                // silently.
                UploadFileInfo uploadFileInfo = JsonUtils.fromJson(body, UploadFileInfo.class);
                if (uploadFileInfo == null) {
                    return;
                }
                // Type 1 is success: the first resultdata entry's path becomes the head URL in
                // Const.loginInfo, SaveToShared stores it, and onResume is run again. Any
                // other type shows the server's message.
                if (uploadFileInfo.getType() == 1) {
                    Const.loginInfo.getData().setHeadUrl(uploadFileInfo.getResultdata().get(0).getPath());
                    SaveToShared.saveData(SetUserInfoActivity.this, Const.loginInfo);
                    onResume();
                } else {
                    ToastUtils.showToast(SetUserInfoActivity.this, uploadFileInfo.getMessage());
                }
            }
        });

    }
}
