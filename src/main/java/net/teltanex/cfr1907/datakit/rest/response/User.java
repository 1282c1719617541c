/*
 * Maps the logged in user's name, email, birth date and gender, each as text; any key missing from
 * the body reads back null.
 */
package net.teltanex.cfr1907.datakit.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged in user's profile.
 */
public class User {

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Stored as a String, so the network module's date pattern is not applied and the birthdate
     * text stays exactly as the server sent it.
     */
    @Expose
    @SerializedName("birthdate")
    private String birthDate;

    @Expose
    @SerializedName("gender")
    private String gender;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }
}
