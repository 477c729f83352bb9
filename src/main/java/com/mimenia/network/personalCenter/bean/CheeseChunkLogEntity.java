/*
 * One log entry with a time, an amount and a type, all as text. Callers must parse num before
 * computing with it.
 */
package com.mimenia.network.personalCenter.bean;

public class CheeseChunkLogEntity {
    private String createTime;
    private String num;
    private String type;

    public String getCreateTime() {
        return createTime;
    }

    public String getNum() {
        return num;
    }

    public String getType() {
        return type;
    }
}
