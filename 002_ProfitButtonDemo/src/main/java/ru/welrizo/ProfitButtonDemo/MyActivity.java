/*
 * Sets up a pager of fragments with a title indicator and keeps ProBtn's image set and content URL
 * in step with the page on screen. onCreate builds the adapter, attaches it to the pager, then
 * binds the indicator to the pager. The page-change listener is registered on the indicator, not
 * on the pager. After this wiring, ProBtn.open gets this activity, and the first page's URL and
 * image set 1 are applied directly, matching what case 0 of the listener sets.
 */
package ru.welrizo.ProfitButtonDemo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

import ru.welrizo.ProBtn.ProBtn;

public class MyActivity extends FragmentActivity {
    int Number = 0;
    FragmentAdapter mAdapter;
    ViewPager mPager;
    PageIndicator mIndicator;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root);

        mAdapter = new FragmentAdapter(getSupportFragmentManager());

        mPager = (ViewPager)findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);

        mIndicator = (TitlePageIndicator)findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);
        // The listener goes on the indicator because setViewPager makes the indicator the pager's
        // own listener, and the indicator passes page changes on to this one.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each page gets its own image set and content
                switch (position) {
                    // Position n among 0 to 2 maps to image set n+1 plus a fixed URL, so swiping
                    // to position 1 gives set 2 and the survey address. Any other position leaves
                    // ProBtn unchanged.
                    case 0:
                        ProBtn.setImageSet(1);
                        ProBtn.setContentUrl("http://shop.example/store/m");
                        break;
                    case 1:
                        ProBtn.setImageSet(2);
                        ProBtn.setContentUrl("http://survey.example/demo-survey");
                        break;
                    case 2:
                        ProBtn.setImageSet(3);
                        ProBtn.setContentUrl("http://m.adidas.com/");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The next two calls repeat case 0, so page 0 has its set and URL before any swipe
        // happens.
        ProBtn.open(this);
        ProBtn.setContentUrl("http://shop.example/store/m");
        ProBtn.setImageSet(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
