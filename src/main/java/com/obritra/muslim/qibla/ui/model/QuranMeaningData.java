package com.obritra.muslim.qibla.ui.model;

/**
 * One ayah of a surah: its number (as text), its Arabic text, and whether it is a favourite with
 * the id of its favourite row.
 */
public class QuranMeaningData {
    private String id;
    private String text;
    private boolean favorite;
    private int favId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getFavId() {
        return favId;
    }

    public void setFavId(int favId) {
        this.favId = favId;
    }
}
