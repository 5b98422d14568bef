/*
 * Response carrying the bet accounts list under JSON key betAccounts; BetTableModel passes this
 * list straight to its presenter, and it is null when the key is absent.
 */
package ru.renvazo.model.responce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.renvazo.model.BetAccount;

public class BetTableResponse extends BaseResponse implements Serializable {
    @SerializedName("betAccounts")
    private List<BetAccount> betAccounts;

    public List<BetAccount> getBetAccounts() {
        return betAccounts;
    }

    public void setBetAccounts(List<BetAccount> betAccounts) {
        this.betAccounts = betAccounts;
    }
}
