/*
 * Observable state for the article screen: it holds the current News and the image pager adapter.
 * setNews replaces the article, hands its image to the pager as a one-item list, and notifies the
 * news and createdAt properties so the layout refreshes both.
 */
package net.teltanex.cfr1907.newsdetail;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.datakit.rest.response.News;

/**
 * News Detail View Model
 */
public class NewsDetailViewModel extends BaseObservable {

    private News news;
    private NewsDetailImagePagerAdapter adapter;

    NewsDetailViewModel(Activity activity) {
        // Starts with an empty News, so getNews returns a non-null object before loading.
        this.news = new News();
        this.adapter = new NewsDetailImagePagerAdapter(activity);
    }

    @Bindable
    public News getNews() {
        return news;
    }

    public void setNews(News news) {
        this.news = news;
        // Arrays.asList of the single image string gives a one-page pager.
        this.adapter.setData(Arrays.asList(news.getImage()));
        notifyPropertyChanged(BR.news);
        // createdAt is derived from news, so it has to be notified separately for its binding to
        // re-read it.
        notifyPropertyChanged(BR.createdAt);
    }

    @Bindable
    public String getCreatedAt() {
        // Returns an empty string until an article with a creation time is set.
        if (news == null || news.getWpCreatedAt() == null) return "";
        // Two-digit day, short month name in the device locale, then 24-hour hours and minutes.
        return new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault()).format(news.getWpCreatedAt());
    }

    public NewsDetailImagePagerAdapter getAdapter() {
        return adapter;
    }
}
