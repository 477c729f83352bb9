/*
 * Serializable data holder for a company license record: sixteen String fields, each with one
 * plain getter and setter, and no logic or validation. Because it is Serializable, an instance can
 * travel as an Intent or Bundle extra.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to deserialize.
 */
public class LicenseInfoEntity implements Serializable {

    /**
     * Every field starts null and stays null until its setter runs; nothing here fills in
     * defaults.
     */
    private String regNum;
    private String paidInCapital;
    private String companyName;
    private String certSN;
    /**
     * Dates and amounts such as establishDate, capital and paidInCapital are plain text, and this
     * class neither parses nor formats them.
     */
    private String establishDate;
    private String address;
    private String creditCode;
    private String organizationCode;
    private String companyType;
    private String business;
    /**
     * The accessors keep the field's exact spelling: getVaildPeriod and setVaildPeriod.
     */
    private String vaildPeriod;
    private String composition;
    private String capital;
    private String taxCode;
    private String legalPerson;
    private String companySN;

    /**
     * Getters return the stored reference and setters overwrite it with no checks, so null or
     * empty strings pass straight through.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getCertSN() {
        return certSN;
    }

    public void setCertSN(String certSN) {
        this.certSN = certSN;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanySN() {
        return companySN;
    }

    public void setCompanySN(String companySN) {
        this.companySN = companySN;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getComposition() {
        return composition;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getPaidInCapital() {
        return paidInCapital;
    }

    public void setPaidInCapital(String paidInCapital) {
        this.paidInCapital = paidInCapital;
    }

    public String getRegNum() {
        return regNum;
    }

    public void setRegNum(String regNum) {
        this.regNum = regNum;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getVaildPeriod() {
        return vaildPeriod;
    }

    public void setVaildPeriod(String vaildPeriod) {
        this.vaildPeriod = vaildPeriod;
    }
}
