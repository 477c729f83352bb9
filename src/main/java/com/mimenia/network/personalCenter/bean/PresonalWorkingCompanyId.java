package com.mimenia.network.personalCenter.bean;

// Reply of addUserEnterpriseCompany/changeUserWorkingCompany. Only the envelope's success is read.
public class PresonalWorkingCompanyId {
}
