package com.obritra.muslim.qibla.ui.model;

/**
 * The translation of one ayah and its number.
 */
public class QuranTranslationData {
    private int count;
    private String trans;

    public void setCount(int count) {
        this.count = count;
    }

    public String getTrans() {
        return trans;
    }

    public void setTrans(String trans) {
        this.trans = trans;
    }
}
