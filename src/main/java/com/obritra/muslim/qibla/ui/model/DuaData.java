package com.obritra.muslim.qibla.ui.model;

/**
 * One dua topic of dua.json: its id, title and the JSON text of its duas array.
 */
public class DuaData {
    private int id;
    private String title;
    private String dua_array;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDua_array() {
        return dua_array;
    }

    public void setDua_array(String dua_array) {
        this.dua_array = dua_array;
    }
}
