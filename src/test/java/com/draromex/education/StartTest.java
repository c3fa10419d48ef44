/*
 * Robolectric tests for SplashActivity's start flow against the stubbed backend that
 * AppTestSupport sets up. They cover the agreement dialog (agree, disagree, then exit or agree,
 * and the privacy link) and skipping it once AppPrefs records agreement. They also cover the
 * config response, which on success fills the AppPrefs rates and opens MainActivity and otherwise
 * finishes the splash, and the wait for a network connection. The outcome of each test is read
 * from the next started activity and from whether the splash is finishing.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.backend;
import static com.draromex.education.AppTestSupport.clickAlert;
import static com.draromex.education.AppTestSupport.latestAlert;
import static com.draromex.education.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.draromex.education.activity.SplashActivity;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.jspagelib.JSContractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ActivityController<SplashActivity> controller;

    @Before
    public void setUp() {
        // Each test starts from the default backend responses; a test that needs another config
        // body replaces it with serve before launching.
        backend();
    }

    private SplashActivity launch() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /**
     * Polls until the splash starts an activity or starts finishing. The one-element array carries
     * the intent out of the lambda, and null means the splash finished without starting anything.
     */
    private static Intent awaitNextActivity(SplashActivity activity) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null || activity.isFinishing());
        return next[0];
    }

    @Test
    public void firstStartAgreeStoresRatesAndOpensMain() {
        SplashActivity activity = launch();
        assertTrue(latestAlert().isShowing());
        // The positive button is the agree choice, and agreement is then stored.
        clickAlert(DialogInterface.BUTTON_POSITIVE);

        Intent next = awaitNextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppPrefs.isAgreed());
        assertEquals("2025年5月LPR", AppPrefs.lprTime);
        assertEquals(0.03, AppPrefs.lpr1, 1e-9);
        assertEquals(0.035, AppPrefs.lpr5, 1e-9);
        assertEquals(0.021, AppPrefs.gjjFirst1, 1e-9);
        assertEquals(0.026, AppPrefs.gjjFirst5, 1e-9);
        assertEquals(0.02525, AppPrefs.gjjSecond1, 1e-9);
        assertEquals(0.03075, AppPrefs.gjjSecond5, 1e-9);
        // The splash finishes itself once MainActivity is started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity activity = launch();
        ArrayList<View> links = new ArrayList<>();
        // The link text can match several views, so the last match is clicked.
        latestAlert().getWindow().getDecorView().findViewsWithText(links, "《隐私政策》", View.FIND_VIEWS_WITH_TEXT);
        links.get(links.size() - 1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(JSContractActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        // Opening the page leaves the agreement dialog up.
        assertTrue(latestAlert().isShowing());
    }

    @Test
    public void laterStartSkipsTheAgreement() {
        // With agreement already stored, no dialog is shown and the splash goes on to
        // MainActivity.
        AppPrefs.setAgreed(true);
        SplashActivity activity = launch();
        Intent next = awaitNextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void disagreeThenExitCloses() {
        SplashActivity activity = launch();
        // The first refusal opens a second prompt instead of closing.
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(latestAlert().isShowing());
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        // A second refusal finishes the splash and leaves agreement unset.
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.isAgreed());
    }

    @Test
    public void disagreeThenAgreeGoesOn() {
        SplashActivity activity = launch();
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
    }

    @Test
    public void configWithOtherCodeClosesWithoutMain() {
        // A code other than 200 ends the start without MainActivity.
        AppTestSupport.serve("config.json", "{\"code\":500,\"data\":null}");
        AppPrefs.setAgreed(true);
        SplashActivity activity = launch();
        assertNull(awaitNextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configWithStatusOtherThanOneClosesWithoutMain() {
        AppTestSupport.serve("config.json", "{\"code\":200,\"data\":{\"status\":0,\"index_parm\":{"
                + "\"lpr_his\":[{\"time\":\"t\",\"lpr1\":0.01,\"lpr5\":0.02}],"
                + "\"gjj\":{\"fir1\":0.1,\"fir5\":0.2,\"sec1\":0.3,\"sec5\":0.4}}}}");
        AppPrefs.setAgreed(true);
        SplashActivity activity = launch();
        assertNull(awaitNextActivity(activity));
        assertTrue(activity.isFinishing());
        // lpr5 is stored from this response even though status 0 stops the start.
        assertEquals(0.02, AppPrefs.lpr5, 1e-9);
    }

    @Test
    public void unreachableBackendClosesWithoutMain() {
        // A body that is not JSON also finishes the splash without MainActivity.
        AppTestSupport.serve("config.json", "not json");
        AppPrefs.setAgreed(true);
        SplashActivity activity = launch();
        assertNull(awaitNextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWaitsForTheNetwork() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is saved so it can be restored later in the test.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        AppPrefs.setAgreed(true);
        SplashActivity activity = launch();
        assertEquals("网络不可用，请先连接网络！", ShadowToast.getTextOfLatestToast());
        // The condition is true at once; the check below then confirms that going offline started
        // nothing and did not finish the splash.
        AppTestSupport.waitUntil(() -> true);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        shadowOf(manager).setActiveNetworkInfo(online);
        // Restoring the network and broadcasting the connectivity change lets the waiting splash
        // continue to MainActivity.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
    }
}
