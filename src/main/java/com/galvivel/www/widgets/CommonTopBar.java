/*
 * Builds a reusable top bar by inflating common_top_bar into this RelativeLayout. It gives access
 * to a title, a left image, two right images and a right text. Every getter for a right-side view
 * also makes that view visible, so calling one both returns the view and shows it. The left image
 * getters never change visibility.
 */
package com.galvivel.www.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivel.www.R;

public class CommonTopBar extends RelativeLayout {
    private TextView tv_title;
    private TextView tv_right;
    private ImageView iv_right, iv_left, iv_right2;
    private Context context;
    public CommonTopBar(Context context) {
        super(context);
        // All three constructors go through init, which ignores attrs and defStyleAttr; -1 only
        // fills the parameter.
        init(context, null, -1);
    }
    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }
    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
    private void init(final Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as root attaches the layout's children to the bar, so rl_root_view
        // is the bar itself.
        View rl_root_view = inflate(context, R.layout.common_top_bar, this);
        tv_title = rl_root_view.findViewById(R.id.tv_title);
        tv_right = rl_root_view.findViewById(R.id.tv_right);
        iv_left = rl_root_view.findViewById(R.id.iv_left);
        iv_right = rl_root_view.findViewById(R.id.iv_right);
        iv_right2 = rl_root_view.findViewById(R.id.iv_right2);
    }
    public void setTitle(String title) {
        tv_title.setText(title);
    }
    /**
     * Returns the current title text, which is "" if none was set and the layout gives no default.
     */
    public String getTitleString() {
        return tv_title.getText().toString();
    }
    public TextView getTitleTextView() {
        return tv_title;
    }
    public ImageView getLeftImageView() {
        return iv_left;
    }
    /**
     * Sets the image and returns the view, leaving its visibility as the layout defines it.
     */
    public ImageView getLeftImageView(int res) {
        iv_left.setImageResource(res);
        return iv_left;
    }
    /**
     * Calling this getter alone is enough to show the right image.
     */
    public ImageView getRightImageView() {
        iv_right.setVisibility(View.VISIBLE);
        return iv_right;
    }
    /**
     * Shows the image and then sets res on it.
     */
    public ImageView getRightImageView(int res) {
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(res);
        return iv_right;
    }
    public ImageView getRightImageView2() {
        iv_right2.setVisibility(View.VISIBLE);
        return iv_right2;
    }
    public ImageView getRightImageView2(int res) {
        iv_right2.setVisibility(View.VISIBLE);
        iv_right2.setImageResource(res);
        return iv_right2;
    }
    /**
     * Calling this getter alone is enough to show the right text.
     */
    public TextView getRightTextView() {
        tv_right.setVisibility(View.VISIBLE);
        return tv_right;
    }
    public TextView getRightTextView(String text) {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
        return tv_right;
    }
}
