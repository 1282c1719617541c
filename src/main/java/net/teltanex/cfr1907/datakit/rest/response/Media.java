/*
 * Carries the two image URLs of one gallery item as received; nothing here checks or rewrites
 * them, and either is null when its key is missing.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of a gallery.
 */
public class Media {

    @Expose
    @SerializedName("source_url")
    private String sourceUrl;

    @Expose
    @SerializedName("original_url")
    private String originalUrl;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }
}
