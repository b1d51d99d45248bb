/*
 * Contract for analytics events with optional Bundle properties and for plain debug messages.
 */
package ru.telrotix.app.managers;

import android.os.Bundle;

public interface LoggingManager {
    void info(String name);

    void info(String name, Bundle properties);

    void debug(String message);

    Bundle propertiesOf(String key, String value);
}
