/*
 * Response holding the competitions list; the JSON key competitions maps to the field items, so
 * renaming the field leaves the wire format unchanged.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.renvazo.model.league.LeagueItem;

public class LeagueListResponse extends BaseResponse implements Serializable {
    @SerializedName("competitions")
    private List<LeagueItem> items;

    public List<LeagueItem> getItems() {
        return items;
    }

    public void setItems(List<LeagueItem> items) {
        this.items = items;
    }
}
