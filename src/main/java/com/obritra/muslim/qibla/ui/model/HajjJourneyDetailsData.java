package com.obritra.muslim.qibla.ui.model;

import com.google.gson.annotations.SerializedName;

/**
 * Details of one Hajj place, read by Gson from the keys date, desc, sub_desc, history, sub_title,
 * latitude and longitude.
 */
public class HajjJourneyDetailsData {
    private String date;
    private String desc;
    @SerializedName("sub_desc")
    private String subDesc;
    private String history;
    @SerializedName("sub_title")
    private String subTitle;
    private String latitude;
    private String longitude;

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public String getHistory() {
        return history;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
