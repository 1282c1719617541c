/*
 * Pairs the media screen's view and presenter: the presenter fetches one page of a gallery's media
 * for given supporter and press values, and the view receives each page through showImages.
 */
package net.teltanex.cfr1907.media;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Media;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface MediaContract {

    interface View extends BaseView<MediaContract.Presenter> {
        void showImages(List<Media> images);
    }

    interface Presenter extends BasePresenter {
        void getMedia(Context context, Integer supporter, Integer press, Long gallery, Integer page, Integer pageSize);
    }
}
