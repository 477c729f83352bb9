/*
 * A RelativeLayout that inflates a list view and an EaseSidebar, styled from the EaseContactList
 * attributes. init(list) builds the adapter from a copy of the caller's list and the stored group
 * id, so setGroupId must be called before it. refresh posts a message to a Handler, which rebuilds
 * the adapter contents from contactList. filter hands the text to the adapter's filter and needs
 * init to have run, because adapter is null until then.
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
import com.mimenia.network.companyCenter.adapter.SelectCompanyEmployeeListAdapter;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployeeListInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyEmployeeList extends RelativeLayout {
    protected static final String TAG = "SelectCompanyEmployeeList";
    protected Context context;
    protected ListView listView;
    protected EaseSidebar sidebar;
    protected boolean showSiderBar;
    protected int primaryColor;
    protected int primarySize;
    protected Drawable initialLetterBg;
    protected int initialLetterColor;
    protected SelectCompanyEmployeeListAdapter adapter;
    protected List<SelectCompanyEmployeeListInfo> contactList;
    private String groupId;

    /**
     * defStyle is ignored; this constructor behaves like the two-argument one.
     */
    public SelectCompanyEmployeeList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public SelectCompanyEmployeeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SelectCompanyEmployeeList(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // 按 EaseContactList 样式属性的下标读取
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseContactList);
        primaryColor = ta.getColor(2, 0);
        primarySize = ta.getDimensionPixelSize(3, 0);
        showSiderBar = ta.getBoolean(4, true);
        initialLetterBg = ta.getDrawable(0);
        initialLetterColor = ta.getColor(1, 0);
        ta.recycle();

        // Inflates the layout into this view, so the list and sidebar found next are its children.
        LayoutInflater.from(context).inflate(com.mimenia.network.R.layout.ease_widget_contact_list, this);
        listView = (ListView) findViewById(com.mimenia.network.R.id.list);
        sidebar = (EaseSidebar) findViewById(com.mimenia.network.R.id.sidebar);
        if(!showSiderBar) {
            sidebar.setVisibility(GONE);
        }

    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void init(List<SelectCompanyEmployeeListInfo> contactList) {
        this.contactList = contactList;
        // The adapter receives its own copy, while contactList keeps the caller's list. To show
        // changes, the caller edits that list and then calls refresh.
        adapter = new SelectCompanyEmployeeListAdapter(context, 0, new ArrayList<>(contactList), groupId);
        adapter.setPrimaryColor(primaryColor).setPrimarySize(primarySize)
                .setInitialLetterBg(initialLetterBg)
                .setInitialLetterColor(initialLetterColor);
        listView.setAdapter(adapter);

        if(showSiderBar) {
            // The sidebar is linked to the list only if it is shown at this point.
            sidebar.setListView(listView);
        }
    }

    static final int MSG_UPDATE_LIST = 0;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs this view.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_LIST:
                    // A refresh sent before init finds adapter null and does nothing.
                    if(adapter != null) {
                        adapter.clear();
                        // Adds a fresh copy so that clearing and filtering in the adapter never
                        // change contactList.
                        adapter.addAll(new ArrayList<>(contactList));
                        adapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The update is asynchronous: the list changes only when the handler processes the message,
     * not before this method returns.
     */
    public void refresh() {
        Message msg = handler.obtainMessage(MSG_UPDATE_LIST);
        handler.sendMessage(msg);
    }

    public void filter(CharSequence str) {
        adapter.getFilter().filter(str);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * Only the sidebar's visibility changes. The showSiderBar field and the sidebar's link to the
     * list, which only init sets up, stay as they were.
     */
    public void setShowSiderBar(boolean showSiderBar) {
        if(showSiderBar) {
            sidebar.setVisibility(View.VISIBLE);
        } else {
            sidebar.setVisibility(View.GONE);
        }
    }

}
