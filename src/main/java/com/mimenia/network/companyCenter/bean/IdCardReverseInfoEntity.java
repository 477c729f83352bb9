package com.mimenia.network.companyCenter.bean;

/**
 * OCR result of the back of an identity card. The app only checks that the call succeeded,
 * so no fields are read.
 */
public class IdCardReverseInfoEntity {
}
