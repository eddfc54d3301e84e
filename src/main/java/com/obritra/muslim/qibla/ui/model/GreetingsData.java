/*
 * Holds one greeting as an int image value, a name and a meaning string, each with a getter and
 * setter and no checks.
 */
package com.obritra.muslim.qibla.ui.model;

public class GreetingsData {
    private int greetingImage;
    private String greetingName;
    private String getGreetingMessageMeaning;

    public int getGreetingImage() {
        return greetingImage;
    }

    public void setGreetingImage(int greetingImage) {
        this.greetingImage = greetingImage;
    }

    public String getGreetingName() {
        return greetingName;
    }

    public void setGreetingName(String greetingName) {
        this.greetingName = greetingName;
    }

    /**
     * The accessor names repeat the field's get prefix, so callers use
     * getGetGreetingMessageMeaning and setGetGreetingMessageMeaning.
     */
    public String getGetGreetingMessageMeaning() {
        return getGreetingMessageMeaning;
    }

    public void setGetGreetingMessageMeaning(String getGreetingMessageMeaning) {
        this.getGreetingMessageMeaning = getGreetingMessageMeaning;
    }
}
