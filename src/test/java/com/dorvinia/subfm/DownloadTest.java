/*
 * Runs downloads end to end against a local HTTP server that serves 40000 seeded random bytes.
 * Each test launches the screen through TestHost, acts on the download button (part 3), and waits
 * on the downloads row and the written file. A response can stall halfway: holds counts how many
 * responses stall, and release lets them finish. The second test uses this to catch a download
 * mid-transfer.
 */
package com.dorvinia.subfm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinia.subfm.Sub.template13.views.Tem13DownloadBtn;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;
import com.dorvinia.subfm.model.Download;
import com.dorvinia.subfm.model.Program;
import com.dorvinia.subfm.storage.DownloadManager;
import com.dorvinia.subfm.util.DownloadServiceHolder;
import com.dorvinia.subfm.util.file.StoragePaths;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	/**
	 * Random(1) fills it identically on every run, and the file on disk is compared with it byte
	 * for byte.
	 */
	private final byte[] source = new byte[40000];
	/**
	 * Counted down once, by the second test or by stop, so a stalled handler does not wait out its
	 * five seconds.
	 */
	private final CountDownLatch release = new CountDownLatch(1);
	/**
	 * How many more responses stall; once it reaches zero, later responses run straight through.
	 */
	private final AtomicInteger holds = new AtomicInteger();
	private HttpServer server;
	private final Program program = new Program();

	/**
	 * Serves the source; while holds is above 0, a response stops at half until release.
	 */
	@Before
	public void serve() throws Exception {
		new Random(1).nextBytes(source);
		// Port 0 has the system pick a free port, which is read back below to build the program
		// url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A cached pool lets a stalled handler block its own thread without holding up other
		// requests.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", exchange -> {
			// The full length is announced up front, so the client knows the total before the
			// second half arrives.
			exchange.sendResponseHeaders(200, source.length);
			OutputStream out = exchange.getResponseBody();
			out.write(source, 0, source.length / 2);
			out.flush();
			try {
				// Reading and decrementing in one step means that with holds at 1 only the first
				// response stalls; every later one sees 0 or less.
				if (holds.getAndDecrement() > 0) {
					release.await(5, TimeUnit.SECONDS);
				}
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			out.write(source, source.length / 2, source.length / 2);
			out.close();
		});
		server.start();
		program.id = 5;
		program.name = "Night talk";
		program.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a.mp3";
	}

	@After
	public void stop() {
		// Releasing before stopping lets any handler still waiting finish.
		release.countDown();
		server.stop(0);
	}

	/**
	 * Tells which drawable resource the button's icon was created from.
	 */
	private static int status(Tem13DownloadBtn button) {
		return shadowOf(((ImageView) button.findViewById(R.id.download_icon)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void dialogDownloadsWholeFileAndButtonShowsComplete() throws Exception {
		PlaylistManager.getInstance().setProgram(1, program);
		Tem13DownloadBtn button = TestHost.part(TestHost.launch(1), 3);
		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Night talk"));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestHost.idle();
		DownloadManager downloads = AppComponents.getStorage().downloadManager;
		// Polls until the row reaches state 8, the state at which the file is then checked as
		// complete and the icon as finished.
		TestHost.await(() -> downloads.getDownload(5).state == 8);
		// The file is named by the program id alone, inside the download folder.
		assertArrayEquals(source, Files.readAllBytes(new File(StoragePaths.getDownloadDir() + 5).toPath()));
		button.setProgram(program);
		assertEquals(R.drawable.icon_right_action_button_download_complete, status(button));
		assertEquals(View.GONE, button.findViewById(R.id.download_status).getVisibility());
		Download other = new Download();
		other.state = 1;
		// Another download in state 1 makes the status text visible and clears the icon.
		button.setDownload(other);
		assertEquals(View.VISIBLE, button.findViewById(R.id.download_status).getVisibility());
		assertNull(((ImageView) button.findViewById(R.id.download_icon)).getDrawable());
	}

	@Test
	public void pauseKeepsProgressUnboundTapOnlyBindsAndNextTapResumes() throws Exception {
		// Makes the first response stall at half, holding the download mid-transfer.
		holds.set(1);
		Download download = new Download();
		download.programId = 5;
		download.state = 1;
		download.url = program.url;
		DownloadManager downloads = AppComponents.getStorage().downloadManager;
		downloads.save(download);
		Tem13DownloadBtn button = TestHost.part(TestHost.launch(1), 3);
		File prop = new File(StoragePaths.getDownloadDir() + "5.prop");
		// Waits until 5.prop holds 20000, half the source, so the pause below lands mid-transfer.
		TestHost.await(() -> prop.exists() && String.valueOf(source.length / 2).equals(read(prop)));

		button.setProgram(program);
		TestHost.idle();
		// 20000 of 40000 bytes shows as 50%.
		assertEquals("50%", ((TextView) button.findViewById(R.id.download_status)).getText().toString());
		button.performClick();
		button.setProgram(program);
		// Tapping a running download stores state 4 and keeps the progress at 50%.
		assertEquals(4, downloads.getDownload(5).state);
		assertEquals("50%", ((TextView) button.findViewById(R.id.download_status)).getText().toString());
		assertEquals(R.drawable.icon_right_action_button_download_start, status(button));
		// The stalled response may finish now, since the pause has already been stored.
		release.countDown();

		DownloadServiceHolder.setService(null);
		// With no service held, this tap only binds; the row stays in state 4, so the connection's
		// refresh starts nothing.
		button.performClick();
		TestHost.idle();
		assertNotNull(DownloadServiceHolder.getService());
		assertEquals(4, downloads.getDownload(5).state);

		// With the service held again, this tap resumes, and the download runs to state 8 with the
		// whole file.
		button.performClick();
		TestHost.await(() -> downloads.getDownload(5).state == 8);
		assertArrayEquals(source, Files.readAllBytes(new File(StoragePaths.getDownloadDir() + 5).toPath()));
	}

	/**
	 * Returns an empty string while the file can't be read, so await keeps polling.
	 */
	private static String read(File file) {
		try {
			return new String(Files.readAllBytes(file.toPath()));
		} catch (Exception e) {
			return "";
		}
	}

}
