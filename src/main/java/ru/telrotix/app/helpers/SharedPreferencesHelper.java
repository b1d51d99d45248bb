package ru.telrotix.app.helpers;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesHelper {

    /**
     * Stores a copy: a set read from the preferences and changed in place isn't written again
     */
    public static void putStringSet(SharedPreferences sharedPreferences, String key, Set<String> values) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key, new HashSet<>(values));
        editor.apply();
    }
}
