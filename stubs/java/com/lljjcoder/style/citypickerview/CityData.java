// Stand-in for the city picker (com.lljjcoder): its built-in region table, a small sample of provinces, cities and districts.
package com.lljjcoder.style.citypickerview;

import java.util.ArrayList;
import java.util.List;

final class CityData {

    /** One row per city: province, city, then that city's districts. Rows of a province are adjacent. */
    private static final String[][] ROWS = {
            {"北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "上海市", "黄浦区", "徐汇区", "浦东新区"},
            {"广东省", "广州市", "天河区", "越秀区", "海珠区"},
            {"广东省", "深圳市", "福田区", "南山区", "宝安区"},
            {"江苏省", "南京市", "玄武区", "鼓楼区", "建邺区"},
            {"江苏省", "苏州市", "姑苏区", "吴中区"},
            {"浙江省", "杭州市", "上城区", "西湖区", "滨江区"},
            {"浙江省", "宁波市", "海曙区", "鄞州区"},
            {"四川省", "成都市", "锦江区", "武侯区", "青羊区"},
            {"四川省", "绵阳市", "涪城区", "游仙区"},
    };

    private CityData() {
    }

    static List<String> provinces() {
        List<String> out = new ArrayList<>();
        for (String[] row : ROWS) {
            if (!out.contains(row[0])) out.add(row[0]);
        }
        return out;
    }

    static List<String> cities(String province) {
        List<String> out = new ArrayList<>();
        for (String[] row : ROWS) {
            if (row[0].equals(province)) out.add(row[1]);
        }
        return out;
    }

    static List<String> districts(String province, String city) {
        List<String> out = new ArrayList<>();
        for (String[] row : ROWS) {
            if (row[0].equals(province) && row[1].equals(city)) {
                for (int i = 2; i < row.length; i++) out.add(row[i]);
            }
        }
        return out;
    }
}
