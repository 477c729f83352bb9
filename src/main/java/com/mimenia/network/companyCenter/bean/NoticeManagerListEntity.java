/*
 * Serializable type with no fields or methods; its instances hold no data.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

public class NoticeManagerListEntity implements Serializable {

}
