/*
 * Wraps the match endpoints of the ApiService taken from NetworkModule at construction. Each
 * method adds the same fixed key literal next to the caller's token and returns the ApiService
 * Observable as it is.
 */
package net.teltanex.cfr1907.datakit.services;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.CurrentMatch;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;

import rx.Observable;

public class MatchService {

    private ApiService service;

    public MatchService() {
        service = NetworkModule.provideRepository();
    }

    public Observable<List<Match>> getMatches(String token, Integer page, Integer perPage) {
        return service.getMatches("YOUR_API_KEY", token, page, perPage);
    }

    public Observable<Match> getNextMatch(String token) {
        return service.getNextMatch("YOUR_API_KEY", token);
    }

    public Observable<Match> getCurrentScore(String token) {
        return service.getCurrentScore("YOUR_API_KEY", token);
    }

    public Observable<CurrentMatch> getCurrentMatch(String token) {
        return service.getCurrentMatch("YOUR_API_KEY", token);
    }

    /**
     * ApiService takes the player and match ids before the key and token, so the order is
     * rearranged here. Both ids are Long, so swapping them would still compile and send the ids
     * reversed.
     */
    public Observable<SimpleResponse> votePlayer(String token, Long playerId, Long matchId) {
        return service.votePlayer(playerId, matchId, "YOUR_API_KEY", token);
    }

    /**
     * Here, too, matchId leads, ahead of the key and the token.
     */
    public Observable<Match> getMatchDetail(String token, Long matchId) {
        return service.getMatchDetail(matchId, "YOUR_API_KEY", token);
    }
}
