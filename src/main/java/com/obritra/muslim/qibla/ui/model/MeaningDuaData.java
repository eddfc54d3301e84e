package com.obritra.muslim.qibla.ui.model;

/**
 * One dua of a topic: its id, Arabic text, transliteration and meaning.
 */
public class MeaningDuaData {
    private int dua_id;
    private String arabic;
    private String transliteration;
    private String meaning;

    public void setDua_id(int dua_id) {
        this.dua_id = dua_id;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
