// Backend replacement for the app, part 3: the base of the handler groups (session checks, paging, filters, error replies).
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

abstract class Api {
    final Store st;

    Api(Store st) {
        this.st = st;
    }

    abstract void routes(Map<String, Handler> m);

    static ApiError err(int code, String msg) {
        return new ApiError(code, msg);
    }

    static R ok() {
        return new R();
    }

    Session auth(Req r) {
        Session s = st.session(r.token());
        if (s == null) throw err(301, "登录信息已过期，请重新登录");
        return s;
    }

    Session gov(Req r) {
        Session s = auth(r);
        if (s.company()) throw err(402, "无权限操作");
        return s;
    }

    R companyOrg(Req r, Session s) {
        if (!s.user.is("type", "2")) throw err(402, "仅企业用户可操作");
        List<R> mine = st.orgsOf(s.user);
        if (mine.isEmpty()) throw err(300, "当前手机号下无关联企业");
        for (R o : mine) if (o.is("organization_id", r.p("organization_id"))) return o;
        return mine.get(0);
    }

    static boolean set(String v) {
        return v != null && !v.isEmpty() && !"-1".equals(v);
    }

    static String need(Req r, String key, String msg) {
        String v = r.p(key);
        if (v == null || v.trim().isEmpty()) throw err(302, "{\"" + key + "\":[\"" + msg + "\"]}");
        return v.trim();
    }

    static <T> List<T> where(Collection<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (p.test(t)) out.add(t);
        return out;
    }

    static List<R> live(List<R> all) {
        return where(all, x -> !x.is("deleted", "1"));
    }

    static List<R> newest(List<R> l, String key, String id) {
        l.sort(Comparator.comparing((R x) -> x.s(key, "")).thenComparingDouble(x -> Store.dbl(x.s(id))).reversed());
        return l;
    }

    static boolean between(String at, Req r, String from, String to) {
        String a = r.p(from), b = r.p(to);
        at = at == null ? "" : at;
        return (!set(a) || at.compareTo(a) >= 0) && (!set(b) || at.compareTo(b) <= 0);
    }

    static boolean like(String text, String kw) {
        return !set(kw) || (text != null && text.contains(kw.trim()));
    }

    static R page(List<?> all, Req r) {
        long pg = Math.max(1, parse(r.p("page"), 1));
        long per = Math.min(1000, Math.max(1, parse(r.p("per_page"), 10)));
        int total = all.size();
        long last = Math.max(1, (total + per - 1) / per);
        long from = Math.min(total, (pg - 1) * per);
        List<Object> data = new ArrayList<>(all.subList((int) from, (int) Math.min(total, from + per)));
        return new R().with("current_page", pg).with("last_page", last).with("per_page", per).with("total", total).with("data", data);
    }

    private static long parse(String s, long def) {
        try {
            return s == null || s.isEmpty() ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static R counts(List<R> list, String key) {
        R v = new R();
        for (int i = 0; i < 3; i++) {
            String k = String.valueOf(i);
            v.put("status_" + i, where(list, x -> x.is(key, k)).size());
        }
        return v.with("status_all", list.size());
    }

    static String percent(int part, int total) {
        return total == 0 ? "0%" : Store.trim(String.valueOf(Math.round(part * 10000.0 / total) / 100.0)) + "%";
    }
}
