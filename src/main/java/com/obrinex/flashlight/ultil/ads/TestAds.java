/*
 * Registers this device as an AdMob test device. It hashes the ANDROID_ID setting with MD5 and
 * passes the uppercase hex digest to MobileAds as the only test device id. A single eagerly
 * created instance keeps the last digest so getGoogleDeviceId can return it.
 */
package com.obrinex.flashlight.ultil.ads;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class TestAds {
    private static final TestAds ourInstance = new TestAds();
    private String googleDeviceId = "";

    private String MD5(String md5) {
        try {
            MessageDigest messageDigest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform's default charset.
            byte[] digestMd5 = messageDigest.digest(md5.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digestMd5) {
                // OR-ing in 0x100 forces three hex digits, and the substring keeps the last two,
                // which pads each byte to a leading zero. For example, 0x0A becomes 0x10A, then
                // "10a", then "0a".
                stringBuilder.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));

            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // This empty result is reached only when MD5 is unavailable.
        return "";
    }

    public static TestAds getInstance() {
        return ourInstance;
    }

    public void generateDeviceId(Context context) {
        String token = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Uppercasing turns the lowercase hex built by MD5 into its uppercase form.
        googleDeviceId = MD5(token).toUpperCase();
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(googleDeviceId))
                        .build();
        // Replaces the global MobileAds request configuration, so it should run before ads are
        // requested.
        MobileAds.setRequestConfiguration(configuration);
    }

    public String getGoogleDeviceId() {
        // Holds its initial empty value until generateDeviceId has run.
        return googleDeviceId;
    }
}
