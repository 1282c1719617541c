/*
 * Gives out one lazily created DataManager through a synchronized getter and, from it, a new
 * service object on every call, so nothing is cached between calls. It also offers a static
 * connectivity check that needs no instance. Callers get the singleton first and then ask it for
 * whichever service they need. The instance itself holds no state, so its only shared value is the
 * static reference.
 */
package net.teltanex.cfr1907.datakit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.teltanex.cfr1907.datakit.services.ArenaService;
import net.teltanex.cfr1907.datakit.services.FCMService;
import net.teltanex.cfr1907.datakit.services.MatchService;
import net.teltanex.cfr1907.datakit.services.MediaService;
import net.teltanex.cfr1907.datakit.services.NewsService;
import net.teltanex.cfr1907.datakit.services.PlayerService;
import net.teltanex.cfr1907.datakit.services.SponsorService;
import net.teltanex.cfr1907.datakit.services.TeamStandingsService;
import net.teltanex.cfr1907.datakit.services.UserService;

/**
 * Entry point to the REST services. Each getter builds its service anew, so every service reads
 * the API's base URL when it is asked for.
 */
public class DataManager {

    /**
     * Stays null until the first getInstance call and is never reset afterwards.
     */
    private static DataManager instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private DataManager() {
    }

    /**
     * Synchronized so that two threads calling at once can't both see null and each build an
     * instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Each call returns a separate UserService. Two calls give two objects, so callers that need
     * one service across steps must keep the one they got.
     */
    public UserService getUserService() {
        return new UserService();
    }

    public FCMService getFcmService() {
        return new FCMService();
    }

    public MatchService getMatchService() {
        return new MatchService();
    }

    public MediaService getMediaService() {
        return new MediaService();
    }

    public NewsService getNewsService() {
        return new NewsService();
    }

    public PlayerService getPlayerService() {
        return new PlayerService();
    }

    public SponsorService getSponsorService() {
        return new SponsorService();
    }

    public TeamStandingsService getTeamStandingsService() {
        return new TeamStandingsService();
    }

    public ArenaService getArenaService() {
        return new ArenaService();
    }

    /**
     * True when the active network is connected.
     */
    public static boolean hasNetworkConnection(Context context) {
        // The context must be non-null. getActiveNetworkInfo returns null when there is no default
        // network, and the null check turns that into false instead of an exception.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
