/*
 * Empty Serializable type: it declares no fields or methods and carries no data.
 */
package com.mimenia.network.companyCenter.bean;

import java.io.Serializable;

public class NoCompanyConstact implements Serializable {

}
