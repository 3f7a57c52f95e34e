/*
 * Drives MainActivity under Robolectric and checks its start dialogs, lesson buttons, store links,
 * exit dialog and drawer. The ad it meets is the stub InterstitialAd, whose load and close
 * callbacks are posted to the main looper. The tests therefore call idle() wherever those
 * callbacks must have run. Helpers build a set-up activity, click a button by its numbered id, and
 * pop the next started intent to check where it points.
 */
package com.learn.electronics.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This app's store listing, opened both by button b36 and by the exit dialog's negative
     * button.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.learn.electronics.course";

    /**
     * setup() runs create, start, postCreate, resume and visible in order, giving a shown, resumed
     * activity.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs every task already queued on the main looper, such as the stub ad's posted close after
     * a click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the button up by resource name, so lesson 7 resolves to the id b7.
     */
    private static void click(MainActivity activity, int button) {
        activity.findViewById(activity.getResources().getIdentifier("b" + button, "id", activity.getPackageName())).performClick();
    }

    /**
     * Each call consumes one started intent. It checks that the intent targets PdfActivity with
     * links set to the lesson number plus ".pdf", e.g. 12 gives "12.pdf".
     */
    private static Intent assertOpened(MainActivity activity, int lesson) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("b" + lesson + " opened nothing", intent);
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(lesson + ".pdf", intent.getStringExtra("links"));
        return intent;
    }

    /**
     * Also consumes one started intent. If nothing was started, getAction throws
     * NullPointerException instead of failing an assertion.
     */
    private static void assertViewed(MainActivity activity, String address) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    @Test
    public void onlineStartWaitsForTheAdRequest() {
        // Only create() runs here, and the progress dialog is still showing afterwards. It hides
        // only once idle() runs queued work.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertNotNull(activity.getSupportActionBar());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog);
        assertTrue(wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
    }

    @Test
    public void offlineStartShowsOnlyTheRetryDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be restored before the retry. Setting null then
        // makes the device look offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Offline, the activity gets no action bar, so the normal start has not gone ahead.
        assertNull(controller.get().getSupportActionBar());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, the retry button completes the normal start, and after idle()
        // the ad is loaded.
        dialog.findViewById(R.id.try_again).performClick();
        idle();
        assertNotNull(controller.get().getSupportActionBar());
        assertTrue(controller.get().interstitialAd.isLoaded());
    }

    @Test
    public void eachAdLessonOpensItsOwnFileWhenTheAdCloses() {
        // Every lesson from 1 to 35 except the multiples of 4 is gated by the ad. The click starts
        // nothing, and e.g. lesson 5 opens 5.pdf only after idle().
        for (int lesson = 1; lesson <= 35; lesson++) {
            if (lesson % 4 == 0) {
                continue;
            }
            // A fresh activity per lesson, so each lesson meets the ad in the same state.
            MainActivity activity = start();
            click(activity, lesson);
            assertNull("b" + lesson + " skipped the ad", shadowOf(activity).getNextStartedActivity());
            idle();
            assertOpened(activity, lesson);
        }
    }

    @Test
    public void lessonsOpenAtOnceWithoutAnAd() {
        MainActivity activity = start();
        // The multiples of four, 4 through 32, open straight from the click with no idle(), and
        // the ad stays loaded afterwards.
        for (int lesson = 4; lesson <= 32; lesson += 4) {
            click(activity, lesson);
            assertOpened(activity, lesson);
        }
        assertTrue(activity.interstitialAd.isLoaded());

        // Lesson 1 shows the ad once. After that close, every gated lesson, lesson 1 included,
        // opens at once with no idle().
        click(activity, 1);
        idle();
        assertOpened(activity, 1);
        for (int lesson = 1; lesson <= 35; lesson++) {
            if (lesson % 4 != 0) {
                click(activity, lesson);
                assertOpened(activity, lesson);
            }
        }
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixel values, which the ink check below reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lessonShowsItsPdfAndAMissingFileIsReported() {
        MainActivity main = start();
        click(main, 4);
        // Reuses the exact intent MainActivity sent for lesson 4, so the page comes from the
        // bundled 4.pdf asset.
        PdfActivity lesson = Robolectric.buildActivity(PdfActivity.class, assertOpened(main, 4)).setup().get();
        ViewGroup pages = lesson.findViewById(R.id.pages);
        assertEquals(1, pages.getChildCount());
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // At PDFBox's scale of one pixel per point, this means the asset's single page is 300
        // points wide.
        assertEquals(300, page.getWidth());
        boolean inked = false;
        // Stops at the first pixel whose red channel is below 100, taken as ink on a light page.
        for (int x = 0; x < page.getWidth() && !inked; x++) {
            for (int y = 0; y < page.getHeight() && !inked; y++) {
                inked = Color.red(page.getPixel(x, y)) < 100;
            }
        }
        assertTrue("the page is blank", inked);

        // Asks for 99.pdf, which is not among the assets, so open throws IOException, no page is
        // added and the toast names the file.
        PdfActivity missing = Robolectric.buildActivity(PdfActivity.class,
                new Intent(main, PdfActivity.class).putExtra("links", "99.pdf")).setup().get();
        assertEquals(0, ((ViewGroup) missing.findViewById(R.id.pages)).getChildCount());
        assertEquals("Could not open 99.pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeButtonsOpenTheirListings() {
        MainActivity activity = start();
        // b36 and b37 are the store buttons, not lessons; the second opens the developer's page.
        click(activity, 36);
        assertViewed(activity, STORE);
        click(activity, 37);
        assertViewed(activity, "https://play.google.com/store/apps/developer?id=Example+Developer");
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = start();
        // The positive button sends the app to the home screen with only FLAG_ACTIVITY_NEW_TASK
        // set, and the activity is not finished.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertFalse(activity.isFinishing());

        // The negative button opens the app's own store listing instead.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertViewed(activity, STORE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toolbarButtonOpensTheDrawer() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.custom_toolbar);
        // Clicks the navigation button, found as any ImageButton child of the toolbar.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        View window = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The drawer slides open over time. The clock advances 50 ms ten times, 500 ms in all,
        // drawing a frame each step so the drawer's computeScroll keeps the slide moving.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            window.draw(new Canvas(frame));
        }
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }
}
