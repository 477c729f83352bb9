/*
 * The same shape as DynamicListResult but holding DynamicListEntity items. The list is null unless
 * filled, and total is text.
 */
package com.mimenia.network.personalCenter.bean;

import com.mimenia.network.homepage.bean.DynamicListEntity;
import java.util.List;

public class DynamicListResultV2 {
    private List<DynamicListEntity> dataList;
    private String total;

    public List<DynamicListEntity> getDataList() {
        return dataList;
    }

    public String getTotal() {
        return total;
    }
}
