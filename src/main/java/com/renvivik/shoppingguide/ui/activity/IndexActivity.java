/*
 * Shows the app's main screen: six fragments in a ViewPager, paired by index with the buttons of a
 * bottom RadioGroup and with the names in the index_tab_name array. Checking a button moves the
 * pager and a swipe checks the matching button, so the two stay in step. onKeyDown hands each key
 * first to a static handler of the shown tab and falls back to the default handling only when that
 * handler returns false. PackageUtils gets its context here before any tab is built.
 */
package com.renvivik.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.adapter.BaseFragmentAdapter;
import com.renvivik.shoppingguide.ui.fragment.base.BaseFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.renvivik.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.renvivik.shoppingguide.util.PackageUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 首页：six tabs in a ViewPager, chosen with the bottom RadioGroup.
 */
public class IndexActivity extends FragmentActivity {

    private ViewPager viewPager;
    private RadioGroup tabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        PackageUtils.init(getApplicationContext());
        viewPager = (ViewPager) findViewById(R.id.viewpager_index);
        tabGroup = (RadioGroup) findViewById(R.id.rgp_index_tab);

        // This order is the tab order: the RadioGroup's children, the tab-name array and the
        // positions in onKeyDown all rely on it.
        List<BaseFragment> pages = Arrays.<BaseFragment>asList(
                IndexTodayNewsFragment.newInstance("today"),
                IndexNineNineFragment.newInstance("nine_nine"),
                new IndexDdqFragment(),
                new IndexBroadcastFragment(),
                new IndexShopCarFragment(),
                IndexPersonalFragment.newInstance("personal"));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(Arrays.asList(getResources().getStringArray(R.array.index_tab_name)), pages);
        viewPager.setAdapter(adapter);
        // Every tab stays alive once created, since the tabs keep their views in static fields.
        viewPager.setOffscreenPageLimit(pages.size() - 1);

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's index among the group's children becomes the page index;
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Needs a group child for every page position, children 0 to 5 for these six
                // pages.
                tabGroup.check(tabGroup.getChildAt(position).getId());
            }
        });
    }

    /**
     * The back key goes to the shown tab first; it goes back as usual only when the tab did not
     * use it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean used;
        // Every key, not only back, goes to the shown tab's handler, which returns whether it used
        // the key.
        switch (viewPager.getCurrentItem()) {
            case 0:
                used = IndexTodayNewsFragment.onBackKey(keyCode, event);
                break;
            case 2:
                used = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                used = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                used = IndexShopCarFragment.onBackKeyPressed(keyCode, event);
                break;
            case 5:
                used = IndexPersonalFragment.onBackKeyPressed(keyCode, event);
                break;
            // Position 1 has no handler, so on that tab every key goes straight to the default
            // handling.
            default:
                used = false;
        }
        // A true from the tab consumes the key; on the cart tab a back press that the web view
        // uses for its history therefore does not finish the activity.
        return used || super.onKeyDown(keyCode, event);
    }
}
