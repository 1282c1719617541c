/*
 * Maps an error body's code and description; a missing code reads as 0 because the field is a
 * primitive int, and a missing description reads as null.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of an HTTP error response.
 */
public class ErrorResponse {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    public int getCode() {
        return code;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
