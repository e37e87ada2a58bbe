/*
 * A title bar made of a RelativeLayout holding an inflated layout. Its setters change the title
 * text and color, the background layout's color and visibility, and the left and right images with
 * their click listeners. init runs from every constructor and must find each id, since most
 * setters use the views without a null check.
 */
package com.banking.certification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banking.certification.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TitleView extends RelativeLayout {
    private TextView titleBarText;
    private ImageView leftImageIv;
    private ImageView rightImageIv;
    /**
     * This is the container from the layout whose background and visibility setBgColor and
     * setBgVisibility change.
     */
    private AutoLinearLayout title_layout_al;
    private Context context;

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.title_layout, this);
        title_layout_al = root.findViewById(R.id.title_layout_al);
        titleBarText = root.findViewById(R.id.title_bar_text);
        leftImageIv = root.findViewById(R.id.left_img_view);
        rightImageIv = root.findViewById(R.id.right_img_view);

    }

    public void setTitleBarText(String textStr) {
        titleBarText.setText(textStr);
    }

    public void setTitleColor(int color) {
        titleBarText.setTextColor(color);
    }

    public void setLeftImageOnClickListerner(OnClickListener listerner) {
        if (leftImageIv != null) {
            if (listerner != null) leftImageIv.setOnClickListener(listerner);
        }
    }

    public void setBgColor(int color) {
        // color is a color value such as 0xFFFFFFFF, not a resource id.
        title_layout_al.setBackgroundColor(color);
    }

    public void setBgVisibility(int visibility) {
        title_layout_al.setVisibility(visibility);
    }

    public void setRightImageOnClickListerner(OnClickListener listerner, int resId) {
        // Only a non-null listener sets the click handler, swaps in the drawable resId and shows
        // the image; otherwise nothing changes.
        if (rightImageIv != null) {
            if (listerner != null) {
                rightImageIv.setOnClickListener(listerner);
                rightImageIv.setImageDrawable(context.getDrawable(resId));
                setRightImageVisibility(View.VISIBLE);
            }
        }
    }
    public void setLeftImage(int type){
        // Only type 1 changes the icon; any other value leaves the current image as it is.
        if(type==1){
            leftImageIv.setImageResource(R.mipmap.icon_left_back_white);
        }
    }
    public void setLeftImageVisibility(int visibility) {
        leftImageIv.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility) {
        rightImageIv.setVisibility(visibility);
    }

}
