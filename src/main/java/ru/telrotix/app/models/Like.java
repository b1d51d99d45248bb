/*
 * Holds an id paired with a boolean value, both as package-visible fields.
 */
package ru.telrotix.app.models;

public class Like {
    int id;

    boolean lval;
}
