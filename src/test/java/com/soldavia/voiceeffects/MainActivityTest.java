/*
 * Checks under Robolectric that the activity's pager holds three pages and that swiping to each
 * one yields the expected fragment with its layout inflated. The recorder and soundboard tests
 * also use openPage to reach a page.
 */
package com.soldavia.voiceeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import soldavia.voiceeffects.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreePagesThatEachOpen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());

        Class<?>[] pages = {TopRatedFragment.class, GamesFragment.class, MoviesFragment.class};
        // Both soundboards share button ids, so btn_sagitario serves as the marker for pages 1 and
        // 2.
        int[] lookedUp = {R.id.speedbar, R.id.btn_sagitario, R.id.btn_sagitario};
        for (int i = 0; i < pages.length; i++) {
            Fragment page = openPage(activity, i);
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView().findViewById(lookedUp[i]));
        }
    }

    /** Swipes the pager to the page at index and returns the fragment that the adapter put there. */
    static Fragment openPage(MainActivity activity, int index) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(index, false);
        // Runs the queued main-thread work so the pager's fragment transaction has committed
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each fragment it adds in this form, built from the pager id
        // and the position.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }
}
