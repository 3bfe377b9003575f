/*
 * First-run guide with three images paged by a ViewPager and an enter button that appears only on
 * the last page. Pressing the button resets user preferences through PreferenceHelper, opens
 * LoginActivity and closes the guide.
 */
package com.dorvaza.cyqz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页，最后一页进入登录页
 */
public class FirstGuideActivity extends AppCompatActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    Context context;

    /**
     * The array's length decides which page counts as the last one, so adding an image moves the
     * enter button to the new final page.
     */
    int[] guideImages = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    List<RelativeLayout> guidePages = new ArrayList<>();

    ViewPager guidePager;
    Button enterButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_first_guide);
        guidePager = (ViewPager) findViewById(R.id.guide_pager);
        enterButton = (Button) findViewById(R.id.btn_enter);
        guidePager.setAdapter(new FirstGuidePagerAdapter(this));
        guidePager.addOnPageChangeListener(this);
        enterButton.setOnClickListener(this);
    }

    /**
     * With three images the last index is 2, so the button shows only at position 2. Its state on
     * the first page comes from the layout, because this callback fires only when the page
     * changes.
     */
    @Override
    public void onPageSelected(int position) {
        // 最后一页显示进入按钮
        enterButton.setVisibility(position == guideImages.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // 记录已经看过引导页，并恢复用户默认设置
        PreferenceHelper.getInstance().resetUserDefaults();
        startActivity(new Intent(context, LoginActivity.class));
        // Finishing takes the guide off the back stack, so pressing back from login does not
        // return here.
        finish();
    }
}
