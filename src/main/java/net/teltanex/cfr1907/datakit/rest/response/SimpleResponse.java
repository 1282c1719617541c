package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain result of a call that returns no data: a success text or an error description.
 */
public class SimpleResponse {

    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("success_description")
    private String successDescription;

    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    public String getSuccess() {
        return success;
    }

    public String getSuccessDescription() {
        return successDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
