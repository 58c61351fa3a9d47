package com.dorralio.livesafesdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.dorralio.livesafesdk.organization.OrganizationCustomization;
import com.dorralio.livesafesdk.tip.TipType;
import com.dorralio.livesafesdk.utils.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * The organization the user reports to, with its cartel (the group of organizations it belongs
 * to), its customization of the SDK texts and its own tip type texts.
 */
public final class Organization {
    private static final String PK_ORGANIZATION = "preferencesOrganization";

    @SerializedName("id")
    private long id;
    @SerializedName("name")
    private String name;
    @SerializedName("cartel")
    private Cartel cartel;
    @SerializedName("customization")
    private OrganizationCustomization customization;
    @SerializedName("eventTypes")
    private List<TipType> allTipTypes;

    public Organization(long id, String name, Cartel cartel, OrganizationCustomization customization, List<TipType> allTipTypes) {
        this.id = id;
        this.name = name;
        this.cartel = cartel;
        this.customization = customization;
        this.allTipTypes = allTipTypes;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Cartel getCartel() {
        return cartel;
    }

    public OrganizationCustomization getCustomization() {
        if (customization == null) {
            customization = new OrganizationCustomization();
        }
        return customization;
    }

    /**
     * The organization's own texts of its tip types (only types it customized).
     */
    public List<TipType> getAllTipTypes() {
        return allTipTypes == null ? new ArrayList<TipType>() : allTipTypes;
    }

    /**
     * The chat invitation text: the tip type's own text, else the organization's, else null.
     */
    public String getCustomChatText(String tipTypeChatText) {
        if (!TextUtils.isEmpty(tipTypeChatText)) {
            return tipTypeChatText;
        }
        String orgText = getCustomization().getChatText();
        return TextUtils.isEmpty(orgText) ? null : orgText;
    }

    /**
     * The hint of the report text field: the tip type's own hint, else the organization's, else
     * the SDK's default.
     */
    public String getCustomHintText(Context context, TipType tipType) {
        if (tipType != null && !TextUtils.isEmpty(tipType.getHintText())) {
            return tipType.getHintText();
        }
        String orgText = getCustomization().getHintText();
        return TextUtils.isEmpty(orgText) ? context.getString(com.dorralio.livesafesdk.R.string.default_tip_hint_text) : orgText;
    }

    private static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(Organization.class, new OrganizationDeSerializer())
                .create();
    }

    public static Organization getSavedOrg(Context context) {
        String json = Prefs.with(context).readWithoutDefault(PK_ORGANIZATION);
        return TextUtils.isEmpty(json) ? null : gson().fromJson(json, Organization.class);
    }

    public static void saveOrg(Context context, Organization organization) {
        Prefs.with(context).write(PK_ORGANIZATION, organization == null ? "" : new Gson().toJson(organization));
    }

    /**
     * The group of organizations (a campus, a company) this one belongs to.
     */
    public static final class Cartel {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public Cartel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
