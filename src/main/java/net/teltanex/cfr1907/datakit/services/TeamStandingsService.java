/*
 * Forwards the paged standings request to the ApiService taken from NetworkModule at construction.
 */
package net.teltanex.cfr1907.datakit.services;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;

import rx.Observable;

public class TeamStandingsService {

    private ApiService service;

    public TeamStandingsService() {
        service = NetworkModule.provideRepository();
    }

    /**
     * There is no token parameter, so null fills the token position and the request goes out
     * without any user token.
     */
    public Observable<List<TeamStanding>> getTeamStandings(Integer page, Integer perPage) {
        return service.getTeamStandings("YOUR_API_KEY", null, page, perPage);
    }
}
