/*
 * Read-only holder for an int image, a title and a subtitle, all set in the constructor and
 * exposed only through getters.
 */
package ru.telrotix.app.models;

public class CarouselItem {

    private int image;
    private String title;
    private String subtitle;

    public CarouselItem(int image, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
