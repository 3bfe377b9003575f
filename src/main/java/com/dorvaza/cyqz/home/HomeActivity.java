/*
 * Builds the home screen. The toolbar becomes the action bar with its title hidden, and a drawer
 * toggle links it to the drawer. The ViewPager gets the two case-list pages, and the drawer items
 * and the report button each get a listener that closes the drawer and opens a screen.
 * mDrawerLayout is package-visible because those listeners close it through the activity. On a
 * first creation only, a signed-in user whose message switch is on has push connected by calling
 * the switch listener as if it had just been turned on.
 */
package com.dorvaza.cyqz.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.home.drawer.map.MapNearbyActivity;
import com.dorvaza.cyqz.home.drawer.myclue.widget.MyClueActivity;
import com.dorvaza.cyqz.home.drawer.myconcern.widget.MyConcernActivity;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportActivity;
import com.dorvaza.cyqz.home.drawer.setting.MessageSwitchListener;
import com.dorvaza.cyqz.home.drawer.setting.MySettingsActivity;
import com.dorvaza.cyqz.home.report.widget.ReportActivity;

/**
 * 主界面：重点案件与新闻警情两页，侧滑菜单打开"我的"各项，爆料按钮打开上报
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Package-visible because HomeNavigationListener.onClick reads it; it is assigned before any
     * listener is attached.
     */
    DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.home_drawer_open, R.string.home_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // Makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter uses this activity as its Context for the tab titles.
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), this));

        findViewById(R.id.drawer_concern_item).setOnClickListener(new HomeNavigationListener(this, MyConcernActivity.class));
        findViewById(R.id.drawer_report_item).setOnClickListener(new HomeNavigationListener(this, MyReportActivity.class));
        findViewById(R.id.drawer_clue_item).setOnClickListener(new HomeNavigationListener(this, MyClueActivity.class));
        findViewById(R.id.drawer_nearby_item).setOnClickListener(new HomeNavigationListener(this, MapNearbyActivity.class));
        findViewById(R.id.drawer_setting_item).setOnClickListener(new HomeNavigationListener(this, MySettingsActivity.class));
        // The report button reuses the drawer listener, so a tap also closes the drawer even if it
        // is already shut.
        findViewById(R.id.report_btn).setOnClickListener(new HomeNavigationListener(this, ReportActivity.class));

        // 已登录且消息开关打开：按开关的打开流程连接推送
        if (savedInstanceState == null && MyApplication.getInstance().isLoggedIn()
                && PreferenceHelper.getInstance().getBoolean("config_message_swich")) {
            // Both the constructor argument and the button passed are null, and checked is true,
            // so only the turn-on path runs. The savedInstanceState check keeps this from running
            // again when the activity is recreated.
            new MessageSwitchListener(null).onCheckedChanged(null, true);
        }
    }
}
