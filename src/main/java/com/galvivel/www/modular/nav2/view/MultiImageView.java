/*
 * setList rebuilds the view from scratch on each call. It clears the children, builds horizontal
 * rows of equal-weight cells, loads each URL with Glide into its cell, and pads the last row with
 * blank views. The click listener is read when a tap happens, so it can be set before or after
 * setList.
 */
package com.galvivel.www.modular.nav2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvivel.www.R;

import java.util.List;

/**
 * Shows a list of image URLs as a grid: one large image alone, otherwise rows of three. A tap on
 * image i calls the item click listener with i.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;

    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the shown images; null or an empty list shows none.
     */
    public void setList(List<String> lists) {
        removeAllViews();
        if (lists == null || lists.isEmpty()) {
            return;
        }
        // A single image gets one full-width cell 200dp high. Two or more images use three columns
        // of 110dp cells, so 2 images share one row with an empty third cell.
        int columns = lists.size() == 1 ? 1 : COLUMNS;
        int height = dp(lists.size() == 1 ? 200 : 110);
        int gap = dp(3);
        LinearLayout row = null;
        for (int i = 0; i < lists.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on; every row after the first gets a 3dp
            // top gap.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : gap;
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // i changes on each pass, so the listener can't capture it. The final copy fixes each
            // cell's own index.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            Glide.with(getContext()).load(lists.get(i))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.default_img)
                    .error(R.mipmap.default_img)
                    .into(imageView);
            // Width 0 with weight 1 splits the row evenly. Every cell except a row's first gets a
            // 3dp left gap.
            row.addView(imageView, cell(height, i % columns == 0 ? 0 : gap));
        }
        // Empty cells keep the last row's images the same size as the others.
        for (int i = lists.size() % columns; i != 0 && i < columns; i++) {
            // Runs from size % columns up to columns - 1. With 7 images the last row holds 1, so
            // spacers are added at i = 1 and 2. An exact multiple of 3, or the single-image case,
            // gives 0 and adds none.
            row.addView(new View(getContext()), cell(height, gap));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Width 0 with weight 1 makes every cell, spacers included, an equal share of the row width.
     */
    private LayoutParams cell(int height, int leftMargin) {
        LayoutParams params = new LayoutParams(0, height, 1);
        params.leftMargin = leftMargin;
        return params;
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result, e.g. dp(110) at
     * density 3 gives 330.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
