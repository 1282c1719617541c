/*
 * Holds the arena description read from the "contents" key; getContents returns null when the
 * response lacks that key.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The arena's description.
 */
public class Arena {

    @Expose
    @SerializedName("contents")
    private String contents;

    public String getContents() {
        return contents;
    }
}
