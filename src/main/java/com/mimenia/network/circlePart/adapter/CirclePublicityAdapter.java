/*
 * Binds each publicity entry to a row with a time, story text and attached images. Text longer
 * than three lines is cut, and a tap swaps between the cut and full versions. The images are laid
 * out by how many there are. Line breaks are measured with a StaticLayout at the screen width
 * minus 60dp, so the cut point matches the drawn text only when the row's text area has about that
 * width. Taps on the single image and the five-image row go out as item child clicks; grid taps
 * open DynamicBigImgActivity directly. The memberRole given at construction decides for all rows
 * whether ivMore is hidden.
 */
package com.mimenia.network.circlePart.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.next.easytitlebar.utils.EasyUtil;
import com.mimenia.network.R;
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.companyCenter.adapter.ImageAdapter;
import com.mimenia.network.companyCenter.bean.Resource;
import com.mimenia.network.dynamic.DynamicBigImgActivity;
import com.mimenia.network.utils.ImageUtil;

import java.io.Serializable;
import java.util.List;

public class CirclePublicityAdapter extends BaseQuickAdapter<CirclePublicityEntity, BaseViewHolder> {
    private SpannableString notElipseString;
    private SpannableString elipseString;
    /**
     * Line limit for the cut text: convert compares the measured line count with it and cuts where
     * this zero-based line begins.
     */
    private int maxLine = 3;
    /**
     * Compared with "3" before the empty check in convert, so it must be non-null; every row
     * shares it.
     */
    private String memberRole;

    public CirclePublicityAdapter(int layout, List<CirclePublicityEntity> data, String memberRole) {
        super(layout, data);
        this.memberRole = memberRole;
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclePublicityEntity item) {
        // Compared by reference, so only the object stored first in mData shows VFirstHide.
        if (mData.get(0) == item) {
            helper.getView(R.id.VFirstHide).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.VFirstHide).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvPublicityTime, item.getStoryTime());
        TextView tvPublicityContent = helper.getView(R.id.tvPublicityContent);
        TextPaint paint = tvPublicityContent.getPaint();
        // For example, on a 1080 px wide screen at density 3, 60dp is 180 px, so the text is
        // measured at 900 px.
        int windowWidth = mContext.getResources().getDisplayMetrics().widthPixels - EasyUtil.dip2px(mContext, 60);
        // Uses the TextView's own paint, so font size and style match; spacing multiplier 1 and no
        // extra spacing.
        StaticLayout myStaticLayout = new StaticLayout(item.getStoryContent(), paint, windowWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        // Only text measured at more than maxLine lines gets the cut version and the toggle
        // listener.
        if (myStaticLayout.getLineCount() > maxLine) {
            // The full text gets four spaces and a two-character label, and the span colours just
            // those last two characters.
            String notEllipseText = item.getStoryContent() + "    \u6536\u8d77";
            notElipseString = new SpannableString(notEllipseText);
            notElipseString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_orange_cf)), notEllipseText.length() - 2, notEllipseText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getLineStart(3) is the index where the fourth line begins; minus one is the last
            // character of the third line.
            int lineEndIndex = myStaticLayout.getLineStart(maxLine) - 1;
            int truncationLength = 3;
            // Example: if the fourth line starts at 60, lineEndIndex is 59, so 56 characters are
            // kept. The five-character suffix of three dots and two characters follows, and the
            // span colours all five.
            String ellipsizedText = item.getStoryContent().substring(0, lineEndIndex - truncationLength) + "...\u66f4\u591a";
            elipseString = new SpannableString(ellipsizedText);
            elipseString.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.color_orange_cf)), ellipsizedText.length() - 5, ellipsizedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // keep this item's own texts for the toggle, the fields are overwritten by other rows
            final SpannableString expandedText = notElipseString;
            final SpannableString collapsedText = elipseString;
            // Rows start cut, and setSelected(true) below records that state for the first tap.
            tvPublicityContent.setText(elipseString);
            tvPublicityContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tvPublicityContent:
                            // Selected means the cut text is showing: a tap then shows the full
                            // text and clears it, and the next tap restores the cut text.
                            if (view.isSelected()) {
                                tvPublicityContent.setText(expandedText);
                                tvPublicityContent.setSelected(false);
                            } else {
                                tvPublicityContent.setText(collapsedText);
                                tvPublicityContent.setSelected(true);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            tvPublicityContent.setSelected(true);

        } else {
            tvPublicityContent.setText(item.getStoryContent());
            // Drops a toggle listener this recycled holder may still carry from a long item.
            tvPublicityContent.setOnClickListener(null);
        }
        int spanCounts = 1;
        RecyclerView rv = helper.getView(R.id.rv);
        CardView cardView = helper.getView(R.id.cardView);
        // The grid, the card, the single image and the five-image row all start hidden because the
        // holder may be reused.
        rv.setVisibility(View.GONE);
        cardView.setVisibility(View.GONE);
        ImageView ivOneImage = helper.getView(R.id.ivOneImage);
        ivOneImage.setVisibility(View.GONE);
        helper.getView(R.id.llFiveImage).setVisibility(View.GONE);
        if (item.getFile() != null && item.getFile().size() > 0) {
            // Images are laid out only when the first file's type is "1"; otherwise every image
            // view stays hidden.
            if (item.getFile().get(0).getFileType().equals("1")) {
                rv.setVisibility(View.VISIBLE);
                rv.setHasFixedSize(true);
                rv.setNestedScrollingEnabled(false);
                // Columns by count: more than 5 → 3, 5 → separate five-image row, 4 → 2, 3 → 3, 2
                // → 2, 1 → single image in the card.
                if (item.getFile().size() > 5) {
                    spanCounts = 3;
                } else {
                    if (item.getFile().size() == 5) {
                        rv.setVisibility(View.GONE);
                        cardView.setVisibility(View.GONE);
                        // Each of the five views is filled from files 0 to 4 and registered as a
                        // child click id, so taps reach the adapter's child click callback.
                        helper.getView(R.id.llFiveImage).setVisibility(View.VISIBLE);
                        ivOneImage = helper.getView(R.id.ivOneImage2);
                        ImageUtil.showUrlImage(mContext, ivOneImage, item.getFile().get(0).getFileUrl());
                        helper.addOnClickListener(R.id.ivOneImage2);
                        ivOneImage = helper.getView(R.id.ivTwoImage);
                        ImageUtil.showUrlImage(mContext, ivOneImage, item.getFile().get(1).getFileUrl());
                        helper.addOnClickListener(R.id.ivTwoImage);
                        ivOneImage = helper.getView(R.id.ivThreeImage);
                        ImageUtil.showUrlImage(mContext, ivOneImage, item.getFile().get(2).getFileUrl());
                        helper.addOnClickListener(R.id.ivThreeImage);
                        ivOneImage = helper.getView(R.id.ivFourImage);
                        ImageUtil.showUrlImage(mContext, ivOneImage, item.getFile().get(3).getFileUrl());
                        helper.addOnClickListener(R.id.ivFourImage);
                        ivOneImage = helper.getView(R.id.ivFiveImage);
                        ImageUtil.showUrlImage(mContext, ivOneImage, item.getFile().get(4).getFileUrl());
                        helper.addOnClickListener(R.id.ivFiveImage);
                    } else {
                        if (item.getFile().size() == 4) {
                            spanCounts = 2;
                        } else {
                            if (item.getFile().size() == 3) {
                                spanCounts = 3;
                            } else if (item.getFile().size() > 1) {
                                spanCounts = 2;
                            } else if (item.getFile().size() == 1) {
                                // A single file is shown in ivOneImage inside the card instead of
                                // the grid.
                                spanCounts = 1;
                                rv.setVisibility(View.GONE);
                                ivOneImage.setVisibility(View.VISIBLE);
                                cardView.setVisibility(View.VISIBLE);
                                ImageUtil.showUrlImage(mContext, ivOneImage, item.getFile().get(0).getFileUrl());
                            }
                        }
                    }
                }
                // Runs for every count once the first file has type "1", including the five- and
                // one-image cases where the grid stays hidden.
                rv.setLayoutManager(new GridLayoutManager(mContext, spanCounts));
                ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image);
                rv.setAdapter(imageAdapter);
                imageAdapter.replaceData(item.getFile());
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, DynamicBigImgActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires the list returned by getFile to be Serializable; the
                        // activity gets every file plus the tapped grid position.
                        bundle.putSerializable("resourceDate", (Serializable) item.getFile());
                        intent.putExtras(bundle);
                        intent.putExtra("clickPosition", position);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // Registered on every row, whatever images it has.
        helper.addOnClickListener(R.id.ivOneImage).addOnClickListener(R.id.ivMore);
        // Role "3" or an empty role hides ivMore; any other role leaves the visibility it already
        // has.
        if (memberRole.equals("3")) {
            helper.getView(R.id.ivMore).setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(memberRole)) {
                helper.getView(R.id.ivMore).setVisibility(View.GONE);
            }
        }
    }
}
