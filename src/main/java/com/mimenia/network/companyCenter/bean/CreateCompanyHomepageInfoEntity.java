/*
 * Write-only request body. Setters fill the company fields and a nested LegalInfo holding the
 * legal representative's name, card number, card images, phone and verification values. There are
 * no getters, so only a serializer reads the values. LegalInfo is Serializable too; without that,
 * Java serialization of the outer object as an Intent extra would throw NotSerializableException
 * once legal is set.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

/**
 * Body for creating or changing a company homepage; carried between the two creation
 * steps as an Intent extra.
 */
public class CreateCompanyHomepageInfoEntity implements Serializable {
    private String orgType;
    private String name;
    private String address;
    private String capital;
    private String type;
    private String creditCode;
    private String establishDate;
    private String legalPerson;
    private String code;
    private String license;
    /**
     * Stays null until setLegal is called, so a body built without the legal step carries no legal
     * section object.
     */
    private LegalInfo legal;

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setLegal(LegalInfo legal) {
        this.legal = legal;
    }

    /**
     * Nested section for the legal representative. It must stay Serializable because it is a field
     * of the outer object, which is carried as an Intent extra.
     */
    public static class LegalInfo implements Serializable {
        private String name;
        private String idcard;
        private String idcardFront;
        private String idcardBack;
        private String phone;
        private String equipmentCode;
        private String verificationCode;

        public void setName(String name) {
            this.name = name;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIdcardFront(String idcardFront) {
            this.idcardFront = idcardFront;
        }

        public void setIdcardBack(String idcardBack) {
            this.idcardBack = idcardBack;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEquipmentCode(String equipmentCode) {
            this.equipmentCode = equipmentCode;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }
    }
}
