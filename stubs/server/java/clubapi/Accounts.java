// Stand-in for the club API server's account store: users (supporter and press), login sessions
// with expiring access tokens and refresh tokens, Facebook logins, device tokens and man-of-the-
// match votes. Everything lives in memory for as long as the server runs.
package clubapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    static final String TYPE_SUPPORTER = "premium";
    static final String TYPE_PRESS = "press";

    static final class User {
        long id;
        String username;
        String email;
        String password;
        String firstName;
        String lastName;
        String birthdate;
        String gender;
        String type;
        String mediaTrust;
        String mediaJobDescription;
    }

    /**
     * One login: a refresh token and the access tokens handed out for it. Logout ends it.
     */
    private static final class Session {
        final long userId;
        final String refreshToken;
        final List<String> accessTokens = new ArrayList<>();

        Session(long userId, String refreshToken) {
            this.userId = userId;
            this.refreshToken = refreshToken;
        }
    }

    private static final class Access {
        final Session session;
        final long expiresAt;

        Access(Session session, long expiresAt) {
            this.session = session;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Device {
        long id;
        String token;
        String type;
        Long userId;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Access> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Long> facebookUsers = new HashMap<>();
    private final List<Device> devices = new ArrayList<>();
    /** match id -> (user id -> player id) */
    private final Map<Long, Map<Long, Long>> votes = new HashMap<>();
    private long nextUserId = 1;
    private long nextDeviceId = 1;
    private volatile long tokenLifetimeMillis;

    Accounts(JsonArray knownAccounts, long tokenLifetimeMillis) {
        this.tokenLifetimeMillis = tokenLifetimeMillis;
        for (JsonElement element : knownAccounts) {
            JsonObject account = element.getAsJsonObject();
            User user = new User();
            user.username = text(account, "username");
            user.email = text(account, "email");
            user.password = text(account, "password");
            user.firstName = text(account, "first_name");
            user.lastName = text(account, "last_name");
            user.birthdate = text(account, "birthdate");
            user.gender = text(account, "gender");
            user.type = account.has("type") ? text(account, "type") : TYPE_SUPPORTER;
            user.mediaTrust = text(account, "media_trust");
            user.mediaJobDescription = text(account, "media_job_description");
            add(user);
        }
    }

    void setTokenLifetimeMillis(long millis) {
        tokenLifetimeMillis = millis;
    }

    // ==========  LOGIN  ==========

    /**
     * Login by email or username (either case-insensitive) and password.
     */
    synchronized JsonObject login(String usernameOrEmail, String password) {
        for (User user : users.values()) {
            boolean named = usernameOrEmail.equalsIgnoreCase(user.email)
                    || usernameOrEmail.equalsIgnoreCase(user.username);
            if (named && user.password != null && user.password.equals(password)) {
                return newSession(user);
            }
        }
        throw new ApiError(401, ApiError.BAD_CREDENTIALS, "Email, utilizator sau parola gresita.");
    }

    /**
     * A Facebook access token stands for one account, created the first time the token is used.
     */
    synchronized JsonObject facebookLogin(String facebookToken) {
        Long userId = facebookUsers.get(facebookToken);
        User user;
        if (userId == null) {
            user = new User();
            user.type = TYPE_SUPPORTER;
            user.firstName = "Utilizator";
            user.lastName = "Facebook";
            user.birthdate = "";
            user.gender = "";
            add(user);
            user.username = "facebook-" + user.id;
            facebookUsers.put(facebookToken, user.id);
        } else {
            user = users.get(userId);
        }
        return newSession(user);
    }

    /**
     * A new access token for the session the refresh token belongs to; earlier access tokens keep
     * working until they expire.
     */
    synchronized JsonObject refresh(String refreshToken) {
        Session session = refreshTokens.get(refreshToken);
        if (session == null) {
            throw new ApiError(401, ApiError.BAD_REFRESH_TOKEN, "Sesiunea a expirat. Autentifica-te din nou.");
        }
        return issue(session);
    }

    /**
     * Ends the session of the access token: its access tokens and its refresh token stop working.
     */
    synchronized void logout(String accessToken) {
        Access access = accessTokens.get(accessToken);
        if (access == null) {
            throw new ApiError(401, ApiError.BAD_TOKEN, "Token de acces invalid.");
        }
        for (String token : access.session.accessTokens) {
            accessTokens.remove(token);
        }
        refreshTokens.remove(access.session.refreshToken);
    }

    /**
     * The user of a valid access token; an unknown, logged-out or expired token is refused.
     */
    synchronized User userForToken(String accessToken) {
        Access access = accessTokens.get(accessToken);
        if (access == null) {
            throw new ApiError(401, ApiError.BAD_TOKEN, "Token de acces invalid.");
        }
        if (System.currentTimeMillis() > access.expiresAt) {
            throw new ApiError(401, ApiError.BAD_TOKEN, "Tokenul de acces a expirat.");
        }
        return users.get(access.session.userId);
    }

    private JsonObject newSession(User user) {
        Session session = new Session(user.id, randomToken());
        refreshTokens.put(session.refreshToken, session);
        return issue(session);
    }

    private JsonObject issue(Session session) {
        long now = System.currentTimeMillis();
        long lifetime = tokenLifetimeMillis;
        String accessToken = randomToken();
        accessTokens.put(accessToken, new Access(session, now + lifetime));
        session.accessTokens.add(accessToken);

        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("token_type", "Bearer");
        token.addProperty("expires_in", lifetime);
        token.addProperty("refresh_token", session.refreshToken);
        token.addProperty("created_at", now);
        return token;
    }

    private String randomToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    // ==========  ACCOUNT  ==========

    /**
     * Registers a supporter (the answer is a login token) or a press account (a confirmation).
     */
    synchronized JsonObject register(Map<String, String> fields, String type) {
        String email = fields.get("email");
        String password = fields.get("password");
        if (email == null || !email.contains("@")) {
            throw new ApiError(400, ApiError.BAD_REQUEST, "Adresa de email lipseste sau nu este valida.");
        }
        if (password == null || password.isEmpty()) {
            throw new ApiError(400, ApiError.BAD_REQUEST, "Parola lipseste.");
        }
        checkPasswords(password, fields.get("confirm_password"));
        if (byEmail(email) != null) {
            throw new ApiError(409, ApiError.EMAIL_TAKEN, "Exista deja un cont cu adresa " + email + ".");
        }
        User user = new User();
        user.type = type;
        user.username = email;
        user.email = email;
        user.password = password;
        user.firstName = fields.get("first_name");
        user.lastName = fields.get("last_name");
        user.birthdate = fields.get("birthdate");
        user.gender = fields.get("gender");
        user.mediaTrust = fields.get("media_trust");
        user.mediaJobDescription = fields.get("media_job_description");
        add(user);
        if (TYPE_PRESS.equals(type)) {
            return simple("Cont de presa creat",
                    "Contul de presa pentru " + email + " a fost creat. Te poti autentifica in sectiunea Presa.");
        }
        return newSession(user);
    }

    /**
     * Changes the fields that are sent; a new password must match its confirmation.
     */
    synchronized User update(User user, Map<String, String> fields) {
        String email = fields.get("email");
        if (email != null) {
            if (!email.contains("@")) {
                throw new ApiError(400, ApiError.BAD_REQUEST, "Adresa de email nu este valida.");
            }
            User owner = byEmail(email);
            if (owner != null && owner != user) {
                throw new ApiError(409, ApiError.EMAIL_TAKEN, "Exista deja un cont cu adresa " + email + ".");
            }
        }
        String password = fields.get("password");
        if (password != null && !password.isEmpty()) {
            checkPasswords(password, fields.get("confirm_password"));
            user.password = password;
        }
        if (email != null) {
            // the username follows the email unless it was chosen on its own
            if (user.username == null || user.username.equalsIgnoreCase(user.email)) {
                user.username = email;
            }
            user.email = email;
        }
        if (fields.containsKey("first_name")) user.firstName = fields.get("first_name");
        if (fields.containsKey("last_name")) user.lastName = fields.get("last_name");
        if (fields.containsKey("birthdate")) user.birthdate = fields.get("birthdate");
        if (fields.containsKey("gender")) user.gender = fields.get("gender");
        return user;
    }

    synchronized JsonObject forgotPassword(String email) {
        if (byEmail(email) == null) {
            throw new ApiError(404, ApiError.UNKNOWN_EMAIL, "Nu exista niciun cont cu adresa " + email + ".");
        }
        return simple("Am trimis instructiunile de resetare a parolei la " + email + ".",
                "Verifica-ti emailul " + email + " pentru a seta o parola noua.");
    }

    synchronized JsonObject profile(User user) {
        JsonObject out = new JsonObject();
        out.addProperty("id", user.id);
        out.addProperty("username", user.username);
        out.addProperty("email", user.email);
        out.addProperty("first_name", user.firstName);
        out.addProperty("last_name", user.lastName);
        // the settings screen reads the gender without a null check
        out.addProperty("birthdate", user.birthdate == null ? "" : user.birthdate);
        out.addProperty("gender", user.gender == null ? "" : user.gender);
        out.addProperty("account_type", user.type);
        return out;
    }

    private void checkPasswords(String password, String confirmation) {
        if (confirmation != null && !confirmation.equals(password)) {
            throw new ApiError(400, ApiError.PASSWORDS_DIFFER, "Parolele nu coincid.");
        }
    }

    private User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private void add(User user) {
        user.id = nextUserId++;
        users.put(user.id, user);
    }

    // ==========  DEVICE TOKENS  ==========

    /**
     * Registers a device token; a token already known is taken over by the caller.
     */
    synchronized JsonObject setDevice(User user, String token, String type) {
        Device device = deviceByToken(token);
        if (device == null) {
            device = new Device();
            device.id = nextDeviceId++;
            device.token = token;
            devices.add(device);
        }
        device.type = type;
        device.userId = user == null ? null : user.id;
        return simple("Device token salvat", "Device token salvat pentru dispozitivul " + device.id + ".");
    }

    /**
     * Updates a device: the record with this token, or else the caller's record with this id (a
     * new token for the same device), or else a new record.
     */
    synchronized JsonObject updateDevice(User user, String deviceId, String token, String type) {
        Long userId = user == null ? null : user.id;
        Device device = deviceByToken(token);
        if (device == null && deviceId != null) {
            Device byId = deviceById(deviceId);
            if (byId != null && (byId.userId == null || byId.userId.equals(userId))) {
                device = byId;
                device.token = token;
            }
        }
        if (device == null) {
            device = new Device();
            device.id = nextDeviceId++;
            device.token = token;
            devices.add(device);
        }
        if (type != null) device.type = type;
        if (userId != null) device.userId = userId;
        return simple("Device token actualizat", "Device token actualizat pentru dispozitivul " + device.id + ".");
    }

    /**
     * Removes a device, found by its token or else by its id; another user's device is refused.
     */
    synchronized JsonObject deleteDevice(User user, String deviceId, String token) {
        Device device = token != null ? deviceByToken(token) : null;
        if (device == null && deviceId != null) {
            device = deviceById(deviceId);
        }
        if (device == null) {
            throw new ApiError(404, ApiError.NOT_FOUND, "Dispozitiv necunoscut.");
        }
        if (device.userId != null && (user == null || device.userId != user.id)) {
            throw new ApiError(403, ApiError.FORBIDDEN, "Dispozitivul apartine altui utilizator.");
        }
        devices.remove(device);
        return simple("Device token sters", "Dispozitivul " + device.id + " nu mai primeste notificari.");
    }

    private Device deviceByToken(String token) {
        for (Device device : devices) {
            if (device.token.equals(token)) return device;
        }
        return null;
    }

    private Device deviceById(String id) {
        for (Device device : devices) {
            if (String.valueOf(device.id).equals(id)) return device;
        }
        return null;
    }

    // ==========  VOTES  ==========

    synchronized Long votedPlayer(long matchId, User user) {
        if (user == null) return null;
        Map<Long, Long> matchVotes = votes.get(matchId);
        return matchVotes == null ? null : matchVotes.get(user.id);
    }

    /**
     * One vote per user and match.
     */
    synchronized void vote(long matchId, User user, long playerId) {
        Map<Long, Long> matchVotes = votes.computeIfAbsent(matchId, k -> new HashMap<>());
        if (matchVotes.containsKey(user.id)) {
            throw new ApiError(409, ApiError.ALREADY_VOTED, "Ai votat deja la acest meci. Votul nu poate fi schimbat.");
        }
        matchVotes.put(user.id, playerId);
    }

    static JsonObject simple(String success, String description) {
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("success_description", description);
        return out;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
