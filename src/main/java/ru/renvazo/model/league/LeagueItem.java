/*
 * Read-only Gson model whose getters return the parsed fields unchanged.
 */
package ru.renvazo.model.league;

import com.google.gson.annotations.SerializedName;

/**
 * A competition in the league list.
 */
public class LeagueItem {

    /**
     * A primitive int, so an absent id_competition key reads as 0.
     */
    @SerializedName("id_competition")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon_url")
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
