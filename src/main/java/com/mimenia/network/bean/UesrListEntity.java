package com.mimenia.network.bean;

import java.util.List;

// A page of users found by search.
public class UesrListEntity<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
