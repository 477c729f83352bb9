/*
 * Holds one filter condition label together with a flag saying whether it is chosen; both are set
 * in the constructor and can be changed through the setters.
 */
package com.mimenia.network.searchFind.bean;

public class FiltrateConditionEntity {
    private String condition;
    private boolean isSelect;

    public FiltrateConditionEntity(String condition, boolean isSelect) {
        this.condition = condition;
        this.isSelect = isSelect;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
