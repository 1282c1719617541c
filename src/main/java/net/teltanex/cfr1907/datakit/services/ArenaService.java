/*
 * Takes the ApiService from NetworkModule once, at construction, and forwards the arena request
 * with the caller's authorization string unchanged.
 */
package net.teltanex.cfr1907.datakit.services;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.Arena;

import rx.Observable;

public class ArenaService {

    private ApiService service;

    public ArenaService() {
        service = NetworkModule.provideRepository();
    }

    public Observable<Arena> getArenaDetails(String authorization) {
        return service.getArenaDetails(authorization);
    }
}
