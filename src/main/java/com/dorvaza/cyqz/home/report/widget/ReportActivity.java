/*
 * Lets the user pick one of six report types. ButterKnife fills the fields in onCreate, and the
 * toolbar gets a back arrow with its own listener. A type tap arrives at reportOnClick, which
 * opens ReportEditActivity with that type number and then closes this screen. The unbinder
 * returned by bind is kept so that onDestroy can release the bindings.
 */
package com.dorvaza.cyqz.home.report.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvaza.cyqz.R;

/**
 * 功能：选择上报类型
 */
public class ReportActivity extends AppCompatActivity {

    View mAbductionLayout;
    View mSuspectLayout;
    View mElderLostLayout;
    View mAccidentViolationLayout;
    View mLostAndFindLayout;
    View mOtherReportLayout;
    View mImageIconLayout;
    View parent;
    ImageView childAbductionBtn;
    ImageView suspectBtn;
    ImageView elderLostBtn;
    ImageView accidentViolationBtn;
    ImageView lostAndFindBtn;
    ImageView otherReportBtn;
    View mRootView;
    View mTopView;
    View mBottomView;
    Toolbar mToolbar;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must run before the toolbar is used on the next line, because mToolbar is null until
        // bind fills it.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Safe to dereference because setSupportActionBar has just been called with the bound
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_actionbar_back_white);
        mToolbar.setNavigationOnClickListener(new ReportActivityFinishListener(this));
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.report_type_title);
    }

    /**
     * Opens the edit screen for the chosen type, numbered as ReportEditActivity reads it.
     */
    void reportOnClick(ImageView view) {
        // Chosen from the tapped view's id. For example, btn_elder_lost gives 3, and
        // btn_other_report or any unlisted id gives 6.
        int reportType;
        switch (view.getId()) {
            case R.id.btn_child_abduction:
                reportType = 1;
                break;
            case R.id.btn_suspect:
                reportType = 2;
                break;
            case R.id.btn_elder_lost:
                reportType = 3;
                break;
            case R.id.btn_accident_violation:
                reportType = 4;
                break;
            case R.id.btn_lost_find:
                reportType = 5;
                break;
            default:
                reportType = 6;
                break;
        }
        Intent intent = new Intent(this, ReportEditActivity.class);
        // The number is sent as an int extra under "extra_report_type".
        intent.putExtra("extra_report_type", reportType);
        startActivity(intent);
        // Finishing removes this picker from the back stack, so going back from the edit screen
        // skips it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, and the activity's bound fields are not touched after it.
        unbinder.unbind();
    }
}
