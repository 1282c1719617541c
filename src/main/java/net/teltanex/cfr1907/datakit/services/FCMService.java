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
     * The order differs from ApiService: the authorization is moved to the front, then the device
     * token, then the device type.
     */
    public Observable<SimpleResponse> setDeviceToken(String deviceToken, String deviceType, String authorization) {
        return service.setDeviceToken(authorization, deviceToken, deviceType);
    }

    /**
     * The authorization, passed last, again leads in ApiService.
     */
    public Observable<SimpleResponse> updateDeviceToken(String deviceId, String deviceToken, String deviceType, String authorization) {
        return service.updateDeviceToken(authorization, deviceId, deviceToken, deviceType);
    }

    public Observable<SimpleResponse> deleteDeviceToken(String deviceId, String deviceToken, String deviceType, String authorization) {
        return service.deleteDeviceToken(authorization, deviceId, deviceToken, deviceType);
    }
}
