/*
 * Category filter type; the id constructor sets only the inherited id.
 */
package ru.telrotix.app.models;

public class Category extends Filter {

    public static final String TABLE_NAME = "category";

    public Category() {
    }

    public Category(int id) {
        setId(id);
    }
}
