/*
 * Checks the radio info screen started by TestHost.launch: the summary page, the grid page, the
 * cover, the header and the tab pager. The rules test also checks a few plain helpers: the blur,
 * the time format and the grid rows. Rows go into the tables before launch so the screen finds
 * them. page reaches a pager page's first child through the adapter's fragment view, and text
 * reads a TextView by id.
 */
package com.dorvinia.subfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioGroupActivity;
import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioInfoActivity;
import com.dorvinia.subfm.Sub.template13.grid.GridItem;
import com.dorvinia.subfm.Sub.template13.grid.TabGridBuilder;
import com.dorvinia.subfm.Sub.template13.views.RadioCoverView;
import com.dorvinia.subfm.Sub.template13.views.TabPagerView;
import com.dorvinia.subfm.Sub.fragments.PagerFragmentAdapter;
import com.dorvinia.subfm.Sub.views.ScrollableViewPager;
import com.dorvinia.subfm.util.BlurImage;
import com.dorvinia.subfm.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	static View page(SubTem13RadioInfoActivity activity, int index) {
		ScrollableViewPager pager = activity.findViewById(R.id.pager);
		// getItem gives the fragment whose view holds the page as its first child, which exists
		// only once launch has set up the pager.
		return ((ViewGroup) ((PagerFragmentAdapter) pager.getAdapter()).getItem(index).getView()).getChildAt(0);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void summaryShowsLatestProgramNameAndTime() {
		TestHost.putRadio(7, "Jazz FM", 90, 2, null);
		// With create_time 100 and 200, the later program comes first in the radio's list, so the
		// summary shows New show; the radio's time of 90 is expected to show as 01:30.
		TestHost.putProgram(1, 7, "Old show", 100);
		TestHost.putProgram(2, 7, "New show", 200);
		View summary = page(TestHost.launch(7), 0);
		assertEquals("New show", text(summary, R.id.title));
		assertEquals("Jazz FM", text(summary, R.id.name));
		assertEquals("01:30", text(summary, R.id.duration));
	}

	@Test
	public void gridTileOpensGroupScreenWithItsTitleAndIndex() {
		SubTem13RadioInfoActivity activity = TestHost.launch(0);
		// Page 1 holds a container of sections; two are expected, the first titled Popular.
		ViewGroup sections = (ViewGroup) ((ViewGroup) page(activity, 1)).getChildAt(0);
		assertEquals(2, sections.getChildCount());
		assertEquals("Popular", text(sections.getChildAt(0), R.id.title));
		// Child 1 of the second section is a row of two tiles; tapping the second one starts an
		// intent with index 1.
		ViewGroup line = (ViewGroup) ((ViewGroup) sections.getChildAt(1)).getChildAt(1);
		assertEquals(2, line.getChildCount());
		line.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("index", -1));
		// The started intent is replayed into a group activity, which shows the title Talk.
		SubTem13RadioGroupActivity group = Robolectric.buildActivity(SubTem13RadioGroupActivity.class, intent).setup().get();
		assertEquals("Talk", ((TextView) ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0)).getText());
	}

	@Test
	public void coverShowsCountLoadsBlurredBackgroundAndActionShowsSummary() throws Exception {
		// The cover url is a file URI of a png in the app's resources, so loading it needs no
		// network.
		TestHost.putRadio(3, "Pop", 0, 12, new File("src/main/res/drawable/grid_cover_a.png").toURI().toString());
		SubTem13RadioInfoActivity activity = TestHost.launch(3);
		RadioCoverView cover = TestHost.part(activity, 1);
		// A count of 12 shows as "12 programs".
		assertEquals("12 programs", text(cover, R.id.cover_title));
		// The background is set only when loading finishes, so the test polls for it.
		TestHost.await(() -> cover.findViewById(R.id.cover_container).getBackground() != null);
		assertEquals(96, ((BitmapDrawable) ((ImageView) cover.findViewById(R.id.cover_image)).getDrawable()).getBitmap().getWidth());
		ScrollableViewPager pager = activity.findViewById(R.id.pager);
		// Moving to page 1 first lets the action tap show that it switches back to the summary,
		// page 0.
		pager.setCurrentItem(1);
		cover.findViewById(R.id.cover_action).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void headerTabsSwitchPagerAndIconShowsSummary() {
		SubTem13RadioInfoActivity activity = TestHost.launch(0);
		View header = TestHost.part(activity, 0);
		ScrollableViewPager pager = activity.findViewById(R.id.pager);
		((ViewGroup) header.findViewById(R.id.nav_group)).getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		// The header icon brings the pager back to page 0.
		header.findViewById(R.id.header_icon).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void tabStripChangesPageButSwipeDoesNot() {
		TabPagerView tabs = TestHost.part(TestHost.launch(0), 2);
		int[] heard = {-1};
		// The listener records the last tab index it receives.
		tabs.setOnTabClickListener(index -> heard[0] = index);
		ViewGroup strip = tabs.findViewById(R.id.nav_group);
		strip.getChildAt(1).performClick();
		ScrollableViewPager pager = tabs.findViewById(R.id.pager);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(strip.getChildAt(1).isSelected() && !strip.getChildAt(0).isSelected());
		assertEquals(1, heard[0]);
		// A freshly shown page reports itself as scrolled to the top.
		assertTrue(tabs.isAtTop());
		// A 100 ms drag from x 20 to x 420, made of a down, nine moves and an up, all sharing one
		// down time.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 10; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 20 + i * 40, 100, 0));
		}
		TestHost.idle();
		// The page stays at 1, so the pager does not follow swipes.
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void rules() {
		// A 40 by 10 image, black in columns 0-19 and white in columns 20-39.
		Bitmap half = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 10; y++) {
				half.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
			}
		}
		Bitmap blurred = new BlurImage(half).blur(3);
		assertEquals(40, blurred.getWidth());
		assertEquals(10, blurred.getHeight());
		// Edges stay pure: with radius 3, column 0 averages clamped columns 0-3, all black, and
		// column 39 averages columns 36-39, all white.
		assertEquals(Color.BLACK, blurred.getPixel(0, 0));
		assertEquals(Color.WHITE, blurred.getPixel(39, 9));
		// Column 20 averages columns 17-23, three black and four white: 255*4/7 = 145 per channel
		// after integer division. The vertical pass keeps that value because every row is the
		// same.
		assertEquals(Color.rgb(145, 145, 145), blurred.getPixel(20, 5));

		// 3725000 ms is 3725 s: 1 hour, 2 minutes, 5 seconds.
		assertEquals("1:02:05", StringUtils.formatTime(3725000));
		LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
		GridItem item = new GridItem("a", null);
		TabGridBuilder.buildSections(root.getContext(), root, Arrays.asList(item, item, item, item), new String[] {"x", "y"}, new String[] {"2", "5"});
		// Four items with the titles x and y and the strings "2" and "5"; the root's second child
		// is expected to hold, as its second child, a view with two children.
		assertEquals(2, ((ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(1)).getChildCount());
	}

}
