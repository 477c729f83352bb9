/*
 * A list of DynamicStateEntity with a total kept as text. Nothing here initialises the list, so it
 * is null unless filled, and callers check it before iterating.
 */
package com.mimenia.network.personalCenter.bean;

import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import java.util.List;

public class DynamicListResult {
    private List<DynamicStateEntity> dataList;
    private String total;

    public List<DynamicStateEntity> getDataList() {
        return dataList;
    }

    public String getTotal() {
        return total;
    }
}
