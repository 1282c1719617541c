package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Object representing a match payload.
 */
public class Match {

    /**
     * The Id of the match.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * The name of the first team.
     */
    @Expose
    @SerializedName("team1_name")
    private String team1Name;

    /**
     * The logo url of the first team.
     */
    @Expose
    @SerializedName("team1_logo_small")
    private String team1Logo;

    /**
     * The scored goals by the first team.
     */
    @Expose
    @SerializedName("team1_scored_goals")
    private String team1ScoredGoals;

    /**
     * The name of the second team.
     */
    @Expose
    @SerializedName("team2_name")
    private String team2Name;

    /**
     * The logo url of the second team.
     */
    @Expose
    @SerializedName("team2_logo_small")
    private String team2Logo;

    /**
     * The scored goals by the second team.
     */
    @Expose
    @SerializedName("team2_scored_goals")
    private String team2ScoredGoals;

    /**
     * The start of the match.
     */
    @Expose
    @SerializedName("beginning_at")
    private Date beginningAt;

    /**
     * The league name.
     */
    @Expose
    @SerializedName("league")
    private String league;

    /**
     * The stage name of the match.
     */
    @Expose
    @SerializedName("stage")
    private String stage;

    /**
     * The play status of the match.
     */
    @Expose
    @SerializedName("play_status")
    private Integer playStatus;

    /**
     * An object containing details about the chosen player.
     */
    @Expose
    @SerializedName("voted_player")
    private VotablePlayer votedPlayer;

    /**
     * A list of match events (goals, cards, etc).
     */
    @Expose
    @SerializedName("match_events")
    private List<MatchEvent> matchEvents;

    /**
     * True if this is the next pending match.
     */
    private boolean nextMatch;

    /**
     * The text describing the match suspension.
     */
    @Expose
    @SerializedName("isMatchSuspendedText")
    private String isMatchSuspendedText;

    /**
     * True if the match is suspended.
     */
    @Expose
    @SerializedName("isMatchSuspended")
    private boolean isMatchSuspended;

    /**
     * The season of the match.
     */
    @Expose
    @SerializedName("season")
    private String season;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public void setTeam1Name(String team1Name) {
        this.team1Name = team1Name;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    /**
     * Goals arrive as text, not a number, so callers parse them and must expect null when the key
     * is absent.
     */
    public String getTeam1ScoredGoals() {
        return team1ScoredGoals;
    }

    public void setTeam1ScoredGoals(String team1ScoredGoals) {
        this.team1ScoredGoals = team1ScoredGoals;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public void setTeam2Name(String team2Name) {
        this.team2Name = team2Name;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public String getTeam2ScoredGoals() {
        return team2ScoredGoals;
    }

    public void setTeam2ScoredGoals(String team2ScoredGoals) {
        this.team2ScoredGoals = team2ScoredGoals;
    }

    /**
     * Gson parses this with the date format set on the instance that reads the payload, and it is
     * null if beginning_at is absent.
     */
    public Date getBeginningAt() {
        return beginningAt;
    }

    public void setBeginningAt(Date beginningAt) {
        this.beginningAt = beginningAt;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Null when play_status is missing, and unboxing it into an int would then throw.
     */
    public Integer getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(Integer playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * Null when the payload has no voted_player object.
     */
    public VotablePlayer getVotedPlayer() {
        return votedPlayer;
    }

    public void setVotedPlayer(VotablePlayer votedPlayer) {
        this.votedPlayer = votedPlayer;
    }

    /**
     * Null, not an empty list, when match_events is missing from the payload.
     */
    public List<MatchEvent> getMatchEvents() {
        return matchEvents;
    }

    public void setMatchEvents(List<MatchEvent> matchEvents) {
        this.matchEvents = matchEvents;
    }

    public boolean isNextMatch() {
        return nextMatch;
    }

    public void setNextMatch(boolean nextMatch) {
        this.nextMatch = nextMatch;
    }

    /**
     * Season, the suspension flag and the suspension text have no setters, so only deserialization
     * fills them.
     */
    public String getSeason() {
        return season;
    }

    /**
     * Primitive field, so a missing isMatchSuspended key reads as false.
     */
    public boolean isMatchSuspended() {
        return isMatchSuspended;
    }

    public String getIsMatchSuspendedText() {
        return isMatchSuspendedText;
    }
}
