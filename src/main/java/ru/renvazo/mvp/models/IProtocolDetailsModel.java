/*
 * Model contract for loading one protocol's details by id and cancelling that request.
 */
package ru.renvazo.mvp.models;

public interface IProtocolDetailsModel {
    void cancelRequest();

    void loadProtocolDetails(String protocolId);
}
