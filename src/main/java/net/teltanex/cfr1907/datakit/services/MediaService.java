/*
 * Forwards gallery and media listing requests to the ApiService from NetworkModule, putting the
 * fixed key literal ahead of the token. Page and perPage stay boxed, so a null reaches ApiService
 * unchanged.
 */
package net.teltanex.cfr1907.datakit.services;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.Gallery;
import net.teltanex.cfr1907.datakit.rest.response.Media;

import rx.Observable;

public class MediaService {

    private ApiService service;

    public MediaService() {
        service = NetworkModule.provideRepository();
    }

    /**
     * After the key, the token, page and perPage keep the caller's order.
     */
    public Observable<List<Gallery>> getGallery(String token, Integer page, Integer perPage) {
        return service.getGallery("YOUR_API_KEY", token, page, perPage);
    }

    /**
     * Arguments keep their order after the key, and galleryId, supporterType and pressType are
     * boxed, so null passes through.
     */
    public Observable<List<Media>> getMedia(String token, Integer page, Integer perPage, Long galleryId, Integer supporterType, Integer pressType) {
        return service.getMedia("YOUR_API_KEY", token, page, perPage, galleryId, supporterType, pressType);
    }
}
