/*
 * Runs MainActivity under Robolectric against a local HTTP server, which serves each thumbnail as
 * a PNG whose width identifies the battle and records every requested id. Main-looper work runs
 * only when idle is called, while await polls for bitmaps that the loader's threads post back.
 * Rows are reached by scrolling them on screen, and started intents are read from the activity's
 * shadow.
 */
package com.ixsaza.pokemon.fights.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaza.pokemon.fights.R;
import com.ixsaza.pokemon.fights.battle.BattleAdapter;
import com.ixsaza.pokemon.fights.ui.NowLayout;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final List<String> IDS = Arrays.asList("IAYn2-6mL7M", "hsQyAto07PE", "fbqroXApgaQ", "Uj8Ey0FRZBQ", "wDvQMNM2gdU");
	private static final String WATCH = "http://www.youtube.com/watch?v=";

	private HttpServer server;
	/**
	 * The server thread adds to this while the test reads it, hence synchronized. It gains one
	 * entry per request, repeats included.
	 */
	private List<String> fetched = Collections.synchronizedList(new ArrayList<String>());
	private String missing;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private NowLayout list;

	/** Serves each battle's thumbnail as an image 10 + its index wide, and 404 for the missing one. */
	@Before
	public void setUp() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The path is a slash plus the id, following the format set below. An unknown id gives
			// indexOf -1, so its image is 9 wide.
			String id = exchange.getRequestURI().getPath().substring(1);
			fetched.add(id);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			if (!id.equals(missing))
				ImageIO.write(new BufferedImage(10 + IDS.indexOf(id), 5, BufferedImage.TYPE_INT_RGB), "png", png);
			// An empty png means the id is missing: 404 with length -1, which means no body.
			exchange.sendResponseHeaders(png.size() > 0 ? 200 : 404, png.size() > 0 ? png.size() : -1);
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		// Set again in every setUp, because the static field outlives each test. The row for
		// IDS.get(0) then requests path /IAYn2-6mL7M.
		BattleAdapter.thumbnailUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/%s";
		controller = Robolectric.buildActivity(MainActivity.class);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void launch() {
		activity = controller.setup().get();
		list = activity.findViewById(R.id.battles_list);
		idle();
	}

	private static void idle() {
		// The main looper only runs queued work here, including bitmaps posted by the loader.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Gives up silently after 300 rounds of 10 ms, about three seconds, and the assert that
		// follows reports the failure. With a condition that never holds, it simply waits the
		// whole time.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	private View row(int position) {
		list.setSelection(position);
		idle();
		// Child indices count from the first visible row, so position 4 with row 2 on top is child
		// 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private int photoWidth(int position) {
		// Width identifies the image: 10 plus the index for a served thumbnail, and 120 for the
		// stub, as the tests expect.
		return ((BitmapDrawable)((ImageView)row(position).findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth();
	}

	private void assertOpened(String uri) {
		assertEquals(Uri.parse(uri), shadowOf(activity).getNextStartedActivity().getData());
	}

	/** Makes a started intent fail unless it is the one that this handles. */
	private void handleOnly(String uri) {
		// With checking on, startActivity throws for any intent that no resolver matches, so only
		// the registered view intent can start.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), new ResolveInfo());
	}

	@Test
	public void launchShowsTheFiveBattlesInOrder() {
		launch();
		String[] names = {"Pokemon Season 2 - Orange islands", "Pokemon Season 3,4 & 5 - Jhoto Journeys",
				"Pokemon Hoenn - All Contest Battles and Grand Finale", "Pokemon Season 9 - Battle Frontier",
				"Pokemon Season 10,11,12 & 13 - Sinnoh Journeys"};
		assertEquals(5, list.getCount());
		for (int i = 0; i < 5; i++)
			assertEquals(names[i], ((TextView)row(i).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void eachRowShowsItsOwnThumbnailOrTheStubAndRebindingTakesItFromTheCache() throws Exception {
		missing = IDS.get(4);
		launch();
		for (int i = 0; i < 4; i++) {
			int position = i;
			// Waits until the decoded bitmap reaches the row, e.g. position 2 reaches width 12.
			await(() -> photoWidth(position) == 10 + position);
			assertEquals(10 + i, photoWidth(i));
		}
		await(() -> fetched.contains(missing));
		int count = fetched.size();
		((BattleAdapter)list.getAdapter()).notifyDataSetChanged();
		// Waits the full three seconds so any extra request gets counted. Rebinding finds the four
		// served thumbnails in the cache, and only the 404 one, never cached, is requested again.
		await(() -> false);
		assertEquals(count + 1, fetched.size());
		assertEquals(120, photoWidth(4));
		assertEquals(13, photoWidth(3));
	}

	@Test
	public void refreshFetchesTheThumbnailsAgain() throws Exception {
		launch();
		await(() -> fetched.size() == list.getChildCount());
		activity.findViewById(R.id.refresh).performClick();
		// Refresh is expected to request every visible thumbnail once more, so the first id
		// appears twice and still decodes to width 10.
		await(() -> fetched.size() == 2 * list.getChildCount());
		assertEquals(2, Collections.frequency(fetched, IDS.get(0)));
		assertEquals(10, photoWidth(0));
	}

	@Test
	public void tapOnARowPlaysItsVideoOrOpensItInTheBrowser() {
		launch();
		row(2).performClick();
		// Built by the YouTubeStandalonePlayer stub, which copies its arguments into these extras.
		Intent player = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(IDS.get(2), player.getStringExtra("video_id"));
		assertEquals(0, player.getIntExtra("start_time_millis", -1));
		assertTrue(player.getBooleanExtra("autoplay", false));
		assertFalse(player.getBooleanExtra("lightbox_mode", true));
		// The player intent now has no resolver and fails, so the row must fall back to the watch
		// page.
		handleOnly(WATCH + IDS.get(3));
		row(3).performClick();
		assertOpened(WATCH + IDS.get(3));
	}

	@Test
	public void aFailedPlayerOpensTheBrowserAndAnOkResultDoesNot() {
		launch();
		row(1).performClick();
		Intent player = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).receiveResult(player, Activity.RESULT_CANCELED, null);
		assertOpened(WATCH + IDS.get(1));
		shadowOf(activity).clearNextStartedActivities();
		shadowOf(activity).receiveResult(player, Activity.RESULT_OK, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Bundle saved = new Bundle();
		// The pending video must survive in the bundle. Even after showVideo for another id, the
		// rebuilt activity still opens IDS.get(1) on cancel.
		controller.saveInstanceState(saved);
		MainActivity.showVideo(IDS.get(0));
		activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
		shadowOf(activity).receiveResult(player, Activity.RESULT_CANCELED, null);
		assertOpened(WATCH + IDS.get(1));
	}

	@Test
	public void rateOpensTheStoreWebPageThenTheMarket() {
		launch();
		activity.findViewById(R.id.rate).performClick();
		assertOpened("http://play.google.com/store/apps/details?id=com.ixsaza.pokemon.fights");
		// Without a resolver for the market link the web page opens; once one is registered, the
		// market link wins.
		handleOnly("market://details?id=com.ixsaza.pokemon.fights");
		activity.findViewById(R.id.rate).performClick();
		assertOpened("market://details?id=com.ixsaza.pokemon.fights");
	}

	@Test
	public void tapOnTheTitleScrollsBackToTheTop() {
		BattleAdapter.thumbnailUrl = "";
		launch();
		row(4);
		assertTrue(list.getFirstVisiblePosition() > 0);
		activity.findViewById(R.id.title_container).performClick();
		// Three seconds of looper time let the scroll back finish. A top of 0 checks that the
		// first row is fully shown, not just partly.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(0, list.getFirstVisiblePosition());
		assertEquals(0, list.getChildAt(0).getTop());
	}

	@Test
	public void closeDetachesTheAdapter() {
		launch();
		controller.pause().stop().destroy();
		assertNull(list.getAdapter());
	}
}
