/*
 * Holds the result of one feed load: age and category filters, recipes, banners, and likes and
 * comments as lists of string-keyed maps. There are no setters, so the fields are filled from
 * outside. Each getter returns its list as held, which may be null.
 */
package ru.telrotix.app.models;

import java.util.List;
import java.util.Map;

public class Feed {
    List<Age> ages;
    List<Category> categories;
    List<Receipt> recipes;
    List<Map<String, String>> likes;
    List<Map<String, String>> comments;
    List<Advertise> banners;

    public List<Age> getAges() {
        return ages;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public List<Receipt> getRecipes() {
        return recipes;
    }

    public List<Map<String, String>> getLikes() {
        return likes;
    }

    public List<Map<String, String>> getComments() {
        return comments;
    }

    public List<Advertise> getBanners() {
        return banners;
    }

}
