package com.mimenia.network.imPart;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.hyphenate.easeui.widget.EaseTitleBar;
import com.mimenia.network.AppTest;
import com.mimenia.network.MainActivity;
import com.mimenia.network.R;

/** Chat, friend and group tests: the screens reached as the app reaches them. */
public abstract class ImTest extends AppTest {

    /** The address book: mine tab, my friends, its address-book row. */
    protected static Activity addressBook() {
        Activity main = launch(MainActivity.class, new Intent().putExtra("main_start", "4"));
        click(main, R.id.rlMyFriends);
        Activity friends = follow(main);
        click(friends, R.id.addressbook);
        return follow(friends);
    }

    /** Add a friend, from the address book's add button. */
    protected static Activity addFriend() {
        Activity book = addressBook();
        click(book, R.id.ivAdd);
        return follow(book);
    }

    /** The screen the address book's entry (new friends, my groups, friend groups) opens. */
    protected static Activity fromAddressBook(int entry) {
        Activity book = addressBook();
        ImSteps.row(book.findViewById(R.id.recycler_view), 0).findViewById(entry).performClick();
        settle();
        return follow(book);
    }

    /** The chat's details (chat settings or group details), from the chat's title bar. */
    protected static Activity chatDetails(Activity chat) {
        ((ViewGroup) ImSteps.views(chat.getWindow().getDecorView(), EaseTitleBar.class).get(0)).getChildAt(2).performClick();
        settle();
        return follow(chat);
    }
}
