package net.teltanex.cfr1907.mvp;

import retrofit2.HttpException;

/**
 * Base view interface
 */
public interface BaseView<T> {
    /**
     * Each presenter calls this from its constructor to register itself.
     */
    void setPresenter(T presenter);
    /**
     * Receives HTTP failures; other failures and a failed token refresh pass null here.
     */
    void onError(HttpException error);
}
