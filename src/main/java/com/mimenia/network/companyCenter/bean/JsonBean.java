package com.mimenia.network.companyCenter.bean;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their districts. The picker shows
 * getPickerViewText(), which toString() also returns.
 */
public class JsonBean {
    private String name;
    private List<CityBean> cityList;

    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
