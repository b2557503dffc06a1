// Backend replacement for the app, part 2: the in-memory state seeded from server-data.json, sessions, SMS codes and the views shared by the handlers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the whole stub backend's state in memory. load() reads server-data.json from the class
 * path into R maps: JSON numbers become long or double, and seed strings of the form "$d-N" become
 * today minus N days. It then fills the derived report, change and audit fields and clears
 * sessions, SMS codes and files, so calling it again resets the server. The handlers share these
 * lists and the lookup and view helpers, and byId skips rows marked deleted. Sessions are kept in
 * a map for thirty days and are dropped when looked up after they expire.
 */
class Store {
    static final String[] FIG = {"qiyeyuangong", "gongyezongchanzhi", "gongyexiaoshouchanzhi", "xiaoshoushouru", "lirunzonge",
            "xinchanpinchanzhi", "chukoujiaohuozhi", "shuishouzonge", "yanfazhichuzonge"};
    static final String[] ORG_EDIT = {"legal_person", "area_id", "town_id", "address", "sub_office", "committee", "tel_phone",
            "industry_one", "industry_two", "industry_three"};
    private static final Pattern DAYS = Pattern.compile("^\\$d-(\\d+)(.*)$");
    static final SecureRandom RND = new SecureRandom();

    static final class R extends LinkedHashMap<String, Object> {
        R() {
        }

        R(Map<String, ?> m) {
            super(m);
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? null : String.valueOf(v);
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null ? def : v;
        }

        int i(String k) {
            return num(s(k));
        }

        boolean is(String k, String v) {
            return v != null && v.equals(s(k));
        }

        R with(String k, Object v) {
            put(k, v);
            return this;
        }

        List<R> list(String k) {
            List<R> out = new ArrayList<>();
            Object v = get(k);
            if (v instanceof Collection) for (Object o : (Collection<?>) v) if (o instanceof Map) out.add(asR(o));
            return out;
        }

        List<String> strings(String k) {
            List<String> out = new ArrayList<>();
            Object v = get(k);
            if (v instanceof Collection) for (Object o : (Collection<?>) v) out.add(String.valueOf(o));
            return out;
        }
    }

    static class Session {
        final String token;
        final R user;
        R cust;
        final long expires = System.currentTimeMillis() / 1000 + 30L * 24 * 3600;

        Session(String token, R user, R cust) {
            this.token = token;
            this.user = user;
            this.cust = cust;
        }

        boolean company() {
            return cust == null;
        }
    }

    List<R> users, orgs, regions, industries, departments, articles, tags, branches, banners, reports, changes, audits, helps,
            timelines, visits, feedbacks;
    R constants, roles, pages, appVersion, settings;
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> smsLast = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    Store() {
        load();
    }

    void load() {
        R d;
        try (InputStream in = Store.class.getResourceAsStream("/server-data.json")) {
            if (in == null) throw new IllegalStateException("server-data.json is not on the class path");
            d = (R) plain(new JsonParser().parse(new String(StubServer.readAll(in), StandardCharsets.UTF_8)), true);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        users = d.list("users");
        orgs = d.list("organizations");
        regions = d.list("regions");
        industries = d.list("industries");
        departments = d.list("departments");
        articles = d.list("articles");
        tags = d.list("tags");
        branches = d.list("branches");
        banners = d.list("banners");
        reports = d.list("reports");
        changes = d.list("report_changes");
        audits = d.list("organization_audits");
        helps = d.list("helps");
        timelines = d.list("timelines");
        visits = d.list("visits");
        feedbacks = d.list("feedbacks");
        constants = asR(d.get("constants"));
        roles = asR(d.get("roles"));
        pages = asR(d.get("pages"));
        appVersion = asR(d.get("app_version"));
        settings = asR(d.get("settings"));
        for (R u : users) for (R c : u.list("customers")) c.putIfAbsent("sort", "0");
        for (R r : reports) {
            if (r.get("ago") != null) {
                YearMonth ym = YearMonth.now().minusMonths(r.i("ago"));
                r.put("year", String.valueOf(ym.getYear()));
                r.put("month", String.valueOf(ym.getMonthValue()));
                r.putIfAbsent("created_at", ym.plusMonths(1).atDay(1) + " 10:00:00");
                r.remove("ago");
            }
            figs(r, "fig", "");
            r.putIfAbsent("updated_at", r.s("created_at"));
        }
        for (R c : changes) {
            R rep = byId(reports, "report_id", c.s("report_id"));
            figs(c, "fig", "");
            for (String f : FIG) c.putIfAbsent("old_" + f, rep.s(f));
            c.putIfAbsent("organization_id", rep.s("organization_id"));
            c.putIfAbsent("year", rep.s("year"));
            c.putIfAbsent("month", rep.s("month"));
        }
        for (R a : audits) {
            R o = org(a.s("organization_id"));
            R nv = asR(a.get("new"));
            for (String k : ORG_EDIT) nv.putIfAbsent(k, o.s(k));
            a.put("new", nv);
            a.put("old", companyModel(o));
        }
        sessions.clear();
        sms.clear();
        smsLast.clear();
        files.clear();
    }

    private static void figs(R r, String key, String prefix) {
        List<String> v = r.strings(key);
        for (int i = 0; i < v.size() && i < FIG.length; i++) r.put(prefix + FIG[i], trim(v.get(i)));
        r.remove(key);
    }

    List<R> table(String name) {
        switch (name) {
            case "users": return users;
            case "organizations": return orgs;
            case "articles": return articles;
            case "reports": return reports;
            case "report_changes": return changes;
            case "organization_audits": return audits;
            case "helps": return helps;
            case "timelines": return timelines;
            case "visits": return visits;
            case "feedbacks": return feedbacks;
            case "banners": return banners;
            case "departments": return departments;
            case "app_version": return java.util.Collections.singletonList(appVersion);
            default: throw new IllegalArgumentException("no table " + name);
        }
    }

    static R asR(Object o) {
        if (o instanceof R) return (R) o;
        R r = new R();
        if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.put(String.valueOf(e.getKey()), e.getValue());
        return r;
    }

    static Map<String, Object> copy(Map<String, Object> m) {
        return (Map<String, Object>) plain(new JsonParser().parse(StubServer.GSON.toJson(m)), false);
    }

    static Object plain(JsonElement e, boolean seed) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            R r = new R();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), plain(x.getValue(), seed));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(plain(x, seed));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            try {
                return d.longValueExact();
            } catch (ArithmeticException x) {
                return d.doubleValue();
            }
        }
        String s = p.getAsString();
        Matcher m = seed ? DAYS.matcher(s) : null;
        return m != null && m.matches() ? LocalDate.now().minusDays(Long.parseLong(m.group(1))) + m.group(2) : s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int num(String s) {
        try {
            return s == null ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String trim(String n) {
        double d = dbl(n);
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        return new BigDecimal(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static R byId(List<R> list, String key, String id) {
        if (id == null) return null;
        for (R r : list) if (id.equals(r.s(key)) && !r.is("deleted", "1")) return r;
        return null;
    }

    static String nextId(List<R> list, String key) {
        long max = 0;
        for (R r : list) max = Math.max(max, (long) dbl(r.s(key)));
        return String.valueOf(max + 1);
    }

    R userByMobile(String mobile) {
        return mobile == null ? null : byId(users, "mobile", mobile);
    }

    R cust(String id) {
        for (R u : users) for (R c : u.list("customers")) if (c.is("customer_id", id)) return c;
        return null;
    }

    R userOfCust(String id) {
        for (R u : users) {
            if (u.is("customer_id", id)) return u;
            for (R c : u.list("customers")) if (c.is("customer_id", id)) return u;
        }
        return null;
    }

    List<R> custs() {
        List<R> out = new ArrayList<>();
        for (R u : users) out.addAll(u.list("customers"));
        return out;
    }

    R org(String id) {
        return byId(orgs, "organization_id", id);
    }

    List<R> orgsOf(R user) {
        List<R> out = new ArrayList<>();
        for (String id : user.strings("organizations")) if (org(id) != null) out.add(org(id));
        return out;
    }

    String regionName(String id) {
        R r = byId(regions, "region_id", id);
        return r == null ? "" : r.s("region_name");
    }

    String industryName(String id) {
        R r = byId(industries, "industry_id", id);
        return r == null ? "" : r.s("name");
    }

    String constText(String group, String key) {
        for (R r : constants.list(group)) if (r.is("key", key)) return r.s("value");
        return "";
    }

    boolean inScope(R c, R o) {
        if (c == null || o == null) return false;
        String a = c.s("area_id", ""), t = c.s("town_id", "");
        return (a.isEmpty() || a.equals(o.s("area_id"))) && (t.isEmpty() || t.equals(o.s("town_id")));
    }

    boolean helpMine(R c, R h) {
        String me = c.s("customer_id");
        if (h.is("dealer_id", me) || h.is("creator_id", me)) return true;
        R o = org(h.s("organization_id"));
        return o != null && (o.is("servant_customer_id", me) || c.is("type", "0") && h.s("dealer_id", "").isEmpty() && inScope(c, o));
    }

    static boolean perm(R c, int id) {
        return c != null && (c.is("type", "0") || c.strings("permission").contains(String.valueOf(id)));
    }

    static boolean role(R c, String... codes) {
        if (c != null) for (String code : codes) if (c.is("lock_name", code)) return true;
        return false;
    }

    /**
     * The six-digit code stays valid for ten minutes and is only written to the server log here,
     * not sent anywhere; smsLast keeps the latest code for each number.
     */
    String issueCode(String mobile) {
        String code = String.format("%06d", RND.nextInt(1000000));
        sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000)});
        smsLast.put(mobile, code);
        StubServer.log("SMS to " + mobile + ": " + code);
        return code;
    }

    boolean codeOk(String mobile, String code) {
        String[] c = sms.get(mobile);
        return c != null && code != null && c[0].equals(code) && Long.parseLong(c[1]) > System.currentTimeMillis();
    }

    Session newSession(R user) {
        R first = null;
        for (R c : user.list("customers")) if (first == null || num(c.s("type")) < num(first.s("type"))) first = c;
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), user, first);
        sessions.put(s.token, s);
        return s;
    }

    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expires < System.currentTimeMillis() / 1000) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    String catName(R c) {
        StringBuilder b = new StringBuilder(regionName(c.s("city_id")));
        if (!c.s("area_id", "").isEmpty()) b.append(regionName(c.s("area_id")));
        if (!c.s("town_id", "").isEmpty()) b.append(regionName(c.s("town_id")));
        return b.toString();
    }

    R custView(R c) {
        if (c == null) return null;
        R u = userOfCust(c.s("customer_id"));
        R v = new R();
        for (String k : new String[]{"customer_id", "type", "level", "city_id", "area_id", "town_id", "fullname", "avatar",
                "department_name", "is_relater", "sort"}) v.put(k, c.s(k, ""));
        return v.with("mobile", u == null ? "" : u.s("mobile")).with("c_a_t_name", catName(c))
                .with("position", roles.s(c.s("lock_name"), ""));
    }

    R companyUserView(R u) {
        return new R().with("customer_id", u.s("customer_id")).with("fullname", u.s("fullname", ""))
                .with("avatar", u.s("avatar", "")).with("mobile", u.s("mobile"));
    }

    R personView(String customerId) {
        R c = cust(customerId);
        if (c != null) return custView(c);
        R u = userOfCust(customerId);
        return u == null ? null : companyUserView(u);
    }

    R userView(Session s) {
        R u = s.user;
        List<R> cl = new ArrayList<>();
        for (R c : u.list("customers")) cl.add(custView(c));
        List<R> ol = new ArrayList<>();
        for (R o : orgsOf(u)) ol.add(orgBrief(o));
        R v = new R().with("token", s.token)
                .with("customer_id", s.company() ? u.s("customer_id") : s.cust.s("customer_id"))
                .with("type", s.company() ? "2" : s.cust.s("type")).with("pwd_done", u.s("pwd_done", "0"))
                .with("login_time_out", String.valueOf(s.expires)).with("customer_list", cl).with("organization_list", ol).with("mobile", u.s("mobile"));
        return v;
    }

    R orgBrief(R o) {
        R v = new R();
        for (String k : new String[]{"organization_id", "organization_name", "organization_name_en", "logo", "address", "legal_person"})
            v.put(k, o.s(k, ""));
        return v.with("mobile", o.s("mobile", "")).with("type", o.s("org_type", ""));
    }

    R companyModel(R o) {
        R v = new R();
        for (String k : new String[]{"organization_id", "organization_name", "logo", "credit_code", "legal_person", "province_id",
                "city_id", "area_id", "town_id", "address", "industry_one", "industry_two", "industry_three", "scale", "mobile",
                "tel_phone", "sub_office", "committee", "status", "created_at", "updated_at", "login_status", "org_type"})
            v.put(k, o.s(k, ""));
        v.put("org_mobile", o.s("mobile", ""));
        names(v);
        R sv = cust(o.s("servant_customer_id"));
        v.put("customer_id", o.s("servant_customer_id", ""));
        v.put("fullname", sv == null ? "" : sv.s("fullname"));
        return v;
    }

    void names(R v) {
        v.put("industry_one_name", industryName(v.s("industry_one")));
        v.put("industry_two_name", industryName(v.s("industry_two")));
        v.put("industry_three_name", industryName(v.s("industry_three")));
        v.put("city_name", regionName(v.s("city_id")));
        v.put("area_name", regionName(v.s("area_id")));
        v.put("town_name", regionName(v.s("town_id")));
    }

    String describe(R u) {
        StringBuilder b = new StringBuilder(u.s("mobile") + " / " + u.s("password", "(not set, log in by SMS code)") + " / ");
        if (u.is("type", "2")) {
            b.append("COMPANY ").append(u.s("fullname")).append(" of");
            for (R o : orgsOf(u)) b.append(" [").append(o.s("organization_name")).append("]");
        } else {
            b.append("GOV");
            for (R c : u.list("customers"))
                b.append(" [").append(c.s("fullname")).append(" ").append(c.s("lock_name")).append(" type ").append(c.s("type"))
                        .append(" level ").append(c.s("level")).append("]");
        }
        return b.toString();
    }
}
