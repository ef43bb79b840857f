package com.lorsalin.matka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.lorsalin.matka.GameArea.GaliDisabar.DelhiPlyScreenActivity;
import com.lorsalin.matka.GameArea.GameScreen;
import com.lorsalin.matka.GameArea.SpdptpGame.SPDPTPGameScreen;
import com.lorsalin.matka.api.ApiServicesMain;
import com.lorsalin.matka.api.RestClientMain;
import com.lorsalin.matka.session.Session;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalTime;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * What the tests share: the backend stand-in started in-process and the app pointed at it, and
 * the parts the Android host does that Robolectric does not (an ANDROID_ID, the Picasso provider,
 * Retrofit's callbacks run by idling the main looper).
 */
public final class TestSupport {
    public static final String DEVICE_ID = "test-device";
    private static BackendStandIn backend;

    private TestSupport() {
    }

    /** Starts the stand-in once, points the app at it and prepares the host. */
    public static BackendStandIn backend() {
        if (backend == null) {
            backend = BackendStandIn.start(0);
        }
        System.setProperty("matka.root_url", "http://127.0.0.1:" + backend.port() + "/");
        host();
        return backend;
    }

    /** Points the app at a path the stand-in does not serve: every call gets HTTP 404 "Not Found". */
    public static void httpErrors() {
        System.setProperty("matka.root_url", "http://127.0.0.1:" + backend().port() + "/down/");
    }

    /** Points the app at a port nothing listens on: every call fails to connect. */
    public static void unreachable() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("matka.root_url", "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
    }

    /** Waits until the app has dismissed its latest (progress) dialog: the answer it stood for has come. */
    public static Dialog dismissed() {
        Dialog latest = ShadowDialog.getLatestDialog();
        waitFor(() -> !latest.isShowing());
        return latest;
    }

    /** Idles the main looper for that long: what the app does meanwhile (a retry, say) happens. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Destroys the betting screens a test left open, as leaving them does, so their 5-second
     * server-time polls stop; then lets the last answers arrive while this test's host is still up.
     */
    public static void closeScreens() {
        for (Stage stage : new Stage[]{Stage.RESUMED, Stage.PAUSED, Stage.STOPPED, Stage.CREATED}) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (a instanceof GameScreen || a instanceof SPDPTPGameScreen || a instanceof DelhiPlyScreenActivity) {
                    InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
                }
            }
        }
        idleFor(300);
    }

    /** The host's part: an ANDROID_ID, and the manifest's Picasso provider created on first look-up. */
    public static void host() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        ContentProviderClient client = context.getContentResolver()
                .acquireContentProviderClient("com.lorsalin.matka.com.squareup.picasso");
        if (client != null) {
            client.close();
        }
    }

    /** Idles the main looper until the condition holds (server answers arrive there), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers a new player (unique name and mobile) through the app's API and logs them in. */
    public static Session newPlayer() throws IOException {
        String n = register();
        return loggedIn(RestClientMain.getApiServices()
                .login_go("player" + n, "secret", DEVICE_ID, "", "").execute().body().getUserId());
    }

    /** At noon, places a 10 coin close-session bid on 5 in market 5 ("Late Night") through the app's API. */
    public static void placeBid(Session player) throws IOException {
        backend().setTime(LocalTime.NOON);
        ApiServicesMain api = RestClientMain.getApiServices();
        String added = api.BET_add_to_CART_DATA(player.getUserId(), DEVICE_ID, "2", "10", "5", "5", "1", "", "", "")
                .execute().body().getStatus();
        assertTrue("bet not added", added.equals("1"));
        assertTrue("bid not placed", api.place_final_bid(player.getUserId(), DEVICE_ID, "10").execute().body().getStatus().equals("1"));
    }

    /** Registers a logged-out player through the app's API: returns n, for username "player" + n, mobile n, password "secret". */
    public static String register() throws IOException {
        String n = String.format("%010d", System.nanoTime() % 10_000_000_000L);
        RestClientMain.getApiServices()
                .reg("Player " + n, "player" + n, n, "", "secret", "", DEVICE_ID).execute();
        return n;
    }

    /** Stores a logged-in player in the session, as LoginActivity does on success. */
    public static Session loggedIn(String userId) {
        Session session = new Session(RuntimeEnvironment.getApplication());
        session.setUserId(userId);
        session.setLogin("YES");
        return session;
    }
}
