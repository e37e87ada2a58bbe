/*
 * A row of six image-over-text slots inflated from a layout in init, each in its own clickable
 * container, with one listener shared by all six containers. The String[] overload labels four
 * slots. The int overload resets those four to their normal icons and text color, then highlights
 * the one that the index picks. The third and fourth numbered slots are never changed by either
 * overload.
 */
package com.banking.certification.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banking.certification.R;
import com.zhy.autolayout.AutoLinearLayout;

public class TopimgDowntextView extends RelativeLayout {
  /**
   * Each slot has an image, a text and a container: the numbered slots 1 to 5, plus an extra slot
   * whose fields end in _tv.
   */
  ImageView up_Imagemage_iv1;
  ImageView up_Imagemage_iv2;
  ImageView up_Imagemage_iv3;
  ImageView up_Imagemage_iv4;
  ImageView up_Imagemage_iv5;
  TextView dw_text_tv1;
  TextView dw_text_tv2;
  TextView dw_text_tv3;
  TextView dw_text_tv4;
  TextView dw_text_tv5;
  AutoLinearLayout up_img_dwtext_layout1;
  AutoLinearLayout up_img_dwtext_tv;
  AutoLinearLayout up_img_dwtext_layout2;
  AutoLinearLayout up_img_dwtext_layout3;
  AutoLinearLayout up_img_dwtext_layout4;
  AutoLinearLayout up_img_dwtext_layout5;
  TextView dw_text_tv;
  ImageView up_Imagemage_tv;

  public TopimgDowntextView(Context context) {
    super(context);
    init(context);
  }

  public TopimgDowntextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TopimgDowntextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View root = inflater.inflate(R.layout.uimgdtext_view, this);
    up_Imagemage_iv1 = root.findViewById(R.id.up_Imagemage_iv1);
    dw_text_tv1 = root.findViewById(R.id.dw_text_tv1);
    up_img_dwtext_layout1 = root.findViewById(R.id.up_img_dwtext_layout1);
    up_img_dwtext_tv = root.findViewById(R.id.up_img_dwtext_tv);
    up_Imagemage_tv = root.findViewById(R.id.up_Imagemage_tv);
    dw_text_tv = root.findViewById(R.id.dw_text_tv);
    up_Imagemage_iv2 = root.findViewById(R.id.up_Imagemage_iv2);
    dw_text_tv2 = root.findViewById(R.id.dw_text_tv2);
    up_img_dwtext_layout2 = root.findViewById(R.id.up_img_dwtext_layout2);
    up_Imagemage_iv3 = root.findViewById(R.id.up_Imagemage_iv3);
    dw_text_tv3 = root.findViewById(R.id.dw_text_tv3);
    up_img_dwtext_layout3 = root.findViewById(R.id.up_img_dwtext_layout3);
    up_Imagemage_iv4 = root.findViewById(R.id.up_Imagemage_iv4);
    dw_text_tv4 = root.findViewById(R.id.dw_text_tv4);
    up_img_dwtext_layout4 = root.findViewById(R.id.up_img_dwtext_layout4);
    up_Imagemage_iv5 = root.findViewById(R.id.up_Imagemage_iv5);
    dw_text_tv5 = root.findViewById(R.id.dw_text_tv5);
    up_img_dwtext_layout5 = root.findViewById(R.id.up_img_dwtext_layout5);
  }

  /**
   * The array needs at least four entries or this throws ArrayIndexOutOfBoundsException. The
   * entries map in order to slot 1, the _tv slot, slot 2 and slot 5.
   */
  public void setDwtextTextImg(String[] tvStrArry) {
    dw_text_tv1.setText(tvStrArry[0]);
    dw_text_tv.setText(tvStrArry[1]);
    dw_text_tv2.setText(tvStrArry[2]);
    dw_text_tv5.setText(tvStrArry[3]);
  }

  /**
   * index picks the highlighted slot: 1 is slot 1, 2 is the _tv slot, 3 is slot 2 and 4 is slot 5.
   * Any other value, such as 0, leaves all four slots in their normal state.
   */
  public void setDwtextTextImg(int index) {
    Drawable drawable01 = getResources().getDrawable(R.mipmap.talent_icon_home_nor);
    Drawable drawable02 = getResources().getDrawable(R.mipmap.talent_icon_test_center_nor);
    Drawable drawable03 = getResources().getDrawable(R.mipmap.talent_icon_exercises);
    Drawable drawable04 = getResources().getDrawable(R.mipmap.talent_icon_find_nor);
    Drawable drawable05 = getResources().getDrawable(R.mipmap.talent_icon_mine_nor);
    int txtdefaultcolor = getResources().getColor(R.color.main_but_textcolor01);
    // Every slot is reset first, so a previously highlighted slot returns to normal before the new
    // one is marked.
    up_Imagemage_iv1.setImageDrawable(drawable01);
    dw_text_tv1.setTextColor(txtdefaultcolor);
    up_Imagemage_tv.setImageDrawable(drawable04);
    dw_text_tv.setTextColor(txtdefaultcolor);
    up_Imagemage_iv2.setImageDrawable(drawable02);
    dw_text_tv2.setTextColor(txtdefaultcolor);
    up_Imagemage_iv5.setImageDrawable(drawable05);
    dw_text_tv5.setTextColor(txtdefaultcolor);
    switch (index) {
      case 1:
        up_Imagemage_iv1.setImageDrawable(getResources().getDrawable(R.mipmap.talent_icon_home_sel));
        dw_text_tv1.setTextColor(getResources().getColor(R.color.color_1779FF));
        break;
      case 2:
        up_Imagemage_tv.setImageDrawable(getResources().getDrawable(R.mipmap.talent_icon_find_sel));
        dw_text_tv.setTextColor(getResources().getColor(R.color.color_1779FF));
        break;
      // For example, index 3 gives slot 2 its selected icon and the highlight color, while slot 1,
      // the _tv slot and slot 5 keep their normal look.
      case 3:
        up_Imagemage_iv2.setImageDrawable(getResources().getDrawable(R.mipmap.talent_icon_test_center_sel));
        dw_text_tv2.setTextColor(getResources().getColor(R.color.color_1779FF));
        break;
      case 4:
        up_Imagemage_iv5.setImageDrawable(getResources().getDrawable(R.mipmap.talent_icon_mine_sel));
        dw_text_tv5.setTextColor(getResources().getColor(R.color.color_1779FF));
        break;
    }
  }

  public void setMyOnClickListener(OnClickListener myOnClickListener) {
    // The listener must tell the slots apart by the clicked view, for example by its id; passing
    // null removes the listener from all six containers.
    up_img_dwtext_layout1.setOnClickListener(myOnClickListener);
    up_img_dwtext_tv.setOnClickListener(myOnClickListener);
    up_img_dwtext_layout2.setOnClickListener(myOnClickListener);
    up_img_dwtext_layout3.setOnClickListener(myOnClickListener);
    up_img_dwtext_layout4.setOnClickListener(myOnClickListener);
    up_img_dwtext_layout5.setOnClickListener(myOnClickListener);
  }
}
