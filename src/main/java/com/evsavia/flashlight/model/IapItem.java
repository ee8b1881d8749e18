/*
 * Mutable holder for one purchasable product, with a product id, a type and a time label, each
 * read and replaced through its getter and setter.
 */
package com.evsavia.flashlight.model;

import androidx.annotation.NonNull;

public class IapItem {
    private String productId;
    private String typeIap;
    private String time;

    /**
     * The second argument is stored as typeIap.
     */
    public IapItem(String productId, String typeSub, String time) {
        this.productId = productId;
        this.typeIap = typeSub;
        this.time = time;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getTime() {
        return this.time;
    }

    public String getTypeIap() {
        return this.typeIap;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeIap(String typeIap) {
        this.typeIap = typeIap;
    }

    @NonNull
    @Override
    public String toString() {
        // Writes productId, typeIap and time, in that order, after an IapItem{ prefix.
        StringBuilder builder = new StringBuilder("IapItem{productId='");
        builder.append(this.productId).append('\'');
        builder.append(", typeIap='").append(this.typeIap).append('\'');
        builder.append(", time='").append(this.time).append('}');
        return builder.toString();
    }
}
