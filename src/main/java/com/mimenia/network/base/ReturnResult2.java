package com.mimenia.network.base;

/** The same envelope as {@link ReturnResult}, for the answers whose data the app does not read. */
public class ReturnResult2<T> extends ReturnResult<T> {
}
