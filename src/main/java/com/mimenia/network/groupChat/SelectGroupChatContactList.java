/*
 * Shows contacts in a ListView with a letter sidebar and tracks which ones are ticked. init wraps
 * a copy of the list in ContactAdapter, which keeps the full list, the subset currently shown and
 * the set of ticked contacts. filter runs the adapter's Filter, whose result replaces the shown
 * subset and rebuilds the letter sections. Rows are built in code by Row and reused through their
 * view tag, and ticks live in a set, so they persist across scrolling and filtering.
 */
package com.mimenia.network.groupChat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseSidebar;
import com.hyphenate.util.DensityUtil;
import com.mimenia.network.R;
import com.mimenia.network.bean.UserContact;
import com.mimenia.network.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contact list to pick people from, with a letter sidebar (layout ease_widget_contact_list: list +
 * sidebar). Each row shows its initial letter when a new letter starts, a check box (R.id.cb_select,
 * ticked by the screen on a row click and kept ticked while the list scrolls), the avatar and the
 * remark or nickname. filter() narrows the rows to names containing the text.
 */
public class SelectGroupChatContactList extends RelativeLayout {
    private ListView listView;
    /**
     * Null until init runs; filter checks for this.
     */
    private ContactAdapter adapter;

    public SelectGroupChatContactList(Context context) {
        this(context, null);
    }

    public SelectGroupChatContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated as children of this view, then the sidebar is given the list
        // view.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_contact_list, this);
        listView = findViewById(R.id.list);
        EaseSidebar sidebar = findViewById(R.id.sidebar);
        sidebar.setListView(listView);
    }

    /**
     * Each call builds a fresh adapter, so earlier ticks and any active filter are dropped.
     */
    public void init(List<UserContact> contacts) {
        adapter = new ContactAdapter(contacts);
        listView.setAdapter(adapter);
    }

    /**
     * Android's Filter computes matches on a worker thread and publishes them on the main thread,
     * so the rows change shortly after this returns.
     */
    public void filter(CharSequence text) {
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * The remark wins when non-empty; otherwise the nickname is used, which may itself be null.
     */
    private static String nameOf(UserContact contact) {
        return TextUtils.isEmpty(contact.getRemark()) ? contact.getNickName() : contact.getRemark();
    }

    private class ContactAdapter extends BaseAdapter implements Filterable, SectionIndexer {
        /**
         * Copy of the contacts given to init; every filter starts from it.
         */
        private final List<UserContact> all;
        /**
         * Rows currently displayed: all contacts, or the latest filter result.
         */
        private List<UserContact> shown;
        /**
         * Ticked contacts; show never clears this, so ticks outlive filtering.
         */
        private final Set<UserContact> checked = new HashSet<>();
        /**
         * Distinct shortpin letters of shown, in order of first appearance.
         */
        private final List<String> sections = new ArrayList<>();

        ContactAdapter(List<UserContact> contacts) {
            all = new ArrayList<>(contacts);
            show(all);
        }

        /**
         * Rebuilds sections from the given list, e.g. letters A, A, B, A give [A, B]; each contact
         * costs a linear contains search, then the list redraws.
         */
        private void show(List<UserContact> contacts) {
            shown = contacts;
            sections.clear();
            for (UserContact contact : contacts) {
                if (!sections.contains(contact.getShortpin())) {
                    sections.add(contact.getShortpin());
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public UserContact getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is found again through the tag Row set on its root view.
            Row row = convertView != null ? (Row) convertView.getTag() : new Row(parent.getContext());
            UserContact contact = getItem(position);
            // The header shows when the letter differs from the row above: letters A, A, B show
            // headers at positions 0 and 2. Contacts must arrive sorted by letter for each letter
            // to head a single group.
            boolean newSection = position == 0 || !TextUtils.equals(contact.getShortpin(), getItem(position - 1).getShortpin());
            row.header.setVisibility(newSection ? View.VISIBLE : View.GONE);
            row.header.setText(contact.getShortpin());
            // Remove the old listener first: setChecked on a recycled row would otherwise fire the
            // previous contact's listener and change the wrong entry in checked.
            row.checkBox.setOnCheckedChangeListener(null);
            row.checkBox.setChecked(checked.contains(contact));
            // The new listener captures this position's contact.
            row.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    checked.add(contact);
                } else {
                    checked.remove(contact);
                }
            });
            ImageUtil.showUrlImage(getContext(), row.avatar, contact.getHeaderImg());
            row.name.setText(nameOf(contact));
            return row.view;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence text) {
                    List<UserContact> matches = new ArrayList<>();
                    for (UserContact contact : all) {
                        String name = nameOf(contact);
                        // Empty text keeps every contact; otherwise the test is a case-sensitive
                        // substring match, so Li matches Lily but not lily, and a contact with no
                        // name is dropped.
                        if (TextUtils.isEmpty(text) || (name != null && name.contains(text))) {
                            matches.add(contact);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence text, FilterResults results) {
                    // Runs on the main thread and swaps in the new list through show, which also
                    // redraws.
                    show((List<UserContact>) results.values);
                }
            };
        }

        @Override
        public Object[] getSections() {
            return sections.toArray();
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Linear scan for the first shown row with that section's letter, 0 if none;
            // sectionIndex must be below sections.size() or get throws.
            for (int i = 0; i < shown.size(); i++) {
                if (TextUtils.equals(shown.get(i).getShortpin(), sections.get(sectionIndex))) {
                    return i;
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // indexOf gives -1 for an unknown letter, and max turns that into section 0.
            return Math.max(0, sections.indexOf(shown.get(position).getShortpin()));
        }
    }

    /** One row, built in code: the letter header above a line of check box, avatar and name. */
    private static class Row {
        final LinearLayout view;
        final TextView header;
        final CheckBox checkBox;
        final ImageView avatar;
        final TextView name;

        Row(Context context) {
            // 10dp converted to pixels; the header uses half of it vertically.
            int pad = DensityUtil.dip2px(context, 10);
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setTag(this);
            header = new TextView(context);
            header.setPadding(pad, pad / 2, pad, pad / 2);
            view.addView(header);
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setPadding(pad, pad, pad, pad);
            checkBox = new CheckBox(context);
            checkBox.setId(R.id.cb_select);
            // The row takes the click; the screen ticks the box itself.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            line.addView(checkBox);
            avatar = new ImageView(context);
            int size = DensityUtil.dip2px(context, 40);
            line.addView(avatar, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setPadding(pad, 0, 0, 0);
            line.addView(name);
            view.addView(line);
        }
    }
}
