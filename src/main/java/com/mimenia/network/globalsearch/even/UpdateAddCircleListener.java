/*
 * Immutable event pairing an id with a join flag; the publisherId argument is stored as dynamicId,
 * which the circle search list matches against circle ids.
 */
package com.mimenia.network.globalsearch.even;

public class UpdateAddCircleListener {

    private final String dynamicId;
    private final boolean addCircle;

    public UpdateAddCircleListener(String publisherId,boolean addCircle) {
        this.dynamicId = publisherId;
        this.addCircle = addCircle;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public boolean isAddCircle() {
        return addCircle;
    }
}
