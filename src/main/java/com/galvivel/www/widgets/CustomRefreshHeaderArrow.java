/*
 * Pull-to-refresh header that turns drag offsets from BaseHeaderView into a small state machine.
 * Status is 1 while pulling, 2 when released past the threshold would refresh, 3 while refreshing
 * and 4 after refreshCompleted. handleDrag moves between 1 and 2 by comparing the offset with
 * childHeight (the dp_55 size) and rotates the arrow to match. checkRefresh enters 3 and starts
 * the frame animation, and doRefresh reports whether refreshing is active. The last refresh time
 * is read from SharedPreferences and shown under the tip.
 */
package com.galvivel.www.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blcodes.views.refresh.header.BaseHeaderView;
import com.galvivel.www.APP;
import com.galvivel.www.R;
import com.galvivel.www.utils.SharedUtils;
import com.galvivel.www.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomRefreshHeaderArrow extends BaseHeaderView {
    private TextView tv_tip,tv_time;
    private View whiteV;
    /**
     * 1 pull to refresh, 2 release to refresh, 3 refreshing, 4 completed.
     */
    private int status;
    /**
     * Pixel size of dp_55, used as the refresh threshold, the header height and the hidden top
     * offset.
     */
    private int childHeight;
    private ImageView loadingArrow,loadingCircle;
    /**
     * Latest drag offset from handleDrag, later checked by doRefresh and checkRefresh.
     */
    private float totalOffset;
    private AnimationDrawable frameAnimation;
    private Context mContext;
    public CustomRefreshHeaderArrow(Context context) {
        // bgColor 0 means the default white background.
        this(context,0);
    }

    public CustomRefreshHeaderArrow(Context context, int bgColor) {
        this(context, null,bgColor);
    }

    public CustomRefreshHeaderArrow(Context context, AttributeSet attrs, int bgColor) {
        super(context, attrs,bgColor);
        init(context, attrs,bgColor);
    }

    private void init(Context context, AttributeSet attrs,int bgColor) {
        // Because 0 selects white, a fully transparent color int of 0 cannot be passed as bgColor.
        if(bgColor==0){
            setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            setBackgroundColor(bgColor);
        }
        mContext=context;
        status = 1;
        childHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_55);
        View view = LayoutInflater.from(context).inflate(R.layout.header_frame_loading_circle, this, false);
        // The inflated header is added at a fixed childHeight so it matches the threshold used in
        // handleDrag.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, childHeight);
        tv_tip=view.findViewById(R.id.tv_tip);
        tv_time=view.findViewById(R.id.tv_time);
        whiteV=view.findViewById(R.id.whiteV);
        loadingArrow=view.findViewById(R.id.loadingArrow);
        loadingCircle=view.findViewById(R.id.loadingCircle);
        loadingArrow.setImageResource(R.mipmap.loading_arrow);
        if(bgColor==0){
            whiteV.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            whiteV.setBackgroundColor(bgColor);
        }

        //设置帧动画
        setXml2FrameAnim();
        //设置上次刷新时间
        setTime();
        addView(view, layoutParams);
    }



    @Override
    public void handleDrag(float totalOffset) {
        this.totalOffset = totalOffset;
        // When the base class flag canTranslation is set, the header follows the finger.
        if (canTranslation) {
            setTranslationY(totalOffset);
        }
        // While refreshing, dragging moves the header but does not change the state or the tip.
        if (status == 3) {
            return;
        }
        // Any offset at or below 0 returns to state 1, which also lets state 4 start a new pull.
        if (totalOffset <= 0) {
            status = 1;
            tv_tip.setText("下拉可以刷新");
            stopFrameAnim();
            rotateAnim2();
        }
        if (status == 1) {
            // Rereads the saved refresh time on every drag event in state 1.
            setTime();//设置刷新时间
            // At exactly childHeight this sets 2, but the next block switches straight back to 1
            // because its test includes equality; with childHeight 55, an offset of 56 stays in 2
            // and 55 ends in 1.
            if (totalOffset == childHeight || totalOffset > childHeight) {//状态改为2
                status = 2;
                tv_tip.setText("松开立即刷新");
                rotateAnim();
                stopFrameAnim();
            }
        }
        if (status == 2) {
            if (totalOffset == childHeight || totalOffset < childHeight) {//状态改为1
                status = 1;
                tv_tip.setText("下拉可以刷新");
                rotateAnim2();
                stopFrameAnim();
            }
        }
    }

    @Override
    public boolean doRefresh() {
        boolean refreshing = false;
        if (status == 3) {
            // True only in state 3 with a float offset exactly equal to childHeight, for example
            // 55.0 but not 55.5.
            if (totalOffset == childHeight) {
                refreshing = true;
                tv_tip.setText("正在刷新数据...");
            }
        }
        return refreshing;
    }

    @Override
    public void setParent(ViewGroup parent) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin hides the header above the parent's top edge until it is dragged
        // down.
        layoutParams.topMargin = -childHeight;
        parent.addView(this, layoutParams);
    }

    @Override
    public boolean checkRefresh() {
        // A release in state 1, or below childHeight, returns false and leaves the state
        // unchanged.
        if (status == 2 || status == 3) {
            if (totalOffset >= childHeight) {
                status = 3;
                tv_tip.setText("正在刷新数据...");
                startFrameAnim();
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshCompleted() {
        // Nothing is reset here; the next handleDrag with an offset at or below 0 returns to state
        // 1.
        status = 4;
    }

    @Override
    public int getHeaderHeight() {
        return childHeight;
    }

    @Override
    public void autoRefresh() {
        // Enters refreshing without checking the offset or changing the tip text.
        status = 3;
        startFrameAnim();
    }
    /**
     * Expects the stored value in the same "MM-dd  HH:mm" form with two spaces, and shows "today"
     * plus the time when the date part matches today; this method never writes the value.
     */
    private void setTime(){
        SharedUtils sharedUtils = new SharedUtils(APP.getInstance());
        String time= sharedUtils.getStringShare("refreshTime","time");
        if(StringUtils.isNullOrEmpty(time)){
            String date = new SimpleDateFormat("MM-dd  HH:mm").format(new Date());
            tv_time.setText("最后刷新："+date);
        }else{
            String today = new SimpleDateFormat("MM-dd").format(new Date());
            // The pattern is an escaped space followed by a space, so it splits on the two-space
            // gap, into at most two parts.
            String[] s1=time.split("\\  ", 2);
            if(today.equals(s1[0])){
                tv_time.setText("最后刷新：今天  "+s1[1]);
            }else{
                tv_time.setText("最后刷新："+time);
            }
        }
    }
    private void setXml2FrameAnim(){
        // The drawable must be an AnimationDrawable, or the cast throws.
        frameAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_circle);
        loadingCircle.setBackground(frameAnimation);
        // The spinner and its backing view stay hidden until startFrameAnim runs.
        whiteV.setVisibility(INVISIBLE);
        loadingCircle.setVisibility(INVISIBLE);

    }
    private void startFrameAnim(){
        whiteV.setVisibility(VISIBLE);
        loadingCircle.setVisibility(VISIBLE);
        // Skipping start when the animation already runs avoids restarting it on repeated calls.
        if (frameAnimation != null && !frameAnimation.isRunning()){
            frameAnimation.start();
        }

    }
    private void stopFrameAnim(){
        if (frameAnimation != null && frameAnimation.isRunning()){
            // Going back to frame 0 before stopping makes the next start begin from the first
            // frame.
            frameAnimation.selectDrawable(0);
            frameAnimation.stop();
        }
        whiteV.setVisibility(INVISIBLE);
        loadingCircle.setVisibility(INVISIBLE);
    }
    /*
     *  旋转动画
     */
    private void rotateAnim() {
        // Turns the arrow 0 to 180 degrees around its center over 200 ms; fill-after keeps the
        // final angle.
        Animation animation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setFillAfter(true);
        loadingArrow.startAnimation(animation);
    }
    /*
     * 反向旋转动画
     */
    private void rotateAnim2() {
        // Turns the arrow back from 180 to 0 degrees, again holding the end angle.
        Animation animation2 = new RotateAnimation(180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(200);
        animation2.setInterpolator(new AccelerateInterpolator());
        animation2.setFillAfter(true);
        loadingArrow.startAnimation(animation2);
    }
}
