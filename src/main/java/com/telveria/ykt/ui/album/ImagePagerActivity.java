/*
 * Pages through a list of image addresses full-screen, with one ImageDetailFragment per address
 * and an "n/total" indicator. Callers build the intent with a getIntent overload that stores the
 * address list and a start index. onCreate reads both, builds the pager and adapter, and prefers
 * the position saved in instance state over the intent index. onSaveInstanceState writes the
 * current page back under the same key, so the page survives recreation.
 */
package com.telveria.ykt.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telveria.ykt.R;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    private ViewPager pager;
    private TextView indicator;
    //当前页
    private int currentPosition;

    /**
     * 获取显示图片的intent
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // With CLEAR_TOP, activities stacked above an existing instance in the task are removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, urls);
        // The list holds exactly one address, so the index is always 0.
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, urls.size() > 0 ? urls.size() - 1 : 0);
        return intent;
    }

    /**
     * 获取显示图片的intent
     */
    public static Intent getIntent(Context context, ArrayList<String> pagerUrls) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, pagerUrls);
        // The viewer opens on the last page: 3 addresses give index 2, and an empty list gives 0.
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, pagerUrls.size() > 0 ? pagerUrls.size() - 1 : 0);
        return intent;
    }

    /**
     * 获取显示图片的intent
     *
     * @param index     当前页
     */
    public static Intent getIntent(Context context, ArrayList<String> pagerUrls, int index) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, pagerUrls);
        intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, index);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        // The index defaults to the first page when the extra is missing.
        currentPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        pager = findViewById(R.id.pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        pager.setAdapter(pagerAdapter);
        indicator = findViewById(R.id.indicator);

        // The indicator is hidden for an empty list or a single image.
        if (urls.size() <= 1) {
            indicator.setVisibility(View.GONE);
        }

        // The listener below is registered before setCurrentItem, so a start index other than 0
        // fires onPageSelected and replaces this text. For example, index 2 of 5 ends up showing
        // "3/5".
        indicator.setText("1/" + pager.getAdapter().getCount());
        //显示页面改变监听
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1.
                indicator.setText((position + 1) + "/" + pager.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // After recreation, the saved page overrides the index that came in with the intent.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_POSITION_KEY);
        }

        pager.setCurrentItem(currentPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
    }

    /**
     * Pages are created on demand through getItem, and each page's fragment receives only its own
     * address.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(imageUrls.get(position));
        }

    }


}
