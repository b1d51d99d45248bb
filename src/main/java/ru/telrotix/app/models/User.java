/*
 * App-side copy of a shared-model user: every field is taken once in the constructor and never
 * changed afterwards. Only getters are exposed. userImage is reachable only through
 * getFullUserImageUrl, which appends it to a fixed base without adding an extension.
 */
package ru.telrotix.app.models;

import dev.icerock.moko.resources.desc.StringDesc;

public class User {

    private String name;
    private String username;
    private int userImageId;
    private String userImage;
    private boolean premium;
    private StringDesc premiumUntilDescription;

    public User(ru.telrotix.shared.model.User user) {
        name = user.getName();
        username = user.getUsername();
        userImageId = (int) user.getUserImageId();
        userImage = user.getUserImage();
        premium = user.isPremium();
        premiumUntilDescription = user.premiumUntilDescription();
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public int getUserImageId() {
        return userImageId;
    }

    public boolean isPremium() {
        return premium;
    }

    public StringDesc getPremiumUntilDescription() {
        return premiumUntilDescription;
    }

    public String getFullUserImageUrl() {
        return "https://kitchen-app.example/uploads/" + userImage;
    }
}
