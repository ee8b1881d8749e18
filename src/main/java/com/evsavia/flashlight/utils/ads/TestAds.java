/*
 * Registers this device as an ad test device. generateDeviceId hashes the Android ID with MD5,
 * upper-cases the hex, and passes it to MobileAds as the only test device id. The hash is kept for
 * getGoogleDeviceId. A single shared instance is created eagerly.
 */
package com.evsavia.flashlight.utils.ads;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class TestAds {
    private static final TestAds instance = new TestAds();
    private String googleDeviceId = "";

    public static TestAds getInstance() {
        return instance;
    }

    public void generateDeviceId(Context context) {
        googleDeviceId = MD5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
        List<String> testDeviceIds = Arrays.asList(googleDeviceId);
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);
    }

    private String MD5(String md5) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] array = md.digest(md5.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                // OR-ing with 0x100 forces a three-digit hex string, and dropping the first digit
                // leaves two zero-padded digits per byte; for example, byte 0x0A becomes 0x10A,
                // then "10a", then "0a".
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        return "";
    }

    public String getGoogleDeviceId() {
        return googleDeviceId;
    }
}
