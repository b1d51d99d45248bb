/*
 * Age filter type; the id constructor sets only the inherited id.
 */
package ru.telrotix.app.models;

public class Age extends Filter {

    public static final String TABLE_NAME = "age";

    public Age() {
    }

    public Age(int id) {
        setId(id);
    }
}
