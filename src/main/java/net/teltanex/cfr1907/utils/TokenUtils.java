/*
 * Keeps a token and a login type in the default SharedPreferences under fixed keys and answers
 * whether a token is stored and whether it has expired. One shared instance is kept per Context
 * object: getInstance makes a new one whenever a different Context arrives.
 */
package net.teltanex.cfr1907.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.teltanex.cfr1907.datakit.rest.response.Token;

public class TokenUtils {

    public static final int LOGIN_TYPE_NONE = 0;
    public static final int LOGIN_TYPE_PRESS = 2;
    public static final int LOGIN_TYPE_PREMIUM = 1;

    private static final String ACCESS_TOKEN = "net.teltanex.cfr1907.utils.TokenUtils.AccessToken";
    private static final String TOKEN_TYPE = "net.teltanex.cfr1907.utils.TokenUtils.TokenType";
    private static final String EXPIRES_IN = "net.teltanex.cfr1907.utils.TokenUtils.ExpiresIn";
    private static final String REFRESH_TOKEN = "net.teltanex.cfr1907.utils.TokenUtils.RefreshToken";
    private static final String CREATED_AT = "net.teltanex.cfr1907.utils.TokenUtils.CreatedAt";

    private static final String LOGIN_TYPE = "net.teltanex.cfr1907.utils.TokenUtils.LoginType";

    private Context context;

    private static TokenUtils instance;

    private TokenUtils(Context context) {
        this.context = context;
    }

    /**
     * Compares Context by reference, so a different Context object replaces the instance; all
     * instances read the same default preferences, so stored values carry over.
     */
    public static synchronized TokenUtils getInstance(Context context) {
        if (instance == null || instance.context != context){
            instance = new TokenUtils(context);
        }
        return instance;
    }

    /**
     * Clears the static instance, so the next getInstance builds a new one.
     */
    public void destroy() {
        context = null;
        instance = null;
    }

    public void saveToken(Token token) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putString(ACCESS_TOKEN, token.getAccessToken());
        editor.putString(TOKEN_TYPE, token.getTokenType());
        editor.putLong(EXPIRES_IN, token.getExpiresIn());
        editor.putString(REFRESH_TOKEN, token.getRefreshToken());
        // The creation time is the save time on this device, not a value from the token;
        // isTokenValid measures age from it.
        editor.putLong(CREATED_AT, System.currentTimeMillis());
        editor.apply();
    }

    public void saveLoginType(int loginType) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putInt(LOGIN_TYPE, loginType);
        editor.apply();
    }

    public Token getToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);

        String accessToken = preferences.getString(ACCESS_TOKEN, null);
        String tokenType = preferences.getString(TOKEN_TYPE, null);
        Long expiresIn = preferences.getLong(EXPIRES_IN, -1);
        String refreshToken = preferences.getString(REFRESH_TOKEN, null);
        Long createdAt = preferences.getLong(CREATED_AT, -1);

        // With nothing stored, still returns a Token, holding null strings and -1 for both
        // numbers.
        return new Token(accessToken, tokenType, expiresIn, refreshToken, createdAt);
    }

    public void removeToken() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();

        editor.remove(ACCESS_TOKEN);
        editor.remove(TOKEN_TYPE);
        editor.remove(EXPIRES_IN);
        editor.remove(REFRESH_TOKEN);
        // Also removes a device-token-saved flag and the login type, so afterwards getLoginType
        // returns LOGIN_TYPE_NONE.
        editor.remove("device-token-saved");
        editor.remove(CREATED_AT);
        editor.remove(LOGIN_TYPE);
        editor.apply();

    }

    public boolean isTokenValid() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);

        Long expiresIn = preferences.getLong(EXPIRES_IN, -1);
        Long createdAt = preferences.getLong(CREATED_AT, -1);

        // Age in milliseconds is compared directly with expiresIn. Example: created at 1,000,000
        // with expiresIn 3,600,000 stays valid through 4,600,000. With neither key stored both are
        // -1, and now + 1 <= -1 is false, so it reports expired.
        return (System.currentTimeMillis() - createdAt) <= expiresIn;
    }

    public boolean hasToken() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // Only the access token key is checked, so a token whose other fields are missing still
        // counts.
        return preferences.contains(ACCESS_TOKEN);
    }

    public int getLoginType() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        return preferences.getInt(LOGIN_TYPE, LOGIN_TYPE_NONE);
    }
}
