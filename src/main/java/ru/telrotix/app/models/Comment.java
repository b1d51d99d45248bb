/*
 * Holds one comment of a receipt for the app's screens. It is either filled through the setters or
 * copied from the shared comment model by the second constructor. Level and path come straight
 * from the shared model's tree level and path. getFullUserImageUrl builds an image address from
 * the stored userImage.
 */
package ru.telrotix.app.models;

public class Comment {

    private int id;
    private int receiptId;
    private String text;
    private int userId;
    private String userName;
    private String userImage;
    private String parentUserName;
    private String date;
    private int level;
    private String path;

    public Comment() {
    }

    /**
     * Each Long id is cast to int, which keeps only the low 32 bits, so an id of 4294967297
     * becomes 1. parentUserName takes the shared parent, the one value there that may be null.
     */
    public Comment(ru.telrotix.shared.model.Comment comment) {
        id = (int) comment.getId();
        receiptId = (int) comment.getRecipeId();
        text = comment.getText();
        userId = (int) comment.getCreatedById();
        userName = comment.getCreatedByName();
        userImage = comment.getCreatedByAvatar();
        parentUserName = comment.getParent();
        date = comment.getCreatedAt();
        level = comment.getTreeLevel();
        path = comment.getPath();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getParentUserName() {
        return parentUserName;
    }

    public void setParentUserName(String parentUserName) {
        this.parentUserName = parentUserName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFullUserImageUrl() {
        // Plain concatenation onto a fixed uploads base. A null userImage ends the address in the
        // text null.
        return "https://kitchen-app.example/uploads/" + userImage;
    }
}
