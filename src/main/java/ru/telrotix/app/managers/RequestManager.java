/*
 * Declares get and post calls by URL, each returning a String result.
 */
package ru.telrotix.app.managers;

public interface RequestManager {

    String get(String url);

    String post(String url, String data);

}
