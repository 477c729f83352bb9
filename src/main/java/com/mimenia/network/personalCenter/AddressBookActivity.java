package com.mimenia.network.personalCenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mvvm.util.EasyStatusBarUtil;
import com.mimenia.network.R;
import com.mimenia.network.fragment.ContactListFragment;

/**
 * 通讯录 页面
 *
 */
public class AddressBookActivity extends AppCompatActivity {


    private ContactListFragment contactListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        EasyStatusBarUtil.StatusBarLightMode(this, R.color.white, R.color.status_bar_color);
        // On recreation the fragment restored by the fragment manager is looked up in its container.
        // Only a first launch builds and adds a new one.
        if (savedInstanceState != null) {
            contactListFragment = (ContactListFragment) getSupportFragmentManager().findFragmentById(R.id.llContent);
        } else {
            contactListFragment = new ContactListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.llContent,contactListFragment).commit();
        }
    }
}
