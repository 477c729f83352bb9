/*
 * Serializable type with no fields, for places that need an object but carry no data.
 */
package com.mimenia.network.loginRegisterPart;

import java.io.Serializable;

public class EmptyBean implements Serializable {


}
