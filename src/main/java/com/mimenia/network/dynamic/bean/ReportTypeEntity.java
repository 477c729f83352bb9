package com.mimenia.network.dynamic.bean;

/**
 * A report reason with its checked state (local only).
 */
public class ReportTypeEntity {
    private String type;
    private boolean check;

    public ReportTypeEntity(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
