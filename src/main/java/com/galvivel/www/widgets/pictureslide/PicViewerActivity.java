/*
 * Shows the image URLs from the intent as swipeable full-screen pages in a ViewPager built in
 * code, with no layout file. Each page is a fresh ImageView that Glide loads, and it is removed
 * again when the pager drops it.
 */
package com.galvivel.www.widgets.pictureslide;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: swipes through the "urlList" pictures, starting at "index". A tap on
 * a picture closes it.
 */
public class PicViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<String> urlList = (List<String>) getIntent().getSerializableExtra("urlList");
        // A missing extra becomes an empty list, so the pager shows no pages instead of failing.
        final List<String> urls = urlList == null ? new ArrayList<String>() : urlList;
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PicViewerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide is tied to this activity, so its loads stop when the activity ends.
                Glide.with(PicViewerActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing each view the pager hands back keeps only the pages near the current
                // one in the container.
                container.removeView((View) object);
            }
        });
        // Set after the adapter because the pager needs its page count; the index defaults to 0
        // when the extra is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(viewPager);
    }
}
