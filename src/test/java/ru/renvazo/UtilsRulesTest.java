/*
 * Checks Utils helpers and TableItem.fromTableItem by calling them directly with fixed inputs and
 * comparing exact results. No screen or server is involved; each test stands alone.
 */
package ru.renvazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.renvazo.model.TableItem;
import ru.renvazo.model.Team;

/** The rules in Utils and TableItem that login, register, bets and the league tables rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void passwordHashIsLowercaseHexMd5OfUtf8AndSameForLoginAndRegister() {
        // the digest holds a 0x01 byte: every byte is two hex digits
        assertEquals("5ebe553e01799a927b1d045924bbd4fd", Utils.MD5("Пароль"));
        // getStrMd5 must give the same digest as MD5 for the same text, so a password hashed at
        // register matches the one hashed at login.
        assertEquals(Utils.MD5("Пароль"), Utils.getStrMd5("Пароль"));
    }

    @Test
    public void validatorsOfEmailNameAndAmount() {
        assertTrue(Utils.validateEmail("player.one@mail.ru"));
        assertFalse(Utils.validateEmail("player.mail.ru"));

        // Cyrillic letters, digits and the underscore pass; a space or a '!' makes the name fail.
        assertTrue(Utils.noSpecialCharacters("Игрок_7"));
        assertFalse(Utils.noSpecialCharacters("Игрок 7"));
        assertFalse(Utils.noSpecialCharacters("player!"));

        // A dot is the only decimal separator accepted: "12,5" fails, and so does empty input.
        assertTrue(Utils.validCharSequenceWithDecimalValue("150"));
        assertTrue(Utils.validCharSequenceWithDecimalValue("12.5"));
        assertFalse(Utils.validCharSequenceWithDecimalValue(""));
        assertFalse(Utils.validCharSequenceWithDecimalValue("12,5"));
        assertFalse(Utils.validCharSequenceWithDecimalValue("сто"));
    }

    @Test
    public void datesAndAmountsAreFormattedForDisplay() {
        // "yyyy-MM-dd HH:mm:ss" becomes "dd.MM.yyyy HH:mm"; text that doesn't match that pattern
        // comes back unchanged.
        assertEquals("07.11.2026 12:00", Utils.dateConvert("2026-11-07 12:00:00"));
        assertEquals("07.11.2026", Utils.dateConvert("07.11.2026"));

        // Trailing zeros go ("1000.00" gives "1000", "2.50" gives "2.5") and extra places round to
        // two ("12345.678" gives "12345.68").
        assertEquals("1000", Utils.getDecimalFormat(new BigDecimal("1000.00")));
        assertEquals("2.5", Utils.getDecimalFormat(new BigDecimal("2.50")));
        assertEquals("12345.68", Utils.getDecimalFormat(new BigDecimal("12345.678")));
    }

    @Test
    public void tableRowTeamHasTheRowsCompetition() {
        // Gson's lenient parsing takes the unquoted names and single quotes; the snake_case keys
        // competition_id and team_id feed the row's ids.
        TableItem row = new Gson().fromJson("{position: 2, title: 'Заря', competition_id: 2, team_id: '11'}", TableItem.class);
        Team team = TableItem.fromTableItem(row);
        assertEquals("11", team.getIdTeam());
        assertEquals("Заря", team.getTitle());
        // The team gets exactly one competition, the row's own, with its id turned into an
        // Integer.
        assertEquals(1, team.getCompetitions().size());
        assertEquals(Integer.valueOf(2), team.getCompetitions().get(0).getIdCompetition());
    }
}
