/*
 * Plain data holder for the application's about information: a content provider name, a project
 * owner, contact phone and mail, and separate lists of developers, testers, designers and social
 * links. It has no behaviour beyond getters and setters, and AboutResponse carries one instance of
 * it. No field is initialized, so every getter returns null until its setter is called.
 */
package ru.renvazo.model.about;

import java.util.List;

public class AboutApp {
    private String contentProvider;
    private AboutAuthor projectOwner;
    private String contactPhone;
    private String contactMail;
    /**
     * The setters store the lists they are given by reference, with no copy, so later changes to a
     * passed list show through the matching getter.
     */
    private List<AboutAuthor> developers;
    private List<AboutAuthor> testers;
    private List<AboutAuthor> designers;
    private List<SocialLink> socialLinks;

    public String getContentProvider() {
        return contentProvider;
    }

    public void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public AboutAuthor getProjectOwner() {
        return projectOwner;
    }

    public void setProjectOwner(AboutAuthor projectOwner) {
        this.projectOwner = projectOwner;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactMail() {
        return contactMail;
    }

    public void setContactMail(String contactMail) {
        this.contactMail = contactMail;
    }

    public List<AboutAuthor> getDevelopers() {
        return developers;
    }

    public void setDevelopers(List<AboutAuthor> developers) {
        this.developers = developers;
    }

    public List<AboutAuthor> getTesters() {
        return testers;
    }

    public void setTesters(List<AboutAuthor> testers) {
        this.testers = testers;
    }

    public List<AboutAuthor> getDesigners() {
        return designers;
    }

    public void setDesigners(List<AboutAuthor> designers) {
        this.designers = designers;
    }

    public List<SocialLink> getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(List<SocialLink> socialLinks) {
        this.socialLinks = socialLinks;
    }
}
