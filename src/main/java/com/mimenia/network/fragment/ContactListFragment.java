package com.mimenia.network.fragment;

/**
 * 通讯录: the address book page that AddressBookActivity hosts is the contacts list of AdressFragment.
 */
public class ContactListFragment extends AdressFragment {
}
