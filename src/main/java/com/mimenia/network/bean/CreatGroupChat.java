/*
 * A created group chat: its easemobGid, icon, id and name. It has getters only, so the values stay
 * as parsed.
 */
package com.mimenia.network.bean;

public class CreatGroupChat {
    private String easemobGid;
    private String icon;
    private String id;
    private String name;

    public String getEasemobGid() {
        return easemobGid;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
