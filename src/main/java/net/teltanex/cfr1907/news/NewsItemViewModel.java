/*
 * Wraps one News for a list row's data binding. It formats the creation time as text and opens the
 * article's detail screen on request.
 */
package net.teltanex.cfr1907.news;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.rest.response.News;
import net.teltanex.cfr1907.newsdetail.NewsDetailActivity;

/**
 * News Item View Model
 */
public class NewsItemViewModel {

    private News newsArticle;
    private SimpleDateFormat dateFormat;

    public NewsItemViewModel(News newsArticle) {
        this.newsArticle = newsArticle;
        // Day without a leading zero, short month name in the device locale, then 24-hour hours
        // and minutes.
        this.dateFormat = new SimpleDateFormat("d-MMM-yyyy HH:mm", Locale.getDefault());
    }

    public News getNewsArticle() {
        return newsArticle;
    }

    public String getCreatedAt() {
        return dateFormat.format(newsArticle.getWpCreatedAt());
    }

    public void openNewsDetails(Context context) {
        Intent newsDetailActivity = new Intent(context, NewsDetailActivity.class);
        // Only the id is passed, so the detail screen loads the full article itself.
        newsDetailActivity.putExtra(NewsDetailActivity.FLAG_NEWS_ARTICLE_ID, newsArticle.getId());
        context.startActivity(newsDetailActivity);
    }
}
