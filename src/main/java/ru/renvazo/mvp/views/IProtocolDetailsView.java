/*
 * Screen contract whose single result is a DetailedProtocol.
 */
package ru.renvazo.mvp.views;

import ru.renvazo.model.DetailedProtocol;

public interface IProtocolDetailsView extends IBaseView<DetailedProtocol> {
}
