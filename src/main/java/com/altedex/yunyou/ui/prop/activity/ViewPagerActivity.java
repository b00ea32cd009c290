/*
 * Full-screen image pager opened with a list of image URLs and a start index from the Intent.
 * initData copies the list into imgList, hands it to SamplePagerAdapter and moves to the start
 * page. The adapter builds one zoomable PhotoView per page, loads its image with Glide, and
 * finishes the activity when a page is tapped; tapping rl_item finishes it too.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.altedex.yunyou.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends XActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<String> imgList = new ArrayList<>();
    private List<String> stringList;
    private int currentPosition;

    @Override
    public void initData(Bundle savedInstanceState) {
        imgList.clear();
        // Unchecked cast: the extra must be a List of Strings, and if it is missing the addAll
        // below throws a NullPointerException.
        stringList = (List<String>) getIntent().getSerializableExtra("imgList");
        // A missing index opens the first page.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        imgList.addAll(stringList);
        viewPager.setAdapter(new SamplePagerAdapter(imgList));
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @OnClick({R.id.rl_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_item:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_pager;
    }

    @Override
    public Object newP() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    class SamplePagerAdapter extends PagerAdapter {

        public List<String> imgList;

        public SamplePagerAdapter(List<String> imgList) {
            this.imgList = imgList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return imgList == null ? 0 : imgList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // A new PhotoView is built per page and added to the container; destroyItem removes
            // it, and isViewFromObject matches it by the object returned here.
            PhotoView photoView = new PhotoView(container.getContext());

            //页面点击事件
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(container.getContext()).load(imgList.get(position)).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check suffices because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }
}
