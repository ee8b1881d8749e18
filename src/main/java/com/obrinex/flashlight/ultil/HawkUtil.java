/*
 * Reads and writes app settings through the Hawk key-value store, giving each read a default for
 * when its key is unset. The product-list getters build their defaults on every call. The two
 * id-list getters also append required ids to the list they got back. Only setPaid writes a value
 * back.
 */
package com.obrinex.flashlight.ultil;

import com.obrinex.flashlight.ui.iap.IapItem;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;

public class HawkUtil {

    public static int getOpenAppCount() {
        return Hawk.get("COUNT_OPEN_APP", 0);
    }

    public static long getPaywallScript() {
        return (long) Hawk.get("PaywallScript", 1L);
    }

    public static long getCountShowCollapse() {
        return (long) Hawk.get("CountShowCollapse", 1L);
    }

    public static ArrayList<IapItem> getIapItems() {
        ArrayList<IapItem> iapItems = new ArrayList<>();
        iapItems.add(new IapItem("weekly399_1st_saleoff", "sub", "weekly"));
        iapItems.add(new IapItem("monthly_decoy", "sub", "monthly"));
        iapItems.add(new IapItem("lifetime", "inapp", "lifetime"));
        iapItems.add(new IapItem("lifetime_special", "inapp", "lifetime_special"));
        // The four-item default list is returned only when the IapItem key has never been stored.
        return Hawk.get("IapItem", iapItems);
    }

    public static ArrayList<IapItem> getSplashItems() {
        ArrayList<IapItem> ItemSplash = new ArrayList<>();
        ItemSplash.add(new IapItem("weekly399", "sub", "weekly"));
        ItemSplash.add(new IapItem("yearly_1499", "sub", "yearly"));
        return Hawk.get("ItemSplash", ItemSplash);
    }

    public static ArrayList getInAppProductIds() {
        ArrayList defaultIds = new ArrayList();
        defaultIds.add("lifetime");
        defaultIds.add("lifetime_special");
        // The stored list replaces the defaults entirely when it is present. The ids added below
        // go into the returned list and are not written back with put.
        ArrayList productIds = (ArrayList) Hawk.get("LIST_PRODUCT_IN_APP", defaultIds);
        // For example, with nothing stored, the two defaults plus these two additions give four
        // ids. An id that is already present is never added twice.
        if (!productIds.contains("lifetime_holiday_749")) {
            productIds.add("lifetime_holiday_749");
        }
        if (!productIds.contains("lifetime_1499")) {
            productIds.add("lifetime_1499");
        }
        return productIds;
    }

    public static ArrayList getSubProductIds() {
        ArrayList defaultIds = new ArrayList();
        defaultIds.add("weekly399_1st_saleoff");
        defaultIds.add("monthly_decoy");
        ArrayList productIds = (ArrayList) Hawk.get("LIST_PRODUCT_SUB", defaultIds);
        String[] requiredIds = {"yearly_holiday_749", "yearly_holiday_1049", "yearly_1499", "yearly_699", "yearly_999", "weekly", "weekly3days_freetrial"};
        // The bound of 7 matches the length of requiredIds. With nothing stored, the result has 2
        // defaults plus 7, giving 9 ids.
        for (int i = 0; i < 7; i++) {
            String id = requiredIds[i];
            if (!productIds.contains(id)) {
                productIds.add(id);
            }
        }
        return productIds;
    }

    public static int getBrightness() {
        // A result of -1 means no brightness has been saved.
        return Hawk.get("BRIGHTNESS", -1);
    }

    public static boolean isAutomaticFlash() {
        return Hawk.get("STATE_AUTOMATIC_FLASH", true);
    }

    /** A remote-config flag Splash copied into Hawk under its own key (false until copied). */
    public static boolean getBooleanRemote(String key) {
        return Hawk.get(key, false);
    }

    public static boolean isPaid() {
        return Hawk.get("PAID", false);
    }

    public static void setPaid(boolean isPaid) {
        Hawk.put("PAID", isPaid);
    }

    public static boolean isSoundOn() {
        return Hawk.get("STATE_SOUND", true);
    }

    public static long getOldTime() {
        // When OLD_TIME is unset, the default is the current time, so the result can change from
        // one call to the next.
        return Hawk.get("OLD_TIME", Calendar.getInstance().getTimeInMillis());
    }
}
