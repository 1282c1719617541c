/*
 * Maps one gallery entry: its id, title, album title, media count and a preview image URL, each
 * filled by Gson from its snake_case key.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A media gallery; galleries are grouped by album title.
 */
public class Gallery {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("album_title")
    private String albumTitle;

    /**
     * mediaCount is an Integer, not an int, so a gallery whose JSON lacks media_count reads back
     * null, and unboxing it without a check throws a NullPointerException.
     */
    @Expose
    @SerializedName("media_count")
    private Integer mediaCount;

    @Expose
    @SerializedName("preview_media_url")
    private String previewMediaUrl;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public Integer getMediaCount() {
        return mediaCount;
    }

    public String getPreviewMediaUrl() {
        return previewMediaUrl;
    }
}
