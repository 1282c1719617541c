/*
 * Holds one match event as Gson reads it from JSON through the @SerializedName keys, plus two
 * fields, team and cfr, that carry no annotation and are filled only through their setters. The
 * int constants give codes for event types and for the first and second team. Every value field is
 * boxed, so a key missing from the JSON leaves it null.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a match event.
 */
public class MatchEvent {

    /**
     * Event type codes run from 1 to 5. eventType is a boxed Integer, so comparing it with these
     * codes unboxes it and throws if it is null.
     */
    public static final int EVENT_TYPE_GOAL = 1;

    public static final int EVENT_TYPE_YELLOW_CARD = 2;

    public static final int EVENT_TYPE_RED_CARD = 3;

    public static final int EVENT_TYPE_CHANGE = 4;

    public static final int EVENT_TYPE_SCORE = 5;

    /**
     * Team codes 1 and 2 are kept apart from eventTeam, which arrives from JSON as a String.
     */
    public static final int FIRST_TEAM = 1;

    public static final int SECOND_TEAM = 2;

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("match_id")
    private Long matchId;

    @Expose
    @SerializedName("event_type")
    private Integer eventType;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("minute")
    private Integer minute;

    /**
     * A String as the JSON gives it, not one of the int team codes above.
     */
    @Expose
    @SerializedName("event_team")
    private String eventTeam;

    private Integer team;

    @Expose
    @SerializedName("half")
    private String half;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("event_card_reason")
    private String eventCardReason;


    /**
     * Has no annotation either, so it stays false unless setCfr sets it.
     */
    private boolean cfr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMatchId() {
        return matchId;
    }

    public void setMatchId(Long matchId) {
        this.matchId = matchId;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public String getEventTeam() {
        return eventTeam;
    }

    public void setEventTeam(String eventTeam) {
        this.eventTeam = eventTeam;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getEventCardReason() {
        return eventCardReason;
    }

    public void setEventCardReason(String eventCardReason) {
        this.eventCardReason = eventCardReason;
    }

    public Integer getTeam() {
        return team;
    }

    public void setTeam(Integer team) {
        this.team = team;
    }

    public boolean isCfr() {
        return cfr;
    }

    public void setCfr(boolean cfr) {
        this.cfr = cfr;
    }
}
