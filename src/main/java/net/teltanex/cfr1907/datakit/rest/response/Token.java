/*
 * Maps the token body that login, registration and refresh return: the access and refresh tokens,
 * the type, the lifetime and the creation time, plus an error description. When a body carries
 * only an error description, Gson leaves every token field null.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's token, as login, registration and refresh return it and TokenUtils stores it.
 */
public class Token {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    /**
     * Lifetime of the access token in milliseconds.
     */
    @Expose
    @SerializedName("expires_in")
    private Long expiresIn;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName("created_at")
    private Long createdAt;

    @Expose
    @SerializedName("error_description")
    private String errorDescription;

    /**
     * Lets code rebuild a token from its stored parts; errorDescription is not among them, so a
     * token made here always has a null error description.
     */
    public Token(String accessToken, String tokenType, Long expiresIn, String refreshToken, Long createdAt) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.createdAt = createdAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
