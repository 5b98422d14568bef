package ru.renvazo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;

/**
 * One row of a league table. highlight marks the row of the team whose details are shown.
 */
public class TableItem implements Serializable {

    @SerializedName("position")
    public int position;
    @SerializedName("title")
    public String title;
    @SerializedName("pts")
    public int pts;
    @SerializedName("pld")
    public int pld;
    @SerializedName("won")
    public int won;
    @SerializedName("drew")
    public int drew;
    @SerializedName("lost")
    public int lost;
    @SerializedName("highlight")
    public boolean highlight;
    @SerializedName("competition_id")
    public int competition_id;
    @SerializedName("team_id")
    public String team_id;

    /**
     * Builds the team of a row with the row's competition as its only one, so its details open in
     * that competition.
     */
    public static Team fromTableItem(TableItem item) {
        return new Team(item.team_id, item.title,
                Collections.singletonList(new Competition(item.competition_id)));
    }
}
