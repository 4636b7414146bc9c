/*
 * Caches one string preference. The first getValue reads it from the storage's SharedPreferences
 * and later reads return the cached copy. setValue writes through apply and updates the cache at
 * once.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Checks;

public final class StoredString {
    public String value;
    public final String key;
    public boolean loaded;
    public final AppStorage storage;

    public StoredString(AppStorage preferenceHelper, String key) {
        this.storage = preferenceHelper;

        Checks.checkNotEmpty(key);

        this.key = key;
    }

    public final String getValue() {
        if (!this.loaded) {
            this.loaded = true;
            // An absent key gives null; loaded stays true, so a missing value is not read again.
            this.value = this.storage.getPreferences().getString(this.key, null);
        }

        return this.value;
    }

    public final void setValue(String value) {
        SharedPreferences.Editor editor = this.storage.getPreferences().edit();
        editor.putString(this.key, value);
        editor.apply();
        this.value = value;
    }
}
