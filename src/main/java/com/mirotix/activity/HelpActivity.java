/*
 * Full-screen help walkthrough built from a ViewPager fed by SlidingViewPagerAdapter, a circle
 * page indicator, and a text button that reads skip or done. The KEY_HELP_SCREEN_REDIRECT extra
 * decides what that button does. When it is false, which is the default, the button moves on to
 * LoginActivity via utils.setIntentFinish; when it is true, the button just finishes this screen.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirotix.R;
import com.mirotix.adapter.SlidingViewPagerAdapter;
import com.mirotix.common.Utils;
import com.viewpagerindicator.CirclePageIndicator;

public class HelpActivity extends AnalyticsActivity {
    SlidingViewPagerAdapter slidingViewPagerAdapter;

    @BindView(R.id.helpViewPager)
    ViewPager helpViewPager;
    @BindView(R.id.btn_helpSkip)
    TextView btnHelpSkip;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    private Utils utils = new Utils();
    private boolean isRedirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportActionBar().hide();
        // Binding must come after setContentView and before the pager, indicator and button are
        // used below.
        ButterKnife.bind(this);
        isRedirect = getIntent().getBooleanExtra("KEY_HELP_SCREEN_REDIRECT", false);
        slidingViewPagerAdapter = new SlidingViewPagerAdapter(this);
        helpViewPager.setAdapter(slidingViewPagerAdapter);
        indicator.setViewPager(helpViewPager);
        btnHelpSkip.setText(getResources().getString(R.string.skip));

        btnHelpSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRedirect)
                    utils.setIntentFinish(HelpActivity.this, LoginActivity.class, Bundle.EMPTY);
                else
                    finish();
            }
        });

        helpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The label flips to done when the page being scrolled from is the last one. With
                // four pages, position 3 gives 3 + 1 == 4, while any earlier position resets the
                // label to skip.
                if (position + 1 == slidingViewPagerAdapter.getCount())
                    btnHelpSkip.setText(getResources().getString(R.string.done));
                else
                    btnHelpSkip.setText(getResources().getString(R.string.skip));
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
