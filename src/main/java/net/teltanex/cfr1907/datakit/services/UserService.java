/*
 * Forwards account calls (login, token refresh, registration, logout, password reset, profile read
 * and update) to the ApiService from NetworkModule. Each call adds the fixed key literal. Login,
 * registration and the social login return a Token, while logout and the password reset return a
 * SimpleResponse.
 */
package net.teltanex.cfr1907.datakit.services;

import net.teltanex.cfr1907.datakit.rest.ApiService;
import net.teltanex.cfr1907.datakit.rest.NetworkModule;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.datakit.rest.response.Token;
import net.teltanex.cfr1907.datakit.rest.response.User;

import rx.Observable;

public class UserService {

    private ApiService service;

    public UserService() {
        service = NetworkModule.provideRepository();
    }

    /**
     * No token exists yet, so the key is followed straight by the credentials.
     */
    public Observable<Token> loginUser(String usernameEmail, String password) {
        return service.loginUser("YOUR_API_KEY", usernameEmail, password);
    }

    /**
     * The current token goes in and a new Token comes back.
     */
    public Observable<Token> refreshToken(String token) {
        return service.refreshToken("YOUR_API_KEY", token);
    }

    public Observable<Token> registerUser(String email, String password, String confirmPassword,
                                          String firstName, String lastName, String birthdate, String gender) {
        // Every argument is a String, including birthdate, so a misordered argument would still
        // compile. The order here must match ApiService position by position.
        return service.registerUser("YOUR_API_KEY", email, password, confirmPassword, firstName, lastName, birthdate, gender);
    }

    /**
     * Unlike registerUser, this returns a SimpleResponse, not a Token, and also takes the media
     * trust and the job description.
     */
    public Observable<SimpleResponse> registerPressUser(String email, String password, String confirmPassword,
                                                        String firstName, String lastName, String birthdate,
                                                        String gender, String mediaTrust, String mediaJobDescription) {
        return service.registerPressUser("YOUR_API_KEY", email, password, confirmPassword, firstName, lastName, birthdate, gender, mediaTrust, mediaJobDescription);
    }

    /**
     * Only the key and the external token are sent.
     */
    public Observable<Token> facebookLogin(String fbToken) {
        return service.facebookLogin("YOUR_API_KEY", fbToken);
    }

    public Observable<SimpleResponse> logoutUser(String token) {
        return service.logoutUser("YOUR_API_KEY", token);
    }

    /**
     * No session token is needed, only the key and the email.
     */
    public Observable<SimpleResponse> forgotPassword(String email) {
        return service.forgotPassword("YOUR_API_KEY", email);
    }

    public Observable<User> getUser(String token) {
        return service.getUser("YOUR_API_KEY", token);
    }

    public Observable<User> updateUser(String token, String email, String password, String confirmPassword,
                                          String firstName, String lastName, String birthdate, String gender) {
        // Here the token leads, before the key, unlike getUser, where the key comes first. Both
        // are Strings, so swapping them would compile silently.
        return service.updateUser(token, "YOUR_API_KEY", email, password, confirmPassword, firstName, lastName, birthdate, gender);
    }
}
