package com.sydalio.android;

/**
 * A branch of the project: its id, its display name and the app it belongs to.
 */
public class Branch {
    public final String id;
    public final String name;
    public final String appId;

    public Branch(String id, String name, String appId) {
        this.id = id;
        this.name = name;
        this.appId = appId;
    }

    @Override
    public final String toString() {
        return "Branch: id = " + id + "; name = " + name + "; appId = " + appId + ";";
    }
}
