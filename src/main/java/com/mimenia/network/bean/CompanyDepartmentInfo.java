/*
 * A company department as its name and id. It is Serializable, and only the name can be changed
 * after parsing.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public class CompanyDepartmentInfo implements Serializable {
    private String deptName;
    private String id;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getId() {
        return id;
    }
}
