/*
 * Typed static accessors over the Hawk key-value store for settings, counters, timestamps,
 * purchase product ids, and paywall texts and colors. Each getter passes Hawk a default that it
 * returns when the key was never stored. Each setter overwrites the value under the same key, so a
 * getter and its setter must share one key string. Some keys live in private static fields
 * declared below the methods that use them; this works because static fields are set when the
 * class initializes, before any method runs.
 */
package com.evsavia.flashlight.model;

import android.content.Context;

import com.evsavia.flashlight.utils.ads.RemoteAds;
import com.obrinex.flashlight.R;
import com.obrinex.flashlight.ui.iap.IapItem;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HawkHelper {


    /**
     * Returns true until something stores false.
     */
    public static Boolean getFirstTimeRequestApp() {
        return Hawk.get("FIRST_TIME_REQUEST_APP_LIST", true);
    }

    public static void setFirstTimeRequestApp(Boolean state) {
        Hawk.put("FIRST_TIME_REQUEST_APP_LIST", state);
    }

    public static boolean getMuteEnable() {
        return Hawk.get("MUTE_ENABLE", true);
    }

    public static void setMuteEnable(boolean state) {
        Hawk.put("MUTE_ENABLE", state);
    }

    private static String CROSS_VALUE = "CROSS_VALUE";
    private static String IS_RECEIVED_CROSS_VALUE = "IS_RECEIVED_CROSS_VALUE";

    private static String COUNT_OPEN_APP_NEW = "COUNT_OPEN_APP_NEW";

    public static int getCountOpenAppNew() {
        return Hawk.get(COUNT_OPEN_APP_NEW, 0);
    }

    public static void setCountOpenAppNew(int count) {
        Hawk.put(COUNT_OPEN_APP_NEW, count);
    }

    private static String COUNT_TURN_OFF_FLASH = "COUNT_TURN_OFF_FLASH";

    public static int getCountTurnOffFlash() {
        return Hawk.get(COUNT_TURN_OFF_FLASH, 0);
    }

    public static void setCountTurnOffFlash(int count) {
        Hawk.put(COUNT_TURN_OFF_FLASH, count);
    }

    public static boolean isReceivedCrossValue() {
        return Hawk.get(IS_RECEIVED_CROSS_VALUE, false);

    }

    /**
     * Returns the success flag from Hawk.put, unlike the setters above it that discard it.
     */
    public static boolean setReceivedCrossValue(boolean state) {
        return Hawk.put(IS_RECEIVED_CROSS_VALUE, state);

    }

    /**
     * The three default products are built on every call but returned only when no list is stored;
     * a stored list replaces them whole and is not merged. IapItem here is the ui.iap class from
     * the import, which shadows the model IapItem in this package.
     */
    public static ArrayList<IapItem> getIapItem() {
        ArrayList<IapItem> iapItems = new ArrayList<>();
        iapItems.add(new IapItem("weekly399_1st_saleoff", "sub", "weekly"));
        iapItems.add(new IapItem("monthly_decoy", "sub", "monthly"));
        iapItems.add(new IapItem("lifetime", "inapp", "lifetime"));
        return Hawk.get("IapItem", iapItems);

    }

    public static boolean setIapItem(ArrayList<IapItem> iapItems) {
        return Hawk.put("IapItem", iapItems);
    }


    /**
     * The default is a JSON-style array string of two hex colors, returned as text and not parsed
     * here.
     */
    public static String getButtonColor() {
        return Hawk.get("ButtonColor", "[\"#159DFF\", \"#0066FF\"]");
    }

    public static void setButtonColor(String date) {
        Hawk.put("ButtonColor", date);
    }

    public static String getTextColorPriceSelected() {
        return Hawk.get("TextColorPriceSelected", "#0058A8");
    }

    public static void setTextColorPriceSelected(String date) {
        Hawk.put("TextColorPriceSelected", date);
    }


    public static String getTextColorPriceNoneSelected() {
        return Hawk.get("TextColorPriceNoneSelected", "#272D3E");
    }

    public static void setTextColorPriceNoneSelected(String date) {
        Hawk.put("TextColorPriceNoneSelected", date);
    }


    public static String getProductIdWeek() {
        return Hawk.get("ProductIdWeek", "weekly399_1st_saleoff");
    }

    public static void setProductIdWeek(String date) {
        Hawk.put("ProductIdWeek", date);
    }

    public static String getProductIdMonth() {
        return Hawk.get("ProductIdMonth", "monthly_decoy");
    }

    public static void setProductIdMonth(String date) {
        Hawk.put("ProductIdMonth", date);
    }

    public static String getProductIdYear() {
        return Hawk.get("ProductIdYear", "");
    }

    public static void setProductIdYear(String date) {
        Hawk.put("ProductIdYear", date);
    }

    public static String getProductIdLifetime() {
        return Hawk.get("ProductIdLifetime", "lifetime");
    }

    public static void setProductIdLifetime(String date) {
        Hawk.put("ProductIdLifetime", date);
    }

    /**
     * The default holds three strings, the first two from the same resource; all three are read
     * from the context on every call, even when a stored value wins.
     */
    public static String[] getTextCTAWeekly(Context context) {
        return Hawk.get("TextCTAWeekly", new String[]{context.getString(R.string.try_first_week_with), context.getString(R.string.try_first_week_with), context.getString(R.string.unlock_feature)});
    }

    public static void setTextCTAWeekly(String[] date) {
        Hawk.put("TextCTAWeekly", date);
    }

    public static String getTextCTALifetime(Context context) {
        return Hawk.get("TextCTALifetime", context.getString(R.string.unlock_feature));
    }

    public static void setTextCTALifetime(String date) {
        Hawk.put("TextCTALifetime", date);
    }

    /**
     * Unlike the weekly text, the monthly default is a single string: Arrays.toString joins the
     * three texts, so "A", "A", "B" give "[A, A, B]". A stored value keeps whatever format was
     * passed to the setter.
     */
    public static String getTextCTAMonthly(Context context) {

        return Hawk.get("TextCTAMonthly", Arrays.toString(new String[]{context.getString(R.string.try_first_week_with), context.getString(R.string.try_first_week_with), context.getString(R.string.unlock_feature)}));
    }

    public static void setTextCTAMonthly(String date) {
        Hawk.put("TextCTAMonthly", date);
    }


    public static Boolean getPermissionSetting() {
        return Hawk.get(PERMISSION_SETTING, false);
    }

    public static void setPermissionSetting(Boolean state) {
        Hawk.put(PERMISSION_SETTING, state);
    }

    private static String PERMISSION_SETTING = "PERMISSION_SETTING";

    public static Boolean getStateFlashPhone() {
        return Hawk.get(STATE_FLASH_PHONE, false);
    }

    public static void setStateFlashPhone(Boolean state) {
        Hawk.put(STATE_FLASH_PHONE, state);
    }

    private static String STATE_FLASH_PHONE = "STATE_FLASH_PHONE";

    public static Boolean getStateFlashNoti() {
        return Hawk.get(STATE_FLASH_NOTI, false);
    }

    public static void setStateFlashNoti(Boolean state) {
        Hawk.put(STATE_FLASH_NOTI, state);
    }

    private static String STATE_FLASH_NOTI = "STATE_FLASH_NOTI";


    public static int getBatteryLevel() {
        return Hawk.get("BATTERY_LEVEL", 4);
    }

    public static void setBatteryLevel(int battery) {
        Hawk.put("BATTERY_LEVEL", battery);
    }

    public static long getWaitTime() {
        return Hawk.get(WAIT_TIME, 6000L);
    }

    public static void setWaitTime(Long time) {
        Hawk.put(WAIT_TIME, time);
    }

    private static String WAIT_TIME = "WAIT_TIME";

    /**
     * With nothing stored, the default is the current time, computed on each call and not saved,
     * so repeated calls give a moving value until setOldTime stores one.
     */
    public static long getOldTime() {
        return Hawk.get(OLD_TIME, Calendar.getInstance().getTimeInMillis());
    }

    public static void setOldTime(long oldTime) {
        Hawk.put(OLD_TIME, oldTime);
    }

    private static String OLD_TIME = "OLD_TIME";

    public static boolean isFirstShowBelriTec() {
        return Hawk.get(FIRST_SHOW_FLASH_ALERT, false);
    }

    public static void setFirstShowBelriTec(boolean state) {
        Hawk.put(FIRST_SHOW_FLASH_ALERT, state);
    }

    private static String FIRST_SHOW_FLASH_ALERT = "FIRST_SHOW_FLASH_ALERT";

    public static boolean getDoNotFlashEnable() {
        return Hawk.get("DO_NOT_FLASH_ENABLE", false);
    }

    public static void setDoNotFlashEnable(boolean state) {
        Hawk.put("DO_NOT_FLASH_ENABLE", state);
    }

    public static boolean getSoundEnable() {
        return Hawk.get("SOUND_ENABLE", true);
    }

    public static void setSoundEnable(boolean state) {
        Hawk.put("SOUND_ENABLE", state);
    }

    /**
     * The default is a new empty StringBuilder on each call; changes to it are kept only if it is
     * passed back to setSavedAppList.
     */
    public static StringBuilder getSavedAppList() {
        return Hawk.get("SAVE_LIST_APP", new StringBuilder(""));
    }

    public static void setSavedAppList(StringBuilder appList) {
        Hawk.put("SAVE_LIST_APP", appList);
    }

    public static boolean getVibrateEnable() {
        return Hawk.get("VIBRATE_ENABLE", true);
    }

    public static void setVibrateEnable(boolean state) {
        Hawk.put("VIBRATE_ENABLE", state);
    }

    private static String COUNT_SHOW_CROSS = "COUNT_SHOW_CROSS";
    private static String COUNT_TURN_OFF_SHOW_IAP = "COUNT_TURN_OFF_SHOW_IAP";
    public static int getCountTurnOffIap() {
        return Hawk.get(COUNT_TURN_OFF_SHOW_IAP, 0);
    }

    public static int  getCountShowCross() {
        return Hawk.get(COUNT_SHOW_CROSS, 0);
    }
    /**
     * The count is stored as an int, so a long outside the int range wraps; for example,
     * 2147483648L is stored as -2147483648.
     */
    public static void setCountTurnOffIap(long count) {
        Hawk.put(COUNT_TURN_OFF_SHOW_IAP, (int) count);
    }

    /**
     * Returns the success flag from Hawk.put.
     */
    public static boolean setCountShowCross(int count) {
      return  Hawk.put(COUNT_SHOW_CROSS, count);
    }

    /**
     * The remote ad slots ("PrioritizeAds") the older splash stores under LIST_ADS_REMOTE; empty
     * until something stores them.
     */
    public static List<RemoteAds> getRemoteAds() {
        return Hawk.get("LIST_ADS_REMOTE", new ArrayList<>());
    }


}
