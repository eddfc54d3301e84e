/*
 * Holds one quiz item as question, category, option and answer strings.
 */
package com.obritra.muslim.qibla.ui.model;

public class QuizData {
    /**
     * The fields are public as well as exposed through getters and setters, so callers may bypass
     * the setters; nothing here checks the values.
     */
    public String str_question;
    public String str_category;
    public String str_option;
    public String str_answer;


    public String getStr_question() {
        return str_question;
    }

    public void setStr_question(String str_question) {
        this.str_question = str_question;
    }

    public String getStr_category() {
        return str_category;
    }

    public void setStr_category(String str_category) {
        this.str_category = str_category;
    }

    public String getStr_option() {
        return str_option;
    }

    public void setStr_option(String str_option) {
        this.str_option = str_option;
    }

    public String getStr_answer() {
        return str_answer;
    }

    public void setStr_answer(String str_answer) {
        this.str_answer = str_answer;
    }
}
