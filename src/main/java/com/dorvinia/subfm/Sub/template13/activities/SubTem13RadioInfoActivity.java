/*
 * Builds its layout in code as a vertical stack: header, cover, tab pager, download button and
 * play bar, top to bottom. The radio id is passed to two places: the cover view and the summary
 * fragment's arguments. The header's callbacks come back to this activity, which moves tabPager.
 */
package com.dorvinia.subfm.Sub.template13.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.Sub.template13.fragments.RadioSummaryFragment;
import com.dorvinia.subfm.Sub.template13.fragments.Tem13GridFragment;
import com.dorvinia.subfm.Sub.template13.views.ChangeIndexListener;
import com.dorvinia.subfm.Sub.template13.views.RadioCoverView;
import com.dorvinia.subfm.Sub.template13.views.SubNavHeaderView;
import com.dorvinia.subfm.Sub.template13.views.TabPagerView;
import com.dorvinia.subfm.Sub.template13.views.Tem13DownloadBtn;
import com.dorvinia.subfm.Sub.template13.views.Tem13PlayProgressView;
import com.dorvinia.subfm.activities.BaseActivity;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;

/**
 * The launcher: for the radio in the "radio_id" extra, the nav header, the cover, the tab pager
 * with the summary and grid tabs, the download button and the play bar. The header's tabs switch
 * the pager; its icon shows the summary.
 */
public final class SubTem13RadioInfoActivity extends BaseActivity implements ChangeIndexListener {

	private TabPagerView tabPager;
	private Tem13PlayProgressView playProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to 0 when the extra is missing, and that 0 is passed on unchanged to the
		// cover and the summary.
		long radioId = getIntent().getLongExtra("radio_id", 0);
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(rootLayout);

		SubNavHeaderView header = new SubNavHeaderView(this);
		// The activity itself hears the header, so header taps reach tabPager through
		// onIndexChanged and onIconClick.
		header.setChangeIndexListener(this);
		rootLayout.addView(header);

		RadioCoverView cover = new RadioCoverView(this);
		cover.setRadioId(radioId);
		rootLayout.addView(cover);

		tabPager = new TabPagerView(this);
		Bundle arguments = new Bundle();
		arguments.putLong("radio_id", radioId);
		RadioSummaryFragment summary = new RadioSummaryFragment();
		summary.setArguments(arguments);
		// The order of the tabs sets their indexes: the summary is 0, which showRadioInfo depends
		// on, and the grid is 1.
		tabPager.addTab(summary);
		tabPager.addTab(new Tem13GridFragment());
		// A height of 0 with weight 1 makes the pager take whatever height the rows above and
		// below leave.
		rootLayout.addView(tabPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		tabPager.initPager();

		Tem13DownloadBtn downloadBtn = new Tem13DownloadBtn(this);
		// The current program is read once, at creation. A later setProgram does not reach this
		// button from here.
		downloadBtn.setProgram(PlaylistManager.getInstance().getCurrentProgram());
		rootLayout.addView(downloadBtn);

		playProgress = new Tem13PlayProgressView(this);
		rootLayout.addView(playProgress);

		AppComponents.getStorage().downloadManager.bindService();
	}

	@Override
	protected void onDestroy() {
		playProgress.unregisterListeners();
		super.onDestroy();
	}

	/**
	 * Shows the radio summary tab.
	 */
	public final void showRadioInfo() {
		tabPager.setTabIndex(0);
	}

	@Override
	public final void onIndexChanged(int index) {
		tabPager.setTabIndex(index);
	}

	@Override
	public final void onIconClick() {
		showRadioInfo();
	}

}
