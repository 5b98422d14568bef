package ru.renvazo.model;

import java.util.List;

/**
 * Hands the account and the bets to the bets screen together; either part may be null when only
 * the other has been loaded.
 */
public class UserAccountAndBets {
    private BetAccount betAccount;
    private List<UserBet> userBets;

    public UserAccountAndBets(BetAccount betAccount, List<UserBet> userBets) {
        this.betAccount = betAccount;
        this.userBets = userBets;
    }

    public BetAccount getBetAccount() {
        return betAccount;
    }

    public List<UserBet> getUserBets() {
        return userBets;
    }
}
