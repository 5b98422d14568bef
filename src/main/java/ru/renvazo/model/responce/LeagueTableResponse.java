package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.renvazo.model.TableItem;

/**
 * League table of one competition. The JSON key is table, as in the team details.
 */
public class LeagueTableResponse extends BaseResponse {
    @SerializedName("table")
    private List<TableItem> items;

    public List<TableItem> getItems() {
        return items;
    }
}
