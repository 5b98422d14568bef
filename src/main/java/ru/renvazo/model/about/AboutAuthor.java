package ru.renvazo.model.about;

/**
 * A person named on the about screen; the name becomes a link when a social URL is set.
 */
public class AboutAuthor {
    private String name;
    private String socialUrl;

    public AboutAuthor(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getSocialUrl() {
        return socialUrl;
    }
}
