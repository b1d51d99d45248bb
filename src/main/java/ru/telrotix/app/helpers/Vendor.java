/*
 * Stores the app can ship through; GOOGLE is the only value.
 */
package ru.telrotix.app.helpers;

public enum Vendor {
    GOOGLE
}
