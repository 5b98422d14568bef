/*
 * Data holder for one contact: a name, a title and three phone numbers for work, mobile and home,
 * read from and written to JSON under keys equal to the field names.
 */
package ru.renvazo.model.contact;

import com.google.gson.annotations.SerializedName;

public class ContactItem {

  @SerializedName("name")
  private String name;

  @SerializedName("title")
  private String title;

  /**
   * The three phone fields are independent strings, and any of them stays null when its key is
   * absent from the JSON.
   */
  @SerializedName("worktel")
  private String worktel;

  @SerializedName("mobtel")
  private String mobtel;

  @SerializedName("hometel")
  private String hometel;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getWorktel() {
    return worktel;
  }

  public void setWorktel(String worktel) {
    this.worktel = worktel;
  }

  public String getMobtel() {
    return mobtel;
  }

  public void setMobtel(String mobtel) {
    this.mobtel = mobtel;
  }

  public String getHometel() {
    return hometel;
  }

  public void setHometel(String hometel) {
    this.hometel = hometel;
  }
}
