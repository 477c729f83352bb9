/*
 * Compound view that inflates a list with a letter sidebar and shows company employees through
 * SelectCompanyContactAdapter, styled from the EaseContactList attributes. init(List) must run
 * before refresh or filter: it builds the adapter over a copy of the given list and keeps the
 * original. refresh later reloads the adapter from that kept list through a Handler message.
 */
package com.mimenia.network.companyCenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.mimenia.network.companyCenter.adapter.SelectCompanyContactAdapter;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyContactsList extends RelativeLayout {
    static final int MSG_UPDATE_LIST = 0;
    protected static final String TAG = "SelectCompanyContactsList";
    protected ListView listView;
    protected EaseSidebar sidebar;

    protected int primaryColor;
    protected int primarySize;
    protected Drawable initialLetterBg;
    protected int initialLetterColor;
    protected SelectCompanyContactAdapter adapter;
    protected List<CompanyEmployeeInfo> contactList;
    protected boolean showSiderBar;
    protected Context context;
    private String groupId;

    public SelectCompanyContactsList(Context context) {
        super(context);
        init(context, null);
    }

    public SelectCompanyContactsList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectCompanyContactsList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // Reads style values by raw attribute index into fields handed to the adapter later; the
        // sidebar flag defaults to true.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseContactList);
        primaryColor = ta.getColor(2, 0);
        primarySize = ta.getDimensionPixelSize(3, 0);
        showSiderBar = ta.getBoolean(4, true);
        initialLetterBg = ta.getDrawable(0);
        initialLetterColor = ta.getColor(1, 0);
        ta.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(com.mimenia.network.R.layout.ease_widget_contact_list, this);

        listView = (ListView) findViewById(com.mimenia.network.R.id.list);
        sidebar = (EaseSidebar) findViewById(com.mimenia.network.R.id.sidebar);
        if (!showSiderBar) {
            sidebar.setVisibility(View.GONE);
        }
    }

    public void setGroupId(String groupId) {
        // Takes effect only for a later init(List) call, which passes groupId to the adapter's
        // constructor.
        this.groupId = groupId;
    }

    /**
     * init list
     */
    public void init(List<CompanyEmployeeInfo> contactList) {
        this.contactList = contactList;
        // The adapter gets its own copy, so clearing or filtering it leaves contactList as it was
        // for refresh.
        adapter = new SelectCompanyContactAdapter(context, 0, new ArrayList<>(contactList), groupId);
        adapter.setPrimaryColor(primaryColor)
                .setPrimarySize(primarySize)
                .setInitialLetterBg(initialLetterBg)
                .setInitialLetterColor(initialLetterColor);
        listView.setAdapter(adapter);
        if (showSiderBar) {
            // The sidebar is linked to the list only here, and only when the flag was on at that
            // moment.
            sidebar.setListView(listView);
        }
    }

    /**
     * refresh list view
     */
    public void refresh() {
        // Callers change contactList in place and then call this; the handler does the reload.
        Message msg = handler.obtainMessage(MSG_UPDATE_LIST);
        handler.sendMessage(msg);
    }

    /**
     * Built without a Looper argument, so it is tied to the looper of the thread constructing this
     * view, and the reload runs there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_UPDATE_LIST:
                    // Before init(List) there is no adapter, so a refresh is dropped.
                    if (adapter != null) {
                        adapter.clear();
                        adapter.addAll(new ArrayList<>(contactList));
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
            super.handleMessage(message);
        }

    };

    public void filter(CharSequence str) {
        // Needs init(List) first; adapter is null until then.
        adapter.getFilter().filter(str);
    }


    /**
     * get list view
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * set SideBar visibility
     */
    public void setShowSiderBar(boolean visibility) {
        // Changes visibility only; it does not link the sidebar to the list if init(List) skipped
        // that.
        if (visibility) {
            sidebar.setVisibility(View.VISIBLE);
        } else {
            sidebar.setVisibility(View.GONE);
        }
    }


}
