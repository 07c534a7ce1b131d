/*
 * Stand-in for CityPicker (com.zaaach.citypicker): a dialog listing the hot cities given, then a
 * small built-in list of major Chinese cities; the tapped city goes to the OnPickListener.
 */
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    /** Built-in cities: name, province, city code. */
    private static final String[][] CITIES = {
            {"北京", "北京", "101010100"},
            {"上海", "上海", "101020100"},
            {"天津", "天津", "101030100"},
            {"重庆", "重庆", "101040100"},
            {"广州", "广东", "101280101"},
            {"深圳", "广东", "101280601"},
            {"杭州", "浙江", "101210101"},
            {"南京", "江苏", "101190101"},
            {"武汉", "湖北", "101200101"},
            {"成都", "四川", "101270101"},
            {"西安", "陕西", "101110101"},
            {"长沙", "湖南", "101250101"},
            {"郑州", "河南", "101180101"},
            {"济南", "山东", "101120101"},
            {"青岛", "山东", "101120201"},
            {"沈阳", "辽宁", "101070101"},
            {"哈尔滨", "黑龙江", "101050101"},
            {"福州", "福建", "101230101"},
            {"厦门", "福建", "101230201"},
            {"合肥", "安徽", "101220101"},
            {"南昌", "江西", "101240101"},
            {"昆明", "云南", "101290101"},
            {"南宁", "广西", "101300101"},
            {"海口", "海南", "101310101"},
    };

    private final FragmentActivity activity;
    private boolean enableAnim;
    private int animStyle;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    /** A window animation style, used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        this.animStyle = style;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    /**
     * This stub offers a fixed short list with no search or location entry and never calls
     * OnPickListener.onLocate, which the library's picker calls when its locate entry is tapped.
     */
    public void show() {
        final List<City> cities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (hotCities != null) {
            for (HotCity city : hotCities) {
                cities.add(city);
                names.add("热门  " + city.getName());
            }
        }
        for (String[] row : CITIES) {
            City city = new City(row[0], row[1], row[2]);
            cities.add(city);
            names.add(city.getName() + "（" + city.getProvince() + "）");
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names.toArray(new String[0]), (d, which) -> {
                    if (onPickListener != null) {
                        onPickListener.onPick(which, cities.get(which));
                    }
                })
                .setNegativeButton("取消", (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (onPickListener != null) {
                        onPickListener.onCancel();
                    }
                })
                .create();
        if (enableAnim && animStyle != 0) {
            dialog.getWindow().setWindowAnimations(animStyle);
        }
        dialog.show();
    }
}
