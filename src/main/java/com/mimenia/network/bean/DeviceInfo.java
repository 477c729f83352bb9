/*
 * Device details gathered in one object: imei, type, edition, manufacturer, model number and SDK
 * edition. Each field has only a setter, so a caller fills it field by field. Any field left unset
 * stays null.
 */
package com.mimenia.network.bean;

public class DeviceInfo {
    private String imei;
    private String type;
    private String edition;
    private String manufacturer;
    private String modelNum;
    private String sdkEdition;

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public void setSdkEdition(String sdkEdition) {
        this.sdkEdition = sdkEdition;
    }
}
