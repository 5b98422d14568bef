/*
 * Serves the app's HTTP calls from a single handler: handle runs route while holding the server's
 * lock, so requests touch the maps one at a time. A Refusal becomes its HTTP code with an errorMsg
 * body, and any other runtime exception becomes 500. Answers go out as JSON, except a byte array,
 * which goes out as PNG. POST bodies must be JSON objects, and most routes first look up the
 * session from the sid cookie that register and login set. Tables, balances and bet payouts are
 * computed again on each request from the seed and the stored bets.
 */
package leagueserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the league's backend, which can't be had here. It is written from the client's side
 * (ru.renvazo.api.ApiClient and the models the screens read) and answers every endpoint the app
 * calls. League data (competitions, teams, players, schedule with odds, played matches, contacts,
 * contest terms, the bet ad) comes from leagueserver/seed.json and bets_ad.png on the classpath;
 * users, sessions, favourites, contest accounts and bets live in memory. Tables, statistics, balances
 * and bet results are computed from those. It listens on 127.0.0.1 only.
 *
 * Run on its own: java -cp gson.jar:classes:resources leagueserver.LeagueServer [port]
 */
public class LeagueServer {

    private static final Gson GSON = new Gson();
    /** Odds key for each bet type: 0 draw, 1 home win, 2 away win, 3 total more, 4 total less. */
    private static final String[] RATE_KEYS = {"bet_0", "bet_1", "bet_2", "bet_total_more", "bet_total_less"};

    private final HttpServer http;
    private final Seed seed;
    private final byte[] adImage;
    private final Map<Integer, Comp> comps = new LinkedHashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    /** By schedule id, in date order. */
    private final Map<String, Fixture> fixtures = new LinkedHashMap<>();
    private final Map<String, Fixture> byProtocol = new HashMap<>();
    /** By lower-case login (e-mail). */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private LeagueServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(resource("seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(reader, Seed.class);
        }
        adImage = readAll(resource("bets_ad.png"));
        for (Comp c : seed.competitions) comps.put(c.id, c);
        for (Team t : seed.teams) {
            teams.put(t.id, t);
            for (Player p : t.players) players.put(p.id, p);
        }
        seed.schedule.sort(Comparator.comparing((Fixture f) -> f.date + " " + f.time));
        for (Fixture f : seed.schedule) {
            fixtures.put(f.id, f);
            if (f.result != null) byProtocol.put(f.result.id, f);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static LeagueServer start(int port) {
        try {
            LeagueServer server = new LeagueServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            synchronized (this) {
                answer = route(ex);
            }
        } catch (Refusal r) {
            code = r.code;
            answer = map("errorMsg", r.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = map("errorMsg", String.valueOf(e));
        }
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            switch (path) {
                case "/m/register": return register(ex, body(ex));
                case "/m/login": return login(ex, body(ex));
                case "/m/changepassword": return changePassword(body(ex));
                case "/m/favourites": return favourites(user(ex), body(ex));
                case "/m/addbet": return addBet(account(ex), body(ex));
            }
        } else if ("GET".equals(ex.getRequestMethod())) {
            switch (path) {
                case "/bets_ad.png": return adImage;
                case "/m/logout": return logout(ex);
                case "/m/teams": return teams(user(ex));
                case "/m/immediate_games": return immediateGames(user(ex), q);
                case "/m/teamdetails": return teamDetails(user(ex), q);
                case "/m/leaguelist": return leagueList(user(ex));
                case "/m/leaguetable": return leagueTable(user(ex), q);
                case "/m/detailed_protocol": return detailedProtocol(user(ex), q);
                case "/m/contacts": user(ex); return map("contactGroups", seed.contacts);
                case "/m/betlinedetails": user(ex); return seed.terms;
                case "/m/acceptbetline": return acceptBetline(user(ex));
                case "/m/betaccount": return accountJson(account(ex));
                case "/m/userbets": return userBets(account(ex));
                case "/m/betlinetable": return betTable(user(ex));
            }
        }
        throw new Refusal(404, "Нет такого запроса: " + ex.getRequestMethod() + " " + path);
    }

    // ---- users and sessions

    private Object register(HttpExchange ex, JsonObject in) {
        String login = str(in, "login"), name = str(in, "username"), hash = str(in, "password");
        if (empty(login) || empty(name) || empty(hash)) throw new Refusal(400, "Укажите имя, e-mail и пароль");
        if (users.containsKey(login.toLowerCase())) throw new Refusal(409, "Пользователь с таким e-mail уже зарегистрирован");
        User u = new User();
        u.login = login;
        u.name = name;
        u.hash = hash;
        u.deviceToken = str(in, "device_token");
        users.put(login.toLowerCase(), u);
        return map("user", userJson(startSession(ex, u)));
    }

    private Object login(HttpExchange ex, JsonObject in) {
        String login = str(in, "login"), hash = str(in, "password");
        User u = login == null ? null : users.get(login.toLowerCase());
        if (u == null || !u.hash.equals(hash)) throw new Refusal(403, "Неверный e-mail или пароль");
        if (!empty(str(in, "device_token"))) u.deviceToken = str(in, "device_token");
        return map("user", userJson(startSession(ex, u)));
    }

    private Object changePassword(JsonObject in) {
        String login = str(in, "login");
        if (empty(login)) throw new Refusal(400, "Укажите e-mail");
        if (!users.containsKey(login.toLowerCase())) throw new Refusal(404, "Пользователь с таким e-mail не найден");
        return map("result", true);
    }

    private Object logout(HttpExchange ex) {
        user(ex);
        sessions.remove(sessionId(ex));
        return map("result", true);
    }

    private User startSession(HttpExchange ex, User u) {
        String sid = new BigInteger(130, random).toString(32);
        sessions.put(sid, u);
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        return u;
    }

    private static String sessionId(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                if (part.trim().startsWith("sid=")) return part.trim().substring(4);
            }
        }
        return null;
    }

    private User user(HttpExchange ex) {
        String sid = sessionId(ex);
        User u = sid == null ? null : sessions.get(sid);
        if (u == null) throw new Refusal(401, "Сессия истекла");
        return u;
    }

    /** The session's user when the contest terms were accepted, else 423. */
    private User account(HttpExchange ex) {
        User u = user(ex);
        if (!u.account) throw new Refusal(423, "Примите условия конкурса прогнозов");
        return u;
    }

    private Map<String, Object> userJson(User u) {
        return map("email", u.login, "username", u.name, "payload_value", "", "favourites", favouritesJson(u));
    }

    // ---- teams and matches

    private Object teams(User u) {
        List<Object> list = new ArrayList<>();
        for (Team t : teams.values()) list.add(teamJson(t));
        return map("teams", list);
    }

    private Object favourites(User u, JsonObject in) {
        Team t = team(str(in, "team_id"));
        if (in.get("add") == null || in.get("add").isJsonNull()) throw new Refusal(400, "Не указано действие");
        if (in.get("add").getAsBoolean()) u.favourites.add(t.id);
        else u.favourites.remove(t.id);
        return map("favourites", favouritesJson(u));
    }

    private List<Object> favouritesJson(User u) {
        List<Object> list = new ArrayList<>();
        for (String id : u.favourites) list.add(teamJson(teams.get(id)));
        return list;
    }

    private Object immediateGames(User u, Map<String, String> q) {
        Team t = team(q.get("team_id"));
        return map("schedules", matches(t, null, false), "protocols", matches(t, null, true));
    }

    private Object teamDetails(User u, Map<String, String> q) {
        Team t = team(q.get("team_id"));
        Comp c = comp(q.get("competition_id"));
        if (!t.competitions.contains(c.id)) throw new Refusal(404, "Команда не заявлена в этом чемпионате");
        List<Row> table = table(c.id);
        Row row = null;
        for (Row r : table) if (r.team == t) row = r;
        Map<String, Object> details = teamJson(t);
        details.putAll(map("competitor_title", t.title, "pld", "" + row.pld, "won", "" + row.won,
                "drew", "" + row.drew, "lost", "" + row.lost, "scored", "" + row.scored, "missed", "" + row.missed,
                "pts", "" + row.pts, "players", squad(t, c.id), "table", tableJson(table, c.id, t),
                "nextmatches", matches(t, c, false), "protocols", matches(t, c, true)));
        return map("teamdetails", details);
    }

    private Object leagueList(User u) {
        List<Object> list = new ArrayList<>();
        for (Comp c : comps.values()) list.add(map("id_competition", c.id, "title", c.title, "icon_url", abs(c.icon)));
        return map("competitions", list);
    }

    private Object leagueTable(User u, Map<String, String> q) {
        Comp c = comp(q.get("competition_id"));
        return map("table", tableJson(table(c.id), c.id, null));
    }

    private Object detailedProtocol(User u, Map<String, String> q) {
        Fixture f = byProtocol.get(q.get("protocol_id"));
        if (f == null) throw new Refusal(404, "Протокол не найден");
        return map("detailedProtocol", map("protocol", protocolJson(f),
                "players_home", lineup(f.result.home), "players_away", lineup(f.result.away)));
    }

    /** The team's played (protocols) or upcoming (schedule) matches, in one competition or all. */
    private List<Object> matches(Team t, Comp c, boolean played) {
        List<Object> list = new ArrayList<>();
        for (Fixture f : fixtures.values()) {
            if ((c != null && f.competition != c.id) || (f.result != null) != played) continue;
            if (!f.team_1.equals(t.id) && !f.team_2.equals(t.id)) continue;
            list.add(played ? protocolJson(f) : map("id_schedule", f.id, "league", comps.get(f.competition).title,
                    "team_1", teams.get(f.team_1).title, "team_2", teams.get(f.team_2).title, "date", f.date,
                    "time", f.time, "pitch", f.pitch, "team_1_emblem", abs(teams.get(f.team_1).emblem),
                    "team_2_emblem", abs(teams.get(f.team_2).emblem), "bet_rate", f.odds));
        }
        return list;
    }

    private Map<String, Object> protocolJson(Fixture f) {
        Result r = f.result;
        return map("id_protocol", r.id, "league", comps.get(f.competition).title, "dt_protocol", f.date + " " + f.time,
                "pitch", f.pitch, "ref_1", r.ref_1, "ref_2", r.ref_2, "team_1", teams.get(f.team_1).title,
                "team_2", teams.get(f.team_2).title, "score_half_1", r.half[0], "score_half_2", r.half[1],
                "score_end_1", r.score[0], "score_end_2", r.score[1], "team_1_emblem", abs(teams.get(f.team_1).emblem),
                "team_2_emblem", abs(teams.get(f.team_2).emblem), "forfeited", r.forfeited);
    }

    private List<Object> lineup(List<Appearance> appearances) {
        List<Object> list = new ArrayList<>();
        for (Appearance a : appearances) {
            Map<String, Object> p = playerJson(players.get(a.player));
            p.putAll(map("booked", a.booked, "sentoff", a.sentoff, "scored_in_match", a.goals));
            list.add(p);
        }
        return list;
    }

    /** The team's players with their appearances and goals in the competition's played matches. */
    private List<Object> squad(Team t, int comp) {
        List<Object> list = new ArrayList<>();
        for (Player p : t.players) {
            int played = 0, scored = 0;
            for (Fixture f : fixtures.values()) {
                if (f.competition != comp || f.result == null) continue;
                for (Appearance a : f.result.home) if (a.player.equals(p.id)) { played++; scored += a.goals; }
                for (Appearance a : f.result.away) if (a.player.equals(p.id)) { played++; scored += a.goals; }
            }
            Map<String, Object> json = playerJson(p);
            json.putAll(map("played", played, "scored", scored));
            list.add(json);
        }
        return list;
    }

    private Map<String, Object> playerJson(Player p) {
        return map("id_player", p.id, "name_1", p.name_1, "name_2", p.name_2, "birthdate", p.birthdate,
                "photo", abs(p.photo), "goalie", p.goalie, "number", p.number);
    }

    private Map<String, Object> teamJson(Team t) {
        List<Object> competitions = new ArrayList<>();
        for (Integer id : t.competitions) competitions.add(map("id_competition", id, "title", comps.get(id).title));
        return map("id_team", t.id, "title", t.title, "title_history", t.title_history, "founded", t.founded,
                "emblem_path", abs(t.emblem), "competitions", competitions);
    }

    /** Rows of the competition's teams from its played matches: 3 points a win, 1 a draw. */
    private List<Row> table(int comp) {
        Map<String, Row> rows = new LinkedHashMap<>();
        for (Team t : teams.values()) if (t.competitions.contains(comp)) rows.put(t.id, new Row(t));
        for (Fixture f : fixtures.values()) {
            if (f.competition != comp || f.result == null) continue;
            rows.get(f.team_1).add(f.result.score[0], f.result.score[1]);
            rows.get(f.team_2).add(f.result.score[1], f.result.score[0]);
        }
        List<Row> list = new ArrayList<>(rows.values());
        list.sort(Comparator.comparingInt((Row r) -> -r.pts).thenComparingInt(r -> r.missed - r.scored)
                .thenComparingInt(r -> -r.scored));
        return list;
    }

    private List<Object> tableJson(List<Row> rows, int comp, Team highlighted) {
        List<Object> list = new ArrayList<>();
        for (Row r : rows) {
            list.add(map("position", list.size() + 1, "title", r.team.title, "pts", r.pts, "pld", r.pld, "won", r.won,
                    "drew", r.drew, "lost", r.lost, "highlight", r.team == highlighted, "competition_id", comp,
                    "team_id", r.team.id));
        }
        return list;
    }

    private Team team(String id) {
        Team t = id == null ? null : teams.get(id);
        if (t == null) throw new Refusal(404, "Команда не найдена");
        return t;
    }

    private Comp comp(String id) {
        Comp c = null;
        try {
            c = comps.get(Integer.valueOf(id));
        } catch (NumberFormatException ignored) {
        }
        if (c == null) throw new Refusal(404, "Чемпионат не найден");
        return c;
    }

    // ---- contest

    private Object acceptBetline(User u) {
        u.account = true;
        return accountJson(u);
    }

    private Object addBet(User u, JsonObject in) {
        Fixture f = fixtures.get(str(in, "schedule_id"));
        if (f == null || f.odds == null) throw new Refusal(404, "Матч не найден или прогнозы на него не принимаются");
        String type = str(in, "bet_type");
        int t = type == null || !type.matches("[0-4]") ? -1 : Integer.parseInt(type);
        if (t < 0 || f.odds.get(RATE_KEYS[t]) == null) throw new Refusal(400, "Неизвестный вид прогноза");
        String sum = str(in, "amount");
        BigDecimal amount = null;
        try {
            if (sum != null) amount = new BigDecimal(sum);
        } catch (NumberFormatException ignored) {
        }
        if (amount == null || amount.signum() <= 0) throw new Refusal(400, "Укажите сумму прогноза");
        if (amount.compareTo(balance(u)) > 0) throw new Refusal(400, "Недостаточно средств на счёте");
        BetRec bet = new BetRec();
        bet.match = f;
        bet.type = t;
        bet.amount = amount;
        bet.rate = f.odds.get(RATE_KEYS[t]);
        u.bets.add(bet);
        return map("result", true);
    }

    private Object userBets(User u) {
        List<Object> list = new ArrayList<>();
        for (int i = u.bets.size() - 1; i >= 0; i--) {
            BetRec b = u.bets.get(i);
            Fixture f = b.match;
            Map<String, Object> json = map("team_1", teams.get(f.team_1).title, "team_2", teams.get(f.team_2).title,
                    "team_1_emblem", abs(teams.get(f.team_1).emblem), "team_2_emblem", abs(teams.get(f.team_2).emblem),
                    "date", f.date + " " + f.time, "bet_type", b.type, "bet_rate", b.rate,
                    "bet_total", f.odds.get("bet_total") == null ? null : new BigDecimal(f.odds.get("bet_total")),
                    "bet_amount", b.amount, "bet_played", f.result == null ? 0 : 1);
            if (f.result != null) {
                json.putAll(map("bet_result", f.result.score[0] + ":" + f.result.score[1], "bet_protocol", f.result.id,
                        "bet_profit", money(payout(b).subtract(b.amount))));
            }
            list.add(json);
        }
        return map("userBets", list);
    }

    private Object betTable(User me) {
        List<Object> list = new ArrayList<>();
        for (User u : ranking()) list.add(accountJson(u, list.size() + 1, u == me));
        return map("betAccounts", list);
    }

    /** The user's own account, with its place in the ranking. */
    private Map<String, Object> accountJson(User u) {
        return accountJson(u, ranking().indexOf(u) + 1, true);
    }

    private Map<String, Object> accountJson(User u, int position, boolean highlight) {
        return map("position", position, "username", u.name, "num_bets", u.bets.size(),
                "amount", balance(u), "highlight", highlight);
    }

    /** Accounts by balance, highest first; equal balances keep the order of registration. */
    private List<User> ranking() {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) if (u.account) list.add(u);
        list.sort((a, b) -> balance(b).compareTo(balance(a)));
        return list;
    }

    /** Start amount, less every stake, plus the payout of every won bet. */
    private BigDecimal balance(User u) {
        BigDecimal sum = new BigDecimal(seed.terms.init_amount);
        for (BetRec b : u.bets) sum = sum.subtract(b.amount).add(payout(b));
        return money(sum);
    }

    /** Stake times the odds for a won bet; zero while the match is unplayed or when lost. */
    private static BigDecimal payout(BetRec b) {
        Result r = b.match.result;
        if (r == null) return BigDecimal.ZERO;
        int home = r.score[0], away = r.score[1];
        BigDecimal goals = new BigDecimal(home + away);
        boolean won;
        switch (b.type) {
            case 0: won = home == away; break;
            case 1: won = home > away; break;
            case 2: won = home < away; break;
            case 3: won = goals.compareTo(new BigDecimal(b.match.odds.get("bet_total"))) > 0; break;
            default: won = goals.compareTo(new BigDecimal(b.match.odds.get("bet_total"))) < 0;
        }
        return won ? b.amount.multiply(new BigDecimal(b.rate)) : BigDecimal.ZERO;
    }

    // ---- helpers

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** A seed path such as /emblems/11.png as a full address on this server; empty stays empty. */
    private String abs(String path) {
        return path != null && path.startsWith("/") ? url() + path : path;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (Reader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement json = new JsonParser().parse(reader);
            if (!json.isJsonObject()) throw new Refusal(400, "Ожидался объект JSON");
            return json.getAsJsonObject();
        } catch (JsonSyntaxException e) {
            throw new Refusal(400, "Неверный JSON");
        }
    }

    private static String str(JsonObject in, String key) {
        JsonElement value = in.get(key);
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonPrimitive()) throw new Refusal(400, "Неверное значение " + key);
        return value.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = LeagueServer.class.getResourceAsStream("/leagueserver/" + name);
        if (in == null) throw new IOException("leagueserver/" + name + " is not on the classpath");
        return in;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** A refused request: its HTTP code and the errorMsg the app shows. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---- seed data (filled by Gson from seed.json) and in-memory state

    private static class Seed {
        List<Comp> competitions;
        List<Team> teams;
        List<Fixture> schedule;
        Terms terms;
        JsonElement contacts;
    }

    private static class Comp {
        int id;
        String title, icon;
    }

    private static class Team {
        String id, title, emblem;
        List<String> title_history;
        Integer founded;
        List<Integer> competitions;
        List<Player> players;
    }

    private static class Player {
        String id, name_1, name_2, birthdate, photo;
        Integer number;
        int goalie;
    }

    /** A scheduled match; result is set once it has been played. */
    private static class Fixture {
        String id, team_1, team_2, date, time, pitch;
        int competition;
        Map<String, String> odds;
        Result result;
    }

    private static class Result {
        String id, ref_1, ref_2;
        int[] half, score;
        int forfeited;
        List<Appearance> home, away;
    }

    private static class Appearance {
        String player;
        int goals;
        boolean booked, sentoff;
    }

    /** Keys as the app's BetLineDetails reads them. */
    private static class Terms {
        String name, description, init_amount, min_bets, valid_to;
    }

    private static class User {
        String login, name, hash, deviceToken;
        Set<String> favourites = new LinkedHashSet<>();
        boolean account;
        List<BetRec> bets = new ArrayList<>();
    }

    private static class BetRec {
        Fixture match;
        int type;
        BigDecimal amount;
        String rate;
    }

    private static class Row {
        final Team team;
        int pld, won, drew, lost, scored, missed, pts;

        Row(Team team) {
            this.team = team;
        }

        void add(int goalsFor, int goalsAgainst) {
            pld++;
            scored += goalsFor;
            missed += goalsAgainst;
            if (goalsFor > goalsAgainst) {
                won++;
                pts += 3;
            } else if (goalsFor == goalsAgainst) {
                drew++;
                pts++;
            } else {
                lost++;
            }
        }
    }
}
