/*
 * Maps one article with its id, title, image, content, link and creation time; every field is a
 * nullable reference, so a key missing from the JSON leaves its getter returning null.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A news article.
 */
public class News {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("wp_link")
    private String wpLink;

    /**
     * Parsed by the network module's Gson with its DATE_FORMAT pattern, so
     * "2024-05-18T20:30:00+0300" becomes the instant 17:30 UTC on that day.
     */
    @Expose
    @SerializedName("wp_created_at")
    private Date wpCreatedAt;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public String getWpLink() {
        return wpLink;
    }

    public Date getWpCreatedAt() {
        return wpCreatedAt;
    }
}
