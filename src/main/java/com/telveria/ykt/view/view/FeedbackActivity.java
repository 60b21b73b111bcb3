/*
 * Hosts the feedback screen: a tab bar and a view pager with two pages, one for writing feedback
 * and one for the list of past feedback. initDataBinding inflates the layout into binding, and
 * initView and initAction both read that field, so they depend on it being set first. initView
 * creates and attaches the presenter, styles the tabs and fills the pager. initAction wires the
 * back button and moves the pager whenever a tab is selected.
 */
package com.telveria.ykt.view.view;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.widget.LinearLayout;

import com.telveria.ykt.FeedbackActivityBinding;
import com.telveria.ykt.R;
import com.telveria.ykt.framework.mvp.BaseMvpActivity;
import com.telveria.ykt.base.utils.CommonUtils;
import com.telveria.ykt.main.ui.main.HomePagerAdapter;
import com.telveria.ykt.view.contract.IActivityFeedbackContract;
import com.telveria.ykt.view.presenter.FeedbackPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements IActivityFeedbackContract.View {
    private FeedbackActivityBinding binding;
    private List<Fragment> views;
    private HomePagerAdapter adapter;


    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities above it
     * are closed and the existing one is reused.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initView() {
        mPresenter = new FeedbackPresenter(this);
        mPresenter.attachView(this);

        // The TabLayout's first child is the container holding the tab views, so dividers set on
        // it appear between the tabs, with 8 dp padding.
        LinearLayout linearLayout = (LinearLayout) binding.tab.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(CommonUtils.dpToPx(this, 8));
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tab_divider));

        // The list order fixes the page index: 0 is the edit page and 1 is the record page,
        // matching the tab positions used in onTabSelected.
        views = new ArrayList<>();
        views.add(FeedbackEditFragment.newInstance());
        views.add(FeedbackRecordFragment.newInstance());

        adapter = new HomePagerAdapter(getSupportFragmentManager(), views);
        binding.feedbackViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the record list or lose typed text.
        binding.feedbackViewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page without a smooth-scroll animation.
                binding.feedbackViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
