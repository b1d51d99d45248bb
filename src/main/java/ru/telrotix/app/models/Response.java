/*
 * Wraps a status flag and a typed result of type T, exposed only through getters.
 */
package ru.telrotix.app.models;

public class Response<T> {
    private boolean status;

    private T result;

    public T getResult() {
        return result;
    }

    public boolean getStatus() {
        return status;
    }
}
