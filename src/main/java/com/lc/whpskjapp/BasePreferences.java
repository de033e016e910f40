/*
 * Keeps the login session, the last location and a few flags in the private SharedPreferences file
 * "whpskjapp", with one key per value. Each saver writes through apply(), so a read right after it
 * in the same process already sees the new value. Readers fall back to a default when a key is
 * absent: false for the boolean flags and 0 for set_password.
 */
package com.lc.whpskjapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The session and small app settings, kept in one SharedPreferences file. String getters return ""
 * when nothing is saved.
 */
public class BasePreferences {

    /**
     * getSharedPreferences gives back the same underlying object for the same file name within a
     * process, so several instances of this class share one store.
     */
    private final SharedPreferences sp;

    public BasePreferences(Context context) {
        sp = context.getSharedPreferences("whpskjapp", Context.MODE_PRIVATE);
    }

    private String read(String key) {
        return sp.getString(key, "");
    }

    private void save(String key, String value) {
        // apply() updates the in-memory values at once and writes the file in the background,
        // returning no result to the caller.
        sp.edit().putString(key, value).apply();
    }

    public String getToken() { return read("token"); }

    public void saveToken(String token) { save("token", token); }

    public String readShop_id() { return read("shop_id"); }

    public void saveShop_id(String id) { save("shop_id", id); }

    public String readMemberId() { return read("member_id"); }

    public void saveMemberId(String id) { save("member_id", id); }

    public void saveNickname(String nickname) { save("nickname", nickname); }

    public String getPhone() { return read("phone"); }

    public void savePhone(String phone) { save("phone", phone); }

    public void saveOpenId(String openId) { save("open_id", openId); }

    public void saveSuperiorId(String id) { save("superior_id", id); }

    /**
     * Stored as an int, not a string, so readSetPassword gives 0 when it was never saved.
     */
    public void saveSetPassword(int set) { sp.edit().putInt("set_password", set).apply(); }

    public int readSetPassword() { return sp.getInt("set_password", 0); }

    /** The account type that picks the home screen after login (IntentByLoginType). */
    public String readTypeId() { return read("type_id"); }

    public String readContact() { return read("contact"); }

    public String readLat() { return read("lat"); }

    public void saveLat(String lat) { save("lat", lat); }

    public String readLng() { return read("lng"); }

    public void saveLng(String lng) { save("lng", lng); }

    public String readCity() { return read("city"); }

    public void saveCity(String city) { save("city", city); }

    public String readCityCode() { return read("city_code"); }

    public void saveCityCode(String code) { save("city_code", code); }

    /**
     * Kept as a single string; whatever list format the callers use is theirs to build and parse.
     */
    public String readHistoryList() { return read("history_list"); }

    public void saveHistoryList(String list) { save("history_list", list); }

    public String readStoreList() { return read("store_list"); }

    public void saveStoreList(String list) { save("store_list", list); }

    public boolean readIsAgreement() { return sp.getBoolean("is_agreement", false); }

    public void saveIsAgreement(boolean agree) { sp.edit().putBoolean("is_agreement", agree).apply(); }

    public boolean readIsLocation() { return sp.getBoolean("is_location", false); }

    public void saveIsLocation(boolean location) { sp.edit().putBoolean("is_location", location).apply(); }

    /**
     * MainNavigationActivity sets this to true when the location permission is refused and back to
     * false when it is granted.
     */
    public boolean isRefuseLocation() { return sp.getBoolean("refuse_location", false); }

    public void saveRefuseLocation(boolean refuse) { sp.edit().putBoolean("refuse_location", refuse).apply(); }
}
