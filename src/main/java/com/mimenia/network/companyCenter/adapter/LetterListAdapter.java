/*
 * Base class for alphabetical contact lists. Subclasses supply each row's name and bind its other
 * views. This class derives each row's letter from the name, decides which rows show a letter
 * header, and answers the SectionIndexer queries a fast-scroll side bar makes. Letters are
 * recomputed from the current items on every call, so the list order decides the headers, and
 * items must be sorted by letter to get one header per letter. Styling set through the chained
 * setters is applied on every bind.
 */
package com.mimenia.network.companyCenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.mimenia.network.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact-style list rows (layout with tvHeader and tvName): each row is filed under the first
 * letter of its name's pinyin (A-Z, else #), the first row of a letter shows that letter as a
 * header, and the letters are the sections the side bar jumps to.
 */
public abstract class LetterListAdapter<T> extends ArrayAdapter<T> implements SectionIndexer {
    private final int rowLayoutId;
    /**
     * sections and sectionPositions are parallel: the letter at index i first appears at list
     * position sectionPositions.get(i). Both are rebuilt only in getSections.
     */
    private final List<String> sections = new ArrayList<>();
    private final List<Integer> sectionPositions = new ArrayList<>();
    /**
     * A zero color or size means unset and keeps the layout's value, so a color whose int value is
     * 0 cannot be applied.
     */
    private int primaryColor;
    private int primarySize;
    private Drawable initialLetterBg;
    private int initialLetterColor;

    protected LetterListAdapter(Context context, int rowLayoutId, List<T> objects) {
        // Resource 0 is passed because getView inflates rowLayoutId itself.
        super(context, 0, objects);
        this.rowLayoutId = rowLayoutId;
    }

    /** The name shown in tvName and filed by its first letter. */
    protected abstract String nameOf(T item);

    /** Binds the row's other views. */
    protected abstract void bindRow(View row, T item);

    private String letterOf(int position) {
        String name = nameOf(getItem(position));
        // Only the first character is converted, and an empty or null name gives an empty string.
        String pinyin = TextUtils.isEmpty(name) ? "" : PinyinHelper.getShortPinyin(name.substring(0, 1)).toUpperCase();
        // Anything that does not start with A to Z, including an empty result, is filed under #.
        return pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z' ? pinyin.substring(0, 1) : "#";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every visual state below is set on each bind, including header
        // visibility in both branches.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(rowLayoutId, parent, false);
        T item = getItem(position);
        TextView tvHeader = row.findViewById(R.id.tvHeader);
        String letter = letterOf(position);
        // A header shows when the letter differs from the row above. Letters Z, Z, A, Z give
        // headers on rows 0, 2 and 3, so an unsorted list repeats letters.
        if (position == 0 || !letter.equals(letterOf(position - 1))) {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(letter);
        } else {
            tvHeader.setVisibility(View.GONE);
        }
        if (initialLetterBg != null) {
            tvHeader.setBackground(initialLetterBg);
        }
        if (initialLetterColor != 0) {
            tvHeader.setTextColor(initialLetterColor);
        }
        TextView tvName = row.findViewById(R.id.tvName);
        tvName.setText(nameOf(item));
        if (primaryColor != 0) {
            tvName.setTextColor(primaryColor);
        }
        if (primarySize != 0) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
        }
        bindRow(row, item);
        return row;
    }

    @Override
    public Object[] getSections() {
        sections.clear();
        sectionPositions.clear();
        // Letters are collected in order of first appearance, not sorted. Letters B, B, A, B give
        // sections [B, A] with positions [0, 2].
        for (int i = 0; i < getCount(); i++) {
            String letter = letterOf(i);
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Reads the lists that getSections last built, so getSections must have run since the
        // items changed. An index beyond them throws.
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns -1 when this row's letter is not among the last computed sections.
        return sections.indexOf(letterOf(position));
    }

    public LetterListAdapter<T> setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        return this;
    }

    /**
     * The size is in pixels and is applied with COMPLEX_UNIT_PX.
     */
    public LetterListAdapter<T> setPrimarySize(int primarySize) {
        this.primarySize = primarySize;
        return this;
    }

    public LetterListAdapter<T> setInitialLetterBg(Drawable initialLetterBg) {
        this.initialLetterBg = initialLetterBg;
        return this;
    }

    public LetterListAdapter<T> setInitialLetterColor(int initialLetterColor) {
        this.initialLetterColor = initialLetterColor;
        return this;
    }
}
