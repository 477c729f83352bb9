package com.mimenia.network.companyCenter.bean;

/**
 * A product as the server returns it for editing: the same fields that were posted with
 * AddCompanyProductEntity.
 */
public class CompanyProductDetailsEntity extends AddCompanyProductEntity {
}
