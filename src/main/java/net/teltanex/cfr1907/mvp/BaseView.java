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
     * Receives HTTP failures; a failed token refresh passes null here.
     */
    void onError(HttpException error);
}
