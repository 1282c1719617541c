/*
 * Pairs the gallery screen with its presenter: the presenter fetches a page of galleries and the
 * view receives the loaded list.
 */
package net.teltanex.cfr1907.gallery;

import android.content.Context;

import java.util.List;

import net.teltanex.cfr1907.datakit.rest.response.Gallery;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface GalleryContract {

    interface View extends BaseView<Presenter> {

        void showGallery(List<Gallery> gallery);
    }

    interface Presenter extends BasePresenter {

        void getGallery(Context context, Integer page, Integer perPage);
    }
}
