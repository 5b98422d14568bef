package ru.renvazo.model.responce;

import java.util.List;

import ru.renvazo.model.UserBet;

/**
 * The user's bets, played and open; mapped from the JSON key userBets.
 */
public class UserBetsResponse extends BaseResponse {
    public List<UserBet> userBets;
}
