/*
 * Plain data holder describing one ad slot. The Gson names map snake_case JSON keys onto these
 * fields, and the no-argument constructor lets Gson create instances before filling them.
 */
package com.evsavia.flashlight.utils.ads;

import com.google.gson.annotations.SerializedName;

public class RemoteAds {
    /**
     * The fields are public and are also exposed through getters and setters, so both paths read
     * and write the same values.
     */
    @SerializedName("screen")
    public String screen;

    @SerializedName("screen_id")
    public String screenId;

    @SerializedName("type_ads")
    public String typeAds;

    @SerializedName("id_ads")
    public String idAds;

    /**
     * If priority_ads is missing from the JSON, this stays at the int default of 0.
     */
    @SerializedName("priority_ads")
    public int priorityAds;

    public RemoteAds(String screen, String screenId, String typeAds, String idAds, int priorityAds) {
        this.screen = screen;
        this.screenId = screenId;
        this.typeAds = typeAds;
        this.idAds = idAds;
        this.priorityAds = priorityAds;
    }

    public RemoteAds() {
    }

    public String getIdAds() {
        return idAds;
    }

    public int getPriorityAds() {
        return priorityAds;
    }

    public String getScreen() {
        return screen;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getTypeAds() {
        return typeAds;
    }

    public void setIdAds(String idAds) {
        this.idAds = idAds;
    }

    public void setPriorityAds(int priorityAds) {
        this.priorityAds = priorityAds;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setTypeAds(String typeAds) {
        this.typeAds = typeAds;
    }
}
