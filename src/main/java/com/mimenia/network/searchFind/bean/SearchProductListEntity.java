/*
 * Wraps the list of ProductCircleEntity items given to the constructor. The getter returns that
 * same list reference, so changes made through it show in this object.
 */
package com.mimenia.network.searchFind.bean;

import java.util.List;

public class SearchProductListEntity {
    private List<ProductCircleEntity> productCircleEntities;

    public SearchProductListEntity(List<ProductCircleEntity> productCircleEntities) {
        this.productCircleEntities = productCircleEntities;
    }

    public List<ProductCircleEntity> getProductCircleEntities() {
        return productCircleEntities;
    }

    public void setProductCircleEntities(List<ProductCircleEntity> productCircleEntities) {
        this.productCircleEntities = productCircleEntities;
    }
}
