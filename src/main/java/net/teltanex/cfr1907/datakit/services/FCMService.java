package net.teltanex.cfr1907.datakit.services;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;

import rx.Observable;

/**
 * Registers, updates and deletes the device token on the server.
 */
public class FCMService {

    private ApiService service;

    public FCMService() {
        service = NetworkModule.provideRepository();
    }

    /**
     * The order differs from ApiService: the key is moved to the front, then the user token, then
     * the device token.
     */
    public Observable<SimpleResponse> setDeviceToken(String token, String deviceToken, String apiKey) {
        return service.setDeviceToken(apiKey, token, deviceToken);
    }

    /**
     * oldToken is passed after the new device token, and the key still leads.
     */
    public Observable<SimpleResponse> updateDeviceToken(String userToken, String deviceToken, String oldToken, String apiKey) {
        return service.updateDeviceToken(apiKey, userToken, deviceToken, oldToken);
    }

    public Observable<SimpleResponse> deleteDeviceToken(String userToken, String deviceToken, String oldToken, String apiKey) {
        return service.deleteDeviceToken(apiKey, userToken, deviceToken, oldToken);
    }
}
