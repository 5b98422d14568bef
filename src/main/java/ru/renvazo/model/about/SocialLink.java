package ru.renvazo.model.about;

/**
 * A social network link of the about screen: the web address, the app's deep link and the icon.
 */
public class SocialLink {
    private String name;
    private String linkUrl;
    private String deepLinkUrl;
    private String socialImage;

    public void setName(String name) {
        this.name = name;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public String getSocialImage() {
        return socialImage;
    }

    public void setSocialImage(String socialImage) {
        this.socialImage = socialImage;
    }
}
