/*
 * Empty type with no fields; AdressItemTypeListHolder binds its row without reading it.
 */
package com.mimenia.network.imPart.vo;

public class AdressItemType {
}
