package com.obritra.muslim.qibla.ui.model;

/**
 * One detail line of a place: its label, its value and whether the value is a link.
 */
public class MosqueDetailData {
    private String key;
    private String value;
    private boolean link;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLink(boolean link) {
        this.link = link;
    }
}
