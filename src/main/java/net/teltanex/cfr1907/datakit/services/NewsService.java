/*
 * Forwards news list and single-article requests to the ApiService from NetworkModule, adding the
 * fixed key literal beside the caller's token.
 */
package net.teltanex.cfr1907.datakit.services;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.News;

import rx.Observable;

public class NewsService {

    private ApiService service;

    public NewsService() {
        service = NetworkModule.provideRepository();
    }

    /**
     * supporterType and pressType follow page and perPage in the same order as the caller's.
     */
    public Observable<List<News>> getNewsArticles(String token, Integer page, Integer perPage, Integer supporterType, Integer pressType) {
        return service.getNewsArticles("YOUR_API_KEY", token, page, perPage, supporterType, pressType);
    }

    public Observable<News> getNewsArticle(String token, Long newsId) {
        // newsId leads, ahead of the key and the token, in the order ApiService expects.
        return service.getNewsArticle(newsId, "YOUR_API_KEY", token);
    }
}
