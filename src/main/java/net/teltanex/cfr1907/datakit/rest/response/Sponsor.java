/*
 * Pairs a sponsor's logo URL with its web page URL, read from image_url and web_page_url; either
 * is null when the response lacks its key.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sponsor: a logo and a web page.
 */
public class Sponsor {

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("web_page_url")
    private String webPageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }
}
