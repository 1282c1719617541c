/*
 * Forwards player, second-team, junior-team and player-detail requests to the ApiService from
 * NetworkModule. Each call puts the fixed key literal next to the caller's token.
 */
package net.teltanex.cfr1907.datakit.services;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.JuniorTeam;
import net.teltanex.cfr1907.datakit.rest.response.Player;

import rx.Observable;

public class PlayerService {

    private ApiService service;

    public PlayerService() {
        service = NetworkModule.provideRepository();
    }

    public Observable<List<Player>> getPlayers(String token, Integer page, Integer perPage) {
        return service.getPlayers("YOUR_API_KEY", token, page, perPage);
    }

    /**
     * Has the same shape as getPlayers (key, token, page, perPage) but calls a separate ApiService
     * endpoint.
     */
    public Observable<List<Player>> getSecondTeamPlayers(String token, Integer page, Integer perPage) {
        return service.getSecondTeamPlayers("YOUR_API_KEY", token, page, perPage);
    }

    /**
     * Returns JuniorTeam items, not Player, using the same paging arguments.
     */
    public Observable<List<JuniorTeam>> getJuniorTeams(String token, Integer page, Integer perPage) {
        return service.getJuniorTeams("YOUR_API_KEY", token, page, perPage);
    }

    /**
     * playerId comes first here, before the key and the token.
     */
    public Observable<Player> getPlayerDetail(String token, Long playerId) {
        return service.getPlayerDetail(playerId, "YOUR_API_KEY", token);
    }
}
