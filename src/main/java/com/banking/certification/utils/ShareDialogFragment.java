/*
 * Shows a share dialog that loads the user's share info from the server and fills the name, three
 * counts, today's date, a QR code and an avatar. It then shares a screenshot of the scroll view as
 * a picture through WechatShareManager, to a friend (scene 0) or to the friend circle (scene 1).
 * Views are bound in onCreateView and released in onDestroyView. onInitView and the network
 * callback both use the bound fields. The success callback checks getView() so that it only
 * touches views that still exist. Every share or cancel click ends in dismiss().
 */
package com.banking.certification.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.banking.certification.R;
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.base.BaseDialogFragment;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.ShareInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView and consumed in onDestroyView; it can be unbound only once.
     */
    Unbinder unbinder;

    ScrollView nestedScrollView;
    ImageView shareHeaderImg;
    TextView shareNameTxt;
    TextView shareTimeTxt;
    AutoRelativeLayout mienUserDataLayout;
    TextView shareDayData;
    TextView shareMinuteData;
    TextView sharePercentageData;
    ImageView shareLogoCodeImg;
    ImageView shareCancel;
    AutoLinearLayout shareFriendCircleLayout;
    AutoLinearLayout shareFriendLayout;
    FrameLayout shareFrameLayout;
    /**
     * Null until a server reply parses; set by the success callback and read by setViewData.
     */
    ShareInfo shareInfo;
    /**
     * Holds the most recent screenshot taken by a share click.
     */
    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    protected void onInitView() {
        // The request is started before the click listeners are set; its reply fills the views
        // later, asynchronously.
        getShareData();
        shareFrameLayout.setVisibility(View.VISIBLE);
        WechatShareManager mShareManager = WechatShareManager.getInstance(mContext);

        shareFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the installed package list on every click, so installing or removing the
                // app while the dialog is open is taken into account.
                if (isWeixinAvilible(mContext)) {
                    shareCancel.setVisibility(View.GONE);
                    bitmap = shotScrollView();
                    WechatShareManager.ShareContentPicture picture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(bitmap);
                    // 0: 微信好友
                    mShareManager.shareByWebchat(picture, 0);
                } else {
                    Toast.makeText(mContext, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                // Runs in both branches, so the dialog closes even when only the toast was shown.
                dismiss();
            }
        });

        shareFriendCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeixinAvilible(mContext)) {
                    shareCancel.setVisibility(View.GONE);
                    bitmap = shotScrollView();
                    WechatShareManager.ShareContentPicture picture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(bitmap);
                    // 1: 朋友圈
                    mShareManager.shareByWebchat(picture, 1);
                } else {
                    Toast.makeText(mContext, "您还没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });

        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Captures the whole scroll content, not just the visible part. The bitmap height is the sum
     * of the children's heights. For example, one child 1200 px tall in a 720 px wide view gives a
     * 720x1200 RGB_565 bitmap at 2 bytes per pixel, about 1.7 MB. The children's backgrounds are
     * painted white first because RGB_565 has no alpha channel; they stay white afterwards. The
     * width and the summed height must be above zero, or createBitmap throws.
     */
    public Bitmap shotScrollView() {
        int h = 0;
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            h += nestedScrollView.getChildAt(i).getHeight();
            nestedScrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        nestedScrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Shrinks both sides by the factor size; for example, size 2 turns 800x600 into 400x300. size
     * must be positive. The input bitmap is recycled, so callers must use only the returned one.
     */
    public static Bitmap ResizeBitmap(Bitmap bitmap, int size) {
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale_w = (float) 1 / size;
        float scale_h = (float) 1 / size;
        matrix.postScale(scale_w, scale_h);
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix,
                true);
        bitmap.recycle();
        return bmp;
    }

    /**
     * Matches package names exactly against com.tencent.mm. It returns false when the package
     * manager gives a null list or no entry matches.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_share;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, so the ids are looked up
        // in the real view tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the base teardown; the same unbinder must not be
        // unbound twice.
        unbinder.unbind();
    }

    private void getShareData(){

        OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        // The callback is registered before the request is sent, so the reply cannot arrive with
        // no handler.
        okHttpUtils.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // A reply that arrives after the dialog was closed, when the views are unbound, is
                // dropped.
                if (getView() == null) return;
                shareInfo = JsonUtils.fromJson(result, ShareInfo.class);
                if (shareInfo == null) {
                    return;
                }
                // Only code 10000 with non-null data fills the views; any other parsed reply shows
                // the server's message as a toast.
                if (shareInfo.getCode() == 10000 && shareInfo.getData() != null) {
                    setViewData();
                } else {
                    ToastUtils.showToast(getActivity(), shareInfo.getMessage());
                }

            }
            @Override
            public void callErrorBack(String error) {
                ToastUtils.showToast(getActivity(), error);
            }

        });

        String url = Const.getHttpUrl("/api/User/GetShareInfo");
        // The GET is sent with no parameters beyond the URL.
        okHttpUtils.requestDataFromeGet(url, null,null);

    }

    /**
     * Requires shareInfo and its data to be non-null and the views to be bound; the success
     * callback ensures both before calling.
     */
    private void setViewData(){
        shareNameTxt.setText(shareInfo.getData().getUserName());
        shareDayData.setText(shareInfo.getData().getStudyCountStr());
        shareMinuteData.setText(shareInfo.getData().getTodayNumberStr());
        sharePercentageData.setText(shareInfo.getData().getActNumber());
        shareTimeTxt.setText(getCurrentDate());

        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(12)));
        options.placeholder(R.mipmap.icon_code);
        options.error(R.mipmap.lodingerror);
        // The QR load is tied to the context, while the avatar load below uses Glide.with(this),
        // which follows the fragment's lifecycle.
        Glide.with(mContext).load(shareInfo.getData().getQrCodeUrl()).apply(options).into(shareLogoCodeImg);

        // Crops the avatar to a circle; it has no placeholder, only a default image on error.
        RequestOptions optionsheader = RequestOptions.bitmapTransform(new CircleCrop());
        optionsheader.error(R.mipmap.icon_default_header);
        Glide.with(this).load(shareInfo.getData().getHeadUrl()).apply(optionsheader).into(shareHeaderImg);

    }

    /**
     * Formats the current time as four-digit year, month and day with dashes, in the device's
     * default time zone.
     */
    public String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }
}
