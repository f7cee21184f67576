/*
 * Builds the main screen. onCreate inflates activity_main, finds the pager and gives it an adapter
 * that creates a new fragment for a position only when the pager asks for one. The adapter alone
 * sets the order and the number of pages.
 */
package com.soldavia.voiceeffects;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import soldavia.voiceeffects.R;

/**
 * Shows the three pages side by side in a ViewPager: the recorder, then the two soundboards.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int index) {
                // Positions 0 and 1 are matched directly. Any other position gets MoviesFragment,
                // and the count of 3 means that only happens for position 2.
                switch (index) {
                case 0:
                    return new TopRatedFragment();
                case 1:
                    return new GamesFragment();
                default:
                    return new MoviesFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
    }
}
