/*
 * Holds one favourite entry: its own id, the ayat id, the surah title in plain, arabic and meaning
 * forms, the ayat text in arabic, eng and trans forms, and a surah meaning id. The fields are
 * package-private, so classes in this package can read and write them directly as well as through
 * the getters and setters. None of these accessors validate.
 */
package com.obritra.muslim.qibla.ui.model;

public class FavoriteAyatData {
    /**
     * The three int ids default to 0 when unset, so this class alone cannot tell 0 apart from a
     * missing id.
     */
    int favorite_id;
    int favorite_ayat_id;
    String favorite_surah_title;
    /**
     * The title strings, like the ayat strings below, default to null until set.
     */
    String favorite_surah_title_arabic;
    String favorite_surah_title_meaning;
    String favorite_ayat_arabic;
    String favorite_ayat_eng;
    String favorite_ayat_trans;
    int favorite_surah_meaning_id;

    public int getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(int favorite_id) {
        this.favorite_id = favorite_id;
    }

    public int getFavorite_ayat_id() {
        return favorite_ayat_id;
    }

    public void setFavorite_ayat_id(int favorite_ayat_id) {
        this.favorite_ayat_id = favorite_ayat_id;
    }

    public String getFavorite_surah_title() {
        return favorite_surah_title;
    }

    public void setFavorite_surah_title(String favorite_surah_title) {
        this.favorite_surah_title = favorite_surah_title;
    }

    public String getFavorite_surah_title_arabic() {
        return favorite_surah_title_arabic;
    }

    public void setFavorite_surah_title_arabic(String favorite_surah_title_arabic) {
        this.favorite_surah_title_arabic = favorite_surah_title_arabic;
    }

    public String getFavorite_surah_title_meaning() {
        return favorite_surah_title_meaning;
    }

    public void setFavorite_surah_title_meaning(String favorite_surah_title_meaning) {
        this.favorite_surah_title_meaning = favorite_surah_title_meaning;
    }

    public String getFavorite_ayat_arabic() {
        return favorite_ayat_arabic;
    }

    public void setFavorite_ayat_arabic(String favorite_ayat_arabic) {
        this.favorite_ayat_arabic = favorite_ayat_arabic;
    }

    public String getFavorite_ayat_eng() {
        return favorite_ayat_eng;
    }

    public void setFavorite_ayat_eng(String favorite_ayat_eng) {
        this.favorite_ayat_eng = favorite_ayat_eng;
    }

    public String getFavorite_ayat_trans() {
        return favorite_ayat_trans;
    }

    public void setFavorite_ayat_trans(String favorite_ayat_trans) {
        this.favorite_ayat_trans = favorite_ayat_trans;
    }

    public int getFavorite_surah_meaning_id() {
        return favorite_surah_meaning_id;
    }

    public void setFavorite_surah_meaning_id(int favorite_surah_meaning_id) {
        this.favorite_surah_meaning_id = favorite_surah_meaning_id;
    }
}
