/*
 * Identifies a competition by numeric id and title, filled by Gson. equals and hashCode both use
 * both fields, and the class is Serializable.
 */
package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Competition
 */

public class Competition implements Serializable {

  @SerializedName("id_competition")
  private Integer idCompetition = null;
  @SerializedName("title")
  private String title = null;

  public Competition() {}

  /**
   * Leaves title null. Such an instance equals only another Competition that has the same id and
   * also a null title.
   */
  public Competition(Integer idCompetition) {
    this.idCompetition = idCompetition;
  }

  /**
   * Get idCompetition
   * @return idCompetition
  **/

  public Integer getIdCompetition() {
    return idCompetition;
  }

  public void setIdCompetition(Integer idCompetition) {
    this.idCompetition = idCompetition;
  }

  /**
   * Get title
   * @return title
  **/
  
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Competition competition = (Competition) o;

    // Both fields must match. The same idCompetition with different titles counts as two different
    // competitions.
    return (idCompetition == null ? competition.idCompetition == null : idCompetition.equals(competition.idCompetition)) &&
        (title == null ? competition.title == null : title.equals(competition.title));
  }

  @Override
  public int hashCode() {
    // Starts from 17 and folds in each field times 31. With both fields null the result is
    // 17·31·31 = 16337.
    int result = 17;
    result = 31 * result + (idCompetition == null ? 0: idCompetition.hashCode());
    result = 31 * result + (title == null ? 0: title.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Prints a multi-line block with one labelled field per line.
    StringBuilder sb = new StringBuilder();
    sb.append("class Competition {\n");
    
    sb.append("  idCompetition: ").append(idCompetition).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
