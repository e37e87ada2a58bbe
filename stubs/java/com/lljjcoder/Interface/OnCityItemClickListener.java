// Stand-in for the city picker (com.lljjcoder): what the picker reports when its dialog closes.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    /** OK was pressed on these three. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /** The dialog was closed without OK. */
    void onCancel();
}
