package net.teltanex.cfr1907;

import android.content.Context;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.robolectric.shadows.ShadowLooper;

import clubapi.ClubApiServer;

/**
 * Test helper: starts the club API stand-in on loopback once and points the app at it, logs a
 * user in at it, and lets a test wait while requests run on Schedulers.io() and the paused main
 * looper delivers them.
 */
public final class ApiStandIn {

    private static final Map<String, ClubApiServer> servers = new HashMap<>();

    private ApiStandIn() {
    }

    /** The stand-in with the shipped data file. */
    public static ClubApiServer start() {
        return start(System.getProperty(ClubApiServer.PROPERTY_DATA, "stubs/server/data.json"));
    }

    /** The stand-in with the given data file (one server per file), and the app pointed at it. */
    public static synchronized ClubApiServer start(String dataFile) {
        ClubApiServer server = servers.computeIfAbsent(dataFile, f -> ClubApiServer.start(Paths.get(f)));
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.url());
        return server;
    }

    /** A new stand-in of its own, for a test that changes the server's state (votes, accounts). */
    public static ClubApiServer startFresh(String dataFile) {
        ClubApiServer server = ClubApiServer.start(Paths.get(dataFile));
        System.setProperty(NetworkModule.API_URL_PROPERTY, server.url());
        return server;
    }

    /** Points the app at a stand-in that has stopped, so requests fail without an HTTP response; returns the address it had. */
    public static String unreachable() {
        String before = System.getProperty(NetworkModule.API_URL_PROPERTY);
        startFresh("stubs/server/data.json").stop();
        return before;
    }

    /** Points the app at the address again. */
    public static void reachable(String url) {
        System.setProperty(NetworkModule.API_URL_PROPERTY, url);
    }

    /** Logs in through the app's user service and stores the token and login type as the login screens do. */
    public static void login(Context context, String email, String password, int loginType) {
        TokenUtils.getInstance(context).saveToken(DataManager.getInstance().getUserService()
                .loginUser(email, password).toBlocking().first());
        TokenUtils.getInstance(context).saveLoginType(loginType);
    }

    /** Idles the main looper until the condition holds; fails after five seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met within 5 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets requests in flight finish and the main looper deliver them. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
    }
}
