/*
 * Forwards the paged sponsor request to the ApiService from NetworkModule, putting the fixed key
 * literal before the caller's token, page and perPage.
 */
package net.teltanex.cfr1907.datakit.services;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.Sponsor;

import rx.Observable;

public class SponsorService {

    private ApiService service;

    public SponsorService() {
        service = NetworkModule.provideRepository();
    }

    public Observable<List<Sponsor>> getSponsors(String token, Integer page, Integer perPage) {
        return service.getSponsors("YOUR_API_KEY", token, page, perPage);
    }
}
