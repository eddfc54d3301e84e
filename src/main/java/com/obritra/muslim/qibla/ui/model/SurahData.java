/*
 * Carries one surah's display data as strings, including its id and ayat count, so callers must
 * parse those before arithmetic or numeric sorting; compared as strings, "10" sorts before "9".
 */
package com.obritra.muslim.qibla.ui.model;

public class SurahData {

    private String surah_id;
    private String get_name_tran;
    private String get_ayat_counts;
    private String get_name_arbic;
    private String sura_meaning;

    public String getSura_meaning() {
        return sura_meaning;
    }

    public void setSura_meaning(String sura_meaning) {
        this.sura_meaning = sura_meaning;
    }

    public String getGet_name_arbic() {
        return get_name_arbic;
    }

    public void setGet_name_arbic(String get_name_arbic) {
        this.get_name_arbic = get_name_arbic;
    }

    public String getGet_ayat_counts() {
        return get_ayat_counts;
    }

    public void setGet_ayat_counts(String get_ayat_counts) {
        this.get_ayat_counts = get_ayat_counts;
    }

    public String getGet_name_tran() {
        return get_name_tran;
    }

    public void setGet_name_tran(String get_name_tran) {
        this.get_name_tran = get_name_tran;
    }

    public String getSurah_id() {
        return surah_id;
    }

    public void setSurah_id(String surah_id) {
        this.surah_id = surah_id;
    }

}
