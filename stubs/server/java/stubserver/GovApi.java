// Backend replacement for the app, part 7: the government side (audits of reports, report changes and company info, company directory, statistics, home counts, my centre).
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Serves the government side from the shared Store, resolving the caller with gov(r) first. List,
 * detail, decision and statistics handlers keep only records whose organization falls in the
 * caller's area and town scope. Reports, report changes and company-info audits can be decided
 * only while their status is "0", to "1" or "2", and only with a permission id and a reason.
 * Approving a change copies its figures onto the report, and approving an audit merges the new
 * company fields into the organization. Statistics and collect totals are counted on each request
 * from the in-memory lists, and CompanyApi builds the row and detail views.
 */
class GovApi extends Api {
    private final CompanyApi co;

    GovApi(Store st) {
        super(st);
        co = new CompanyApi(st);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("/v1/government/report/audit_list", r -> {
            Session s = gov(r);
            List<R> l = where(st.reports, x -> scoped(s, x) && (!set(r.p("status")) || x.is("status", r.p("status")))
                    && like(orgName(x), r.p("organization_name")));
            return co.rows(newest(l, "created_at", "report_id"), false, r);
        });
        m.put("/v1/government/report/audit_detail", r -> co.reportView(item(gov(r), st.reports, "report_id", r)));
        m.put("/v1/government/report/verify", r -> {
            Session s = gov(r);
            R rep = item(s, st.reports, "report_id", r);
            decide(s, 59, rep, "status", r.p("status"), r);
            return ok();
        });
        m.put("/v1/government/report/change_list", r -> {
            Session s = gov(r);
            List<R> l = where(st.changes, x -> scoped(s, x) && (!set(r.p("status")) || x.is("status", r.p("status")))
                    && like(orgName(x), r.p("organization_name")));
            return co.rows(newest(l, "created_at", "audit_id"), true, r);
        });
        m.put("/v1/government/report/change_detail", r -> co.changeView(item(gov(r), st.changes, "audit_id", r)));
        m.put("/v1/government/report/audit_verify", r -> {
            Session s = gov(r);
            R c = item(s, st.changes, "audit_id", r);
            decide(s, 61, c, "status", r.p("status"), r);
            if (c.is("status", "1")) {
                R rep = Store.byId(st.reports, "report_id", c.s("report_id"));
                for (String f : Store.FIG) rep.put(f, c.s(f));
                rep.put("updated_at", Store.now());
            }
            return ok();
        });
        m.put("/v1/government/organization/audit_list", r -> {
            Session s = gov(r);
            return co.auditRows(where(st.audits, x -> scoped(s, x)
                    && (!set(r.p("audit_status")) || x.is("audit_status", r.p("audit_status")))
                    && like(orgName(x), r.p("organization_name"))), r);
        });
        m.put("/v1/government/organization/audit_detail", r -> co.auditView(item(gov(r), st.audits, "audit_id", r)));
        m.put("/v1/government/organization/verify", r -> {
            Session s = gov(r);
            R a = item(s, st.audits, "audit_id", r);
            decide(s, 55, a, "audit_status", r.p("audit_status"), r);
            a.put("audit_customer_id", s.cust.s("customer_id"));
            if (a.is("audit_status", "1")) {
                R o = st.org(a.s("organization_id"));
                o.putAll(Store.asR(a.get("new")));
                o.put("updated_at", Store.now());
            }
            return ok();
        });
        m.put("/v1/government/mine/index", r -> {
            Session s = gov(r);
            return new R().with("my_help", counts(live(where(st.helps, h -> st.helpMine(s.cust, h))), "status"))
                    .with("my_report", counts(where(st.reports, x -> scoped(s, x)), "status"))
                    .with("my_report_change", counts(where(st.changes, x -> scoped(s, x)), "status"))
                    .with("my_organization_audit", counts(where(st.audits, x -> scoped(s, x)), "audit_status"));
        });
        m.put("/v1/government/report/collect", this::collect);
        m.put("/v1/government/report/data", r -> {
            gov(r);
            return newestYearFirst(co.data(org(r)));
        });
        m.put("/v1/government/organization/detail", r -> {
            gov(r);
            return st.companyModel(org(r));
        });
        m.put("/v1/government/organization/list_app", r -> {
            Session s = gov(r);
            return companies(where(st.orgs, o -> st.inScope(s.cust, o)), r);
        });
        m.put("/v1/government/organization/manage_list", r -> {
            Session s = gov(r);
            return companies(where(st.orgs, o -> o.is("servant_customer_id", s.cust.s("customer_id"))), r);
        });
        m.put("/v1/government/organization/statistics/count", r -> {
            Session s = gov(r);
            R c = s.cust;
            List<R> hs = live(where(st.helps, h -> st.inScope(c, st.org(h.s("organization_id")))));
            int h0 = where(hs, h -> h.is("status", "0")).size(), h1 = where(hs, h -> h.is("status", "1")).size(), h2 = hs.size() - h0 - h1;
            List<R> vs = where(st.visits, v -> st.inScope(c, st.org(v.s("organization_id"))));
            List<R> rs = where(st.reports, x -> scoped(s, x));
            List<R> as = new ArrayList<>(where(st.audits, x -> scoped(s, x)));
            int ar = where(as, x -> x.is("audit_status", "0")).size(), rr = where(rs, x -> x.is("status", "0")).size();
            List<R> os = where(st.orgs, o -> st.inScope(c, o));
            return new R()
                    .with("help", new R().with("help_processing_count", h1).with("help_finish_count", h2).with("help_ready_count", h0)
                            .with("help_total_count", hs.size()).with("help_percent", percent(h2, hs.size())))
                    .with("visit", new R().with("myself_count", where(vs, v -> v.is("visitor_id", c.s("customer_id"))).size())
                            .with("mylead_count", where(vs, v -> !v.is("visitor_id", c.s("customer_id"))).size())
                            .with("visit_total_count", vs.size()).with("visit_org_count", type(vs, "1"))
                            .with("visit_help_count", type(vs, "2")).with("visit_review_count", type(vs, "3"))
                            .with("visit_other_count", vs.size() - type(vs, "1") - type(vs, "2") - type(vs, "3")))
                    .with("audit", new R().with("audit_ready_count", ar).with("audit_total_count", as.size())
                            .with("audit_percent", percent(as.size() - ar, as.size())))
                    .with("report", new R().with("report_ready_count", rr).with("report_total_count", rs.size())
                            .with("report_percent", percent(rs.size() - rr, rs.size())))
                    .with("organization", new R().with("organization_normal_count", String.valueOf(where(os, o -> o.is("status", "1")).size()))
                            .with("organization_cancel_count", String.valueOf(where(os, o -> o.is("status", "0")).size())));
        });
    }

    private static int type(List<R> vs, String t) {
        return where(vs, v -> v.is("visit_type", t)).size();
    }

    private boolean scoped(Session s, R x) {
        return st.inScope(s.cust, st.org(x.s("organization_id")));
    }

    private String orgName(R x) {
        R o = st.org(x.s("organization_id"));
        return o == null ? "" : o.s("organization_name");
    }

    /** The app opens the data tab on the latest month only when the newest year comes first. */
    private static R newestYearFirst(R data) {
        for (String key : new String[]{"years", "months"}) {
            R in = Store.asR(data.get(key)), out = new R();
            List<String> ys = new ArrayList<>(in.keySet());
            ys.sort(Comparator.comparingInt(Store::num).reversed());
            for (String y : ys) out.put(y, in.get(y));
            data.put(key, out);
        }
        return data;
    }

    private R org(Req r) {
        R o = st.org(need(r, "organization_id", "缺少企业"));
        if (o == null) throw err(300, "企业不存在");
        return o;
    }

    private R item(Session s, List<R> list, String key, Req r) {
        R x = Store.byId(list, key, need(r, key, "缺少参数"));
        if (x == null || !scoped(s, x)) throw err(300, "记录不存在或不在管辖范围内");
        return x;
    }

    private void decide(Session s, int perm, R x, String key, String status, Req r) {
        if (!Store.perm(s.cust, perm)) throw err(402, "无权限操作");
        if (!x.is(key, "0")) throw err(300, "该记录已审核，不能重复审核");
        if (!"1".equals(status) && !"2".equals(status)) throw err(300, "审核状态不正确");
        String reason = need(r, "reason", "请填写审核意见");
        x.with(key, status).with(x.containsKey("audit_status") ? "reason" : "content", reason).with("updated_at", Store.now());
    }

    private R companies(List<R> l, Req r) {
        String ls = r.p("login_status");
        List<R> out = new ArrayList<>();
        for (R o : l) {
            if (set(ls) && !("9".equals(ls) ? o.s("login_status", "").isEmpty() : o.is("login_status", ls))) continue;
            if (set(r.p("org_type")) && !o.is("org_type", r.p("org_type"))) continue;
            if (!like(o.s("organization_name"), r.p("organization_name"))) continue;
            R v = st.companyModel(o);
            R su = st.userOfCust(o.s("servant_customer_id"));
            out.add(v.with("mobile", su == null ? "" : su.s("mobile")));
        }
        return page(out, r);
    }

    private Object collect(Req r) {
        Session s = gov(r);
        YearMonth prev = YearMonth.now().minusMonths(1);
        int y = Store.num(r.p("year", String.valueOf(prev.getYear()))), mo = Store.num(r.p("month", String.valueOf(prev.getMonthValue())));
        // the top band comes with max_scale "0": no upper bound
        double min = Store.dbl(r.p("min_scale", "-1")), max = Store.dbl(r.p("max_scale")) > 0 ? Store.dbl(r.p("max_scale")) : Double.MAX_VALUE;
        List<R> os = where(st.orgs, o -> st.inScope(s.cust, o) && (!set(r.p("area_id")) || o.is("area_id", r.p("area_id")))
                && (!set(r.p("town_id")) || o.is("town_id", r.p("town_id")))
                && (!set(r.p("industry_one")) || o.is("industry_one", r.p("industry_one")))
                // the app sends its second-level pick as industry_three
                && (!set(r.p("industry_three")) || o.is("industry_two", r.p("industry_three")) || o.is("industry_three", r.p("industry_three")))
                && Store.dbl(o.s("scale")) >= min && Store.dbl(o.s("scale")) <= max);
        List<R> series = new ArrayList<>();
        for (int i = 1; i <= mo; i++) series.add(total(os, y, i));
        return total(os, y, mo).with("last_same_month", total(os, y - 1, mo)).with("in_the_year", series);
    }

    private R total(List<R> os, int y, int mo) {
        double[] sum = new double[Store.FIG.length];
        for (R x : st.reports)
            if (x.is("status", "1") && x.i("year") == y && x.i("month") == mo && os.contains(st.org(x.s("organization_id"))))
                for (int i = 0; i < sum.length; i++) sum[i] += Store.dbl(x.s(Store.FIG[i]));
        R v = new R().with("year", String.valueOf(y)).with("month", String.valueOf(mo));
        for (int i = 1; i < sum.length; i++) v.put(Store.FIG[i] + "_total", Store.trim(String.valueOf(sum[i])));
        return v;
    }
}
