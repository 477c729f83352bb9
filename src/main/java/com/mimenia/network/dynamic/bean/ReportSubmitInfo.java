package com.mimenia.network.dynamic.bean;

import com.mimenia.network.companyCenter.bean.Resource;
import java.util.List;

/**
 * Body of a post report: type lists the chosen reasons, comma separated.
 */
public class ReportSubmitInfo {
    private String type;
    private String content;
    private List<Resource> files;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<Resource> files) {
        this.files = files;
    }
}
