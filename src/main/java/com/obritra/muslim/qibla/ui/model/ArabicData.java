/*
 * Holds one text string and its id as a plain mutable bean. Both fields stay null until their
 * setters are called.
 */
package com.obritra.muslim.qibla.ui.model;

public class ArabicData {
    private String arbi_Text;
    private String arbi_id;

    public String getArbi_Text() {
        return arbi_Text;
    }

    public void setArbi_Text(String arbi_Text) {
        this.arbi_Text = arbi_Text;
    }

    public String getArbi_id() {
        return arbi_id;
    }

    public void setArbi_id(String arbi_id) {
        this.arbi_id = arbi_id;
    }
}
