/*
 * Maps a junior team's title and image URL from the keys title and image_url; either getter
 * returns null when its key is absent.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A junior team: a title and a picture.
 */
public class JuniorTeam {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
