/*
 * Details screen variant that runs the normal setup and then hides some sections.
 */
package com.dorvaza.cyqz.details.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class PoliceReportActivity extends DetailsActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideSections();
	}
}
