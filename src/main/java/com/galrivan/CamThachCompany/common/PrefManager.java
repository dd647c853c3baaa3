/*
 * Reads and writes the user id, session key and device registration id in one private preferences
 * file; every instance opens the same file, so a value saved through one is seen by all.
 */
package com.galrivan.CamThachCompany.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's id and session key, and the device token, kept in shared preferences.
 */
public class PrefManager {
    private static final String PREF_NAME = "CamThachCompany";
    private static final String TOKEN_KEY = "token_key";
    private static final String USER_ID = "userId";
    private static final String REG_ID = "regId";

    private SharedPreferences pref;

    public PrefManager(Context context) {
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setToken_key(String tokenKey) {
        // apply writes to disk in the background, but reads return the new value at once.
        pref.edit().putString(TOKEN_KEY, tokenKey).apply();
    }

    public String getToken_key() {
        return pref.getString(TOKEN_KEY, "");
    }

    public void setUserId(int userId) {
        pref.edit().putInt(USER_ID, userId).apply();
    }

    public int userId() {
        // 0 is returned when no id has been saved.
        return pref.getInt(USER_ID, 0);
    }

    public String getRegId() {
        return pref.getString(REG_ID, "");
    }
}
