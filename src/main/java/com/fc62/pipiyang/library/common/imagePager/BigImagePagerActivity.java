/*
 * Full-screen image browser that pages through a list of addresses and shows current over total.
 * startImagePagerActivity puts the list and start position into the intent, and onCreate reads
 * them back. It builds an adapter that makes one image view per page on demand and updates the
 * label on each page change.
 */
package com.fc62.pipiyang.library.common.imagePager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏浏览图片，左右翻页，底部显示 当前/总数
 */
public class BigImagePagerActivity extends AppCompatActivity {

    /**
     * Extra keys shared by the starter method and onCreate, so both sides must use these
     * constants.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_POSITION = "position";

    private List<String> imgUrls;
    private TextView indicator;

    public static void startImagePagerActivity(Activity activity, List<String> imgUrls, int position) {
        Intent intent = new Intent(activity, BigImagePagerActivity.class);
        // Copied into an ArrayList because the extra needs that type; a null list throws here.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        ViewPager viewPager = findViewById(R.id.image_pager);
        indicator = findViewById(R.id.image_pager_indicator);
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // Defaults to the first page when no position was passed.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is the image view itself, so the identity check is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(BigImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Added at full size before loading, so the fit-center image fills the page.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageLoaderUtils.display(BigImagePagerActivity.this, imageView, imgUrls.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that move out of range are removed, so only pages near the current one
                // stay in the container.
                container.removeView((View) object);
            }
        });
        // The listener is added before the start page is set, so a page change caused by
        // setCurrentItem also updates the label.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(position);
        // Called directly because selecting the start page does not always fire onPageSelected;
        // position 0 is already current, for example.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Shows a 1-based index: position 2 of 5 images reads 3/5.
        indicator.setText((position + 1) + "/" + imgUrls.size());
    }
}
