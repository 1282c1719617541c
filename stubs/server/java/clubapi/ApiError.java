// Stand-in for the club API server's error replies: an HTTP 4xx status with an ErrorResponse
// body ({"code": n, "error_description": "..."}), as BaseActivity and the fragments read it.
package clubapi;

/**
 * Thrown by a handler to end the request with an error reply.
 */
final class ApiError extends RuntimeException {

    /** The X-Api-Key header is missing or wrong. */
    static final int BAD_API_KEY = 1;
    /** A required field is missing or malformed. */
    static final int BAD_REQUEST = 2;
    /** Login with an unknown user or a wrong password. */
    static final int BAD_CREDENTIALS = 10;
    /** The access token is unknown, logged out or expired. */
    static final int BAD_TOKEN = 11;
    /** The call needs a logged-in user. */
    static final int LOGIN_REQUIRED = 12;
    /** Registration or profile update with an email another account has. */
    static final int EMAIL_TAKEN = 13;
    /** password and confirm_password differ. */
    static final int PASSWORDS_DIFFER = 14;
    /** Forgot password for an email no account has. */
    static final int UNKNOWN_EMAIL = 15;
    /** The refresh token is unknown or its session was logged out. */
    static final int BAD_REFRESH_TOKEN = 16;
    /** No match in play (or none to come); the dashboard shows no dialog for this code. */
    static final int NO_MATCH = 17;
    /** The user already voted in this match. */
    static final int ALREADY_VOTED = 18;
    /** The match is not in play, so voting is closed. */
    static final int VOTING_CLOSED = 19;
    /** Unknown id or path. */
    static final int NOT_FOUND = 20;
    /** The player is not among the match's votable players. */
    static final int NOT_VOTABLE = 21;
    /** The device token belongs to another user. */
    static final int FORBIDDEN = 22;
    /** The path exists, but not for this HTTP method. */
    static final int BAD_METHOD = 23;

    final int status;
    final int code;

    ApiError(int status, int code, String description) {
        super(description);
        this.status = status;
        this.code = code;
    }
}
