/*
 * Wraps one private SharedPreferences file with typed properties for ad, sound and favourites
 * settings, plus per-permission "never show again" flags. Boolean properties read the store on
 * each access and write asynchronously through apply. Favourite card ids are stored as one
 * comma-joined string, parsed once at construction into a cached list. The setter writes the
 * string and replaces the cache, so every change must go through the setter for the two to agree.
 * Change listeners can be registered on the underlying store.
 */
package com.pelsalor.cardkeeper.app

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    /**
     * A stored "3,7,12" becomes [3, 7, 12]. The empty case is handled separately because splitting
     * "" gives [""], and toInt would throw on it.
     */
    var favoriteIds: List<Int> = if (getString(KEY_FAVORITE_CARDS).isEmpty()) {
        emptyList()
    } else {
        getString(KEY_FAVORITE_CARDS).split(SEPARATOR).map { it.toInt() }
    }
        set(value) {
            // For example, [3, 7] is stored as "3,7".
            putString(KEY_FAVORITE_CARDS, if (value.isEmpty()) "" else value.joinToString(SEPARATOR) { it.toString() })
            // need to explicitly set the backing field :(
            field = value
        }

    /**
     * This defaults to false, so ads show until it is set.
     */
    var areAdsOff: Boolean
        get() = getBoolean(ARE_ADS_OFF)
        set(value) = putBoolean(ARE_ADS_OFF, value)

    /**
     * This defaults to true when never written, so consent is assumed until it is explicitly set
     * false.
     */
    var adsConsentGiven: Boolean
        get() = getBoolean(KEY_ADS_CONSENTED, true)
        set(value) = putBoolean(KEY_ADS_CONSENTED, value)

    /**
     * Sounds default to on.
     */
    var areSoundsOn: Boolean
        get() = getBoolean(ARE_SOUNDS_ON, true)
        set(value) = putBoolean(ARE_SOUNDS_ON, value)

    private fun putBoolean(key: String, bool: Boolean) =
        prefs.edit().putBoolean(key, bool).apply()

    private fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defValue)

    private fun putLong(key: String, longVal: Long) =
        prefs.edit().putLong(key, longVal).apply()

    private fun getLong(key: String, defValue: Long = 0L): Long =
        prefs.getLong(key, defValue)

    private fun putFloat(key: String, value: Float) = prefs.edit().putFloat(key, value).apply()

    private fun getFloat(key: String, defValue: Float = 0f) = prefs.getFloat(key, defValue)

    private fun getInt(key: String, defValue: Int = 0) = prefs.getInt(key, defValue)

    private fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    /**
     * A stored null is also mapped to "", so callers never see null.
     */
    private fun getString(key: String, defValue: String = ""): String =
        prefs.getString(key, defValue) ?: ""

    private fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * The key is the prefix plus the permission string, giving one flag per permission.
     */
    fun setIsPermissionDeniedForever(permission: String, value: Boolean) {
        putBoolean("$KEY_NEVER_SHOW_AGAIN$permission", value)
    }

    fun isPermissionDeniedForever(permission: String) =
        getBoolean("$KEY_NEVER_SHOW_AGAIN$permission")

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Each branch builds a new list and reassigns it so the setter persists it. Removing an
     * existing id returns true, and adding returns true only while fewer than 9 ids are stored.
     * The result is false only when the id is absent and 9 favourites already exist.
     */
    fun toggleFavorite(cardId: Int): Boolean {
        var added = false
        if (favoriteIds.contains(cardId)) {
            favoriteIds = favoriteIds.toMutableList().also {
                it.remove(cardId)
            }
            added = true
        } else if (favoriteIds.size < MAX_FAVORITES) {
            favoriteIds = favoriteIds.toMutableList().also {
                it.add(cardId)
            }
            added = true
        }
        return added
    }

    /**
     * Nothing is written when the id is not present.
     */
    fun removeFromFavorites(cardId: Int) {
        if (favoriteIds.contains(cardId)) {
            favoriteIds = favoriteIds.toMutableList().also {
                it.remove(cardId)
            }
        }
    }

    companion object {
        private const val PREFS_FILENAME = "shared_prefs"

        const val KEY_FAVORITE_CARDS = "favorite_cards"
        const val KEY_AGE = "age"
        const val KEY_DESIRED_WEIGHT = "desired_weight"
        const val KEY_HEIGHT = "height"
        const val KEY_START_WEIGHT = "start_weight"
        const val KEY_WEIGHT = "weight"
        private const val KEY_ACTIVITY_LEVEL = "activity_level"
        private const val KEY_AUTO_CAL = "auto_cal"
        private const val KEY_AUTO_WATER = "auto_water"
        private const val KEY_MANUAL_WATER_VALUE = "manual_water"
        private const val KEY_IS_FIRST_LAUNCH = "KEY_IS_FIRST_LAUNCH"
        private const val KEY_NOTIFICATIONS_ON = "KEY_NOTIFICATIONS_ON"
        private const val KEY_NOTIFICATIONS_HOUR = "KEY_NOTIFICATIONS_HOUR"
        private const val KEY_NOTIFICATIONS_MINUTE = "KEY_NOTIFICATIONS_MINUTE"
        private const val KEY_NEVER_SHOW_AGAIN = "never_show_again_"
        private const val ALARM_ENABLED = "ALARM_ENABLED_"
        private const val ALARM_TIME = "ALARM_TIME_"
        private const val ARE_ADS_OFF = "ads_off"
        private const val KEY_ADS_CONSENTED = "ads_consent_given"
        private const val ARE_SOUNDS_ON = "sounds_on"
        private const val ARE_INFINITE_LIVES_BOUGHT = "infinite_lives_on"
        /**
         * The separator must match between the favoriteIds initializer's split and the setter's
         * join.
         */
        private const val SEPARATOR = ","
        private const val MAX_FAVORITES = 9

        const val NOTIFICATIONS_DEFAULT_HOUR = 10
    }
}
