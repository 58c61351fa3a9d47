/*
 * Describes a tip category, built either by Gson from server JSON or from an Android Parcel when
 * passed between components. Gson maps the keys eventTypeId, displayName, imageName and
 * mapImageName onto value, name, icon and mapIcon. writeToParcel and the Parcel constructor must
 * visit the eight fields in the same order. Value, name and icons are fixed after construction,
 * while hint text, chat text and the anonymity switch can be changed through setters.
 */
package com.dorralio.livesafesdk.tip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A 'type' associated with a {@link Tip} that describes it's subject matter.
 */
public final class TipType implements Parcelable {

    /**
     * Gson skips static fields by default and the parcel code never writes them, so these shared
     * ids stay out of serialized data; transient adds nothing on a static field.
     */
    static public final transient long EVENT_TYPE_PANIC_ALARM =             0x3ef;
    static public final transient long EVENT_TYPE_SAFE_WALK =               0x3ea;
    static public final transient long EVENT_TYPE_BROADCAST_CHECK_IN =      0x3ec;
    static public final transient long EVENT_TYPE_BROADCAST_CHECK_IN_DRILL= 0x3ed;

    static public final transient long EVENT_TYPE_CALL_SECURITY =           0x0e;
    static public final transient long EVENT_TYPE_CALL_POLICE =             0x0e;
    static public final transient long EVENT_TYPE_911_CALL =                0x0d;

    static public final transient long EVENT_TYPE_BROADCAST_MESSAGE =       0x14;
    static public final transient long EVENT_TYPE_MESSAGE_POLICE =          0x13;

    @SerializedName("eventTypeId")
    private long value;

    @SerializedName("displayName")
    private String name;

    @SerializedName("imageName")
    private String icon;

    @SerializedName("mapImageName")
    private String mapIcon;

    private String hintText;

    private String chatText;

    private boolean isAnonymousDisabled;

    /**
     * Set to true by the six-argument constructor; the other constructors take it from their
     * input.
     */
    private boolean visible;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the reads in TipType(Parcel); booleans travel as ints, 1 for true
        // and 0 for false.
        dest.writeLong(value);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(mapIcon);
        dest.writeString(hintText);
        dest.writeString(chatText);
        dest.writeInt(isAnonymousDisabled ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
    }

    public TipType(long value, String name, String icon, String mapIcon, String hintText, String chatText) {
        // The six-argument form leaves anonymous tips allowed and the type visible.
        this(value, name, icon, mapIcon, hintText, chatText, false, true);
    }

    public TipType(long value, String name, String icon, String mapIcon, String hintText, String chatText, boolean isAnonymousDisabled, boolean visible) {
        this.value = value;
        this.name = name;
        this.icon = icon;
        this.mapIcon = mapIcon;
        this.hintText = hintText;
        this.chatText = chatText;
        this.isAnonymousDisabled = isAnonymousDisabled;
        this.visible = visible;
    }

    public TipType(Parcel in) {
        this.visible = true; // default, overwritten by the parceled value below
        this.value = in.readLong();
        this.name = in.readString();
        this.icon = in.readString();
        this.mapIcon = in.readString();
        this.hintText = in.readString();
        this.chatText = in.readString();
        // Only 1 reads back as true; any other int becomes false.
        this.isAnonymousDisabled = in.readInt() == 1;
        this.visible = in.readInt() == 1;
    }

    /**
     * Android uses CREATOR to rebuild TipType instances, and arrays of them, from a Parcel.
     */
    public static final Creator<TipType> CREATOR = new Creator<TipType>() {
        @Override
        public TipType createFromParcel(Parcel in) {
            return new TipType(in);
        }

        @Override
        public TipType[] newArray(int size) {
            return new TipType[size];
        }
    };

    public long getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMapIcon() {
        return mapIcon;
    }

    public String getHintText() {
        return hintText;
    }

    public String getChatText() {
        return chatText;
    }

    public boolean isAnonymousDisabled() {
        return isAnonymousDisabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setChatText(String chatText) {
        this.chatText = chatText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setAnonymousDisabled(boolean anonymousDisabled) {
        isAnonymousDisabled = anonymousDisabled;
    }
}
