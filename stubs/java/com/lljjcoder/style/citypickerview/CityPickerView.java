// Stand-in for the city picker (com.lljjcoder): a dialog with three columns (province / city / district) over the
// built-in CityData table; OK reports the three shown names, closing it otherwise reports a cancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.List;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /** The context the dialog is shown in (an Activity). */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Opens on the config's province / city / district (the first entry where a name is unknown). */
    public void showCityPicker() {
        final NumberPicker provinces = column(), cities = column(), districts = column();
        LinearLayout row = new LinearLayout(context);
        row.addView(provinces);
        row.addView(cities);
        row.addView(districts);

        fill(provinces, CityData.provinces(), config.getProvince(), config.isProvinceCyclic());
        fillCities(provinces, cities, districts, config.getCity(), config.getDistrict());
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(provinces, cities, districts, null, null);
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(provinces, cities, districts, null);
            }
        });

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSelected(new ProvinceBean(shown(provinces)), new CityBean(shown(cities)),
                                    new DistrictBean(shown(districts)));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .show();
    }

    private void fillCities(NumberPicker provinces, NumberPicker cities, NumberPicker districts, String city, String district) {
        fill(cities, CityData.cities(shown(provinces)), city, config.isCityCyclic());
        fillDistricts(provinces, cities, districts, district);
    }

    private void fillDistricts(NumberPicker provinces, NumberPicker cities, NumberPicker districts, String district) {
        fill(districts, CityData.districts(shown(provinces), shown(cities)), district, config.isDistrictCyclic());
    }

    private NumberPicker column() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS); // pick only, no typing
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows names in the column and selects preferred (or the first). */
    private static void fill(NumberPicker picker, List<String> names, String preferred, boolean cyclic) {
        picker.setDisplayedValues(null); // the old labels may be fewer than the new range
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(Math.max(0, names.indexOf(preferred)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private static String shown(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }
}
