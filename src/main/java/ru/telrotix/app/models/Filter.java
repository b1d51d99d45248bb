/*
 * Abstract base holding an id, name, image and date, with a getter and setter for each. Equality
 * and hash code use the id alone and require the same concrete class. Two instances of one
 * subclass with id 3 are equal even with different names, while instances of two different
 * subclasses never are.
 */
package ru.telrotix.app.models;

public abstract class Filter {

    private int id;
    private String name;
    private String image;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFullImageUrl() {
        return "https://kitchen-app.example/uploads/" + image + ".png";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Filter filter = (Filter) o;

        return id == filter.id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
