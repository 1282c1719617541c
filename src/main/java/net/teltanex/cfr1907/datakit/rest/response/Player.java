/*
 * Maps one squad or staff member from the team JSON and adds two fields that code fills in, a
 * header flag and a group rank, so the same class can serve as a list row. Besides those two, only
 * the position and the social link can be rewritten after parsing. Every field is a Long, String,
 * Integer or boolean, so a whole list can be written out as one extra.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member of a team's squad or staff. Serializable, since the list travels as an intent extra.
 */
public class Player implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The role, e.g. "Portar" or "Antrenor Principal"; the team list groups players by it.
     */
    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("preferred_position")
    private String preferredPosition;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("avatar_small")
    private String avatarSmall;

    /**
     * Kept as raw text: as a String rather than a Date it is not parsed with the network module's
     * date pattern, so whatever format the server sends passes through unchanged.
     */
    @Expose
    @SerializedName("birth_date")
    private String birthDate;

    @Expose
    @SerializedName("place_of_birth")
    private String placeOfBirth;

    @Expose
    @SerializedName("debut_club")
    private String debutClub;

    @Expose
    @SerializedName("prev_club")
    private String prevClub;

    /**
     * Height and weight arrive as text too; nothing here turns them into numbers or units.
     */
    @Expose
    @SerializedName("height")
    private String height;

    @Expose
    @SerializedName("weight")
    private String weight;

    @Expose
    @SerializedName("civil_status")
    private String civilStatus;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("social_account_link")
    private String socialAccountLink;

    /**
     * True for a position header row, which is set only in code.
     */
    private boolean header;

    /**
     * Rank of the position group, set only in code.
     */
    private Integer sorting;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Replaces the role read from JSON, and the team list's grouping then uses whatever value was
     * set here.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    public String getPreferredPosition() {
        return preferredPosition;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarSmall() {
        return avatarSmall;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getDebutClub() {
        return debutClub;
    }

    public String getPrevClub() {
        return prevClub;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getCivilStatus() {
        return civilStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getSocialAccountLink() {
        return socialAccountLink;
    }

    public void setSocialAccountLink(String socialAccountLink) {
        this.socialAccountLink = socialAccountLink;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public Integer getSorting() {
        return sorting;
    }

    /**
     * sorting is an Integer, so a player never given a rank reads back null rather than 0.
     */
    public void setSorting(Integer sorting) {
        this.sorting = sorting;
    }
}
