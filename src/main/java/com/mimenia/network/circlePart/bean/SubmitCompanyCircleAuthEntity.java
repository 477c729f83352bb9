/*
 * Collects a company's registration and legal-representative details as eleven string fields.
 * Every field has a setter and none has a getter, and no setter checks its value, so formats such
 * as the credit code or date pass through exactly as given.
 */
package com.mimenia.network.circlePart.bean;

/**
 * Body for certifying a circle as a company circle.
 */
public class SubmitCompanyCircleAuthEntity {
    private String enterpriseName;
    private String enterpriseType;
    private String enterpriseAddress;
    private String creditCode;
    /**
     * Capital is text, so no number parsing or rounding happens on the way out.
     */
    private String capital;
    private String establishDate;
    private String legalPerson;
    private String legalIdcard;
    /**
     * The license and the two identity-card sides are plain strings; whatever reference each holds
     * is stored unchanged.
     */
    private String license;
    private String idcardFront;
    private String idcardBack;

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setLegalIdcard(String legalIdcard) {
        this.legalIdcard = legalIdcard;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setIdcardFront(String idcardFront) {
        this.idcardFront = idcardFront;
    }

    public void setIdcardBack(String idcardBack) {
        this.idcardBack = idcardBack;
    }
}
