/*
 * Builds a fixed four-by-three keypad in code from the KEYS table, with one horizontal
 * LinearLayout per row inside this vertical one. Each click goes straight to the current
 * OnInputListener: a digit key passes its own text, and the delete key calls onDelete.
 */
package com.galvivel.www.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Digit keypad for the four-digit teen-mode password: rows 1-3, 4-6, 7-9 and a last row with 0
 * and a delete key. Each digit key reports its digit through onInput, the delete key onDelete.
 */
public class KbView extends LinearLayout {
    private static final String DELETE = "删除";
    private static final String[][] KEYS = {
            {"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}};
    private OnInputListener onInputListener;

    public KbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F2F2"));
        // Density turns the 52 dp key height into pixels, e.g. 52 × 3.0 = 156 px.
        float density = context.getResources().getDisplayMetrics().density;
        for (String[] row : KEYS) {
            LinearLayout line = new LinearLayout(context);
            for (final String key : row) {
                TextView tv = new TextView(context);
                tv.setText(key);
                tv.setTextSize(22);
                tv.setTextColor(Color.BLACK);
                tv.setGravity(Gravity.CENTER);
                // The blank key in the last row gets no background and no listener, so it shows
                // the grey panel and ignores taps.
                if (!key.isEmpty()) {
                    tv.setBackgroundColor(Color.WHITE);
                    tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at click time, so setOnInputListener may be
                            // called after the keys are built. With no listener set, taps do
                            // nothing.
                            if (onInputListener == null) {
                                return;
                            }
                            if (DELETE.equals(key)) {
                                onInputListener.onDelete();
                            } else {
                                onInputListener.onInput(key);
                            }
                        }
                    });
                }
                // A width of 0 with weight 1 splits each row into three equal columns.
                LayoutParams lp = new LayoutParams(0, (int) (52 * density), 1);
                // The 1 px margins let the grey panel show between the white keys as grid lines.
                lp.setMargins(1, 1, 1, 1);
                line.addView(tv, lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onInput(String digit);

        void onDelete();
    }
}
