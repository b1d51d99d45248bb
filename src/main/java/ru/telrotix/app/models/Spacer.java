/*
 * Filter subtype that adds no fields or behavior of its own.
 */
package ru.telrotix.app.models;

public class Spacer extends Filter {
}
