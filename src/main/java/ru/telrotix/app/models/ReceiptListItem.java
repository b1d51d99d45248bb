/*
 * Empty common supertype that lets recipes and banners share one list element type.
 */
package ru.telrotix.app.models;

public abstract class ReceiptListItem {
}
