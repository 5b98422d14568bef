package ru.renvazo.model;

import ru.renvazo.model.responce.BaseResponse;

/**
 * This is reply that contains detailed protocol. Contains protocol/lineups of teams
 */
public class DetailedProtocolResponse extends BaseResponse {

    /**
     * Not annotated with SerializedName, so Gson maps it from the JSON key "detailedProtocol".
     */
    public DetailedProtocol detailedProtocol;

}
