package com.obritra.muslim.qibla.ui.model;

/**
 * One page of the Hajj journey: its picture (a drawable id), title and text, and the heading and
 * sub-heading of the day group it opens.
 */
public class HajjJourneyData {
    private int imageId;
    private String title;
    private String subTitle;
    private String main_title;
    private String main_subTitle;

    public HajjJourneyData(int imageId, String title, String subTitle, String main_title, String main_subTitle) {
        this.imageId = imageId;
        this.title = title;
        this.subTitle = subTitle;
        this.main_title = main_title;
        this.main_subTitle = main_subTitle;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getMain_title() {
        return main_title;
    }

    public String getMain_subTitle() {
        return main_subTitle;
    }
}
