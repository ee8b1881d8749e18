/*
 * Holds one permission row (an int icon, a name and a state string) that is read-only after
 * construction; the no-argument constructor leaves the strings null and icon 0.
 */
package com.evsavia.flashlight.model;

public class PermissionItem {
    private String name;
    private String state;
    private int icon;

    public PermissionItem(int icon, String name, String state) {
        this.icon = icon;
        this.name = name;
        this.state = state;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public PermissionItem() {}
}
