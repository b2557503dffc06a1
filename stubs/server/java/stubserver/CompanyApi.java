// Backend replacement for the app, part 6: the company side (monthly reports, report changes, company-info changes, company centre, company data).
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

class CompanyApi extends Api {
    CompanyApi(Store st) {
        super(st);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("/v1/organization/report/list", r -> {
            R o = companyOrg(r, auth(r));
            List<R> mine = where(st.reports, x -> x.is("organization_id", o.s("organization_id")));
            TreeSet<Integer> years = new TreeSet<>();
            for (R x : mine) years.add(x.i("year"));
            List<R> l = where(mine, x -> (!set(r.p("status")) || x.is("status", r.p("status")))
                    && (!set(r.p("year")) || x.is("year", r.p("year"))));
            return rows(newest(l, "created_at", "report_id"), false, r).with("years", new ArrayList<>(years.descendingSet()));
        });
        m.put("/v1/organization/report/change_list", r -> {
            R o = companyOrg(r, auth(r));
            return rows(newest(where(st.changes, x -> x.is("organization_id", o.s("organization_id"))
                    && (!set(r.p("status")) || x.is("status", r.p("status")))), "created_at", "audit_id"), true, r);
        });
        m.put("/v1/organization/mine/info_audit_list", r -> {
            R o = companyOrg(r, auth(r));
            return auditRows(where(st.audits, x -> x.is("organization_id", o.s("organization_id"))
                    && (!set(r.p("audit_status")) || x.is("audit_status", r.p("audit_status")))), r);
        });
        m.put("/v1/organization/extral/audit/latest", r -> {
            R o = companyOrg(r, auth(r));
            List<R> l = newest(where(st.audits, x -> x.is("organization_id", o.s("organization_id"))), "created_at", "audit_id");
            List<Object> out = new ArrayList<>();
            for (R a : l.subList(0, Math.min(3, l.size()))) out.add(auditRow(a));
            return out;
        });
        m.put("/v1/organization/report/detail", r -> {
            R o = companyOrg(r, auth(r));
            R rep = Store.byId(st.reports, "report_id", need(r, "report_id", "缺少报表"));
            if (rep == null || !rep.is("organization_id", o.s("organization_id"))) throw err(300, "报表不存在");
            return reportView(rep);
        });
        m.put("/v1/organization/report/change_detail", r -> {
            R o = companyOrg(r, auth(r));
            R c = Store.byId(st.changes, "audit_id", need(r, "audit_id", "缺少变更"));
            if (c == null || !c.is("organization_id", o.s("organization_id"))) throw err(300, "变更记录不存在");
            return changeView(c);
        });
        m.put("/v1/organization/report/add_or_update", this::addReport);
        m.put("/v1/organization/report/change_update", this::changeReport);
        m.put("/v1/organization/mine/org_detail", r -> st.companyModel(companyOrg(r, auth(r))));
        m.put("/v1/organization/mine/audit_detail", r -> {
            R o = companyOrg(r, auth(r));
            R a = Store.byId(st.audits, "audit_id", need(r, "audit_id", "缺少变更"));
            if (a == null || !a.is("organization_id", o.s("organization_id"))) throw err(300, "变更记录不存在");
            return auditView(a);
        });
        m.put("/v1/organization/mine/change_org", this::changeOrg);
        m.put("/v1/organization/mine/index", r -> {
            Session s = auth(r);
            R o = s.company() ? companyOrg(r, s) : st.org(need(r, "organization_id", "缺少企业"));
            if (o == null) throw err(300, "企业不存在");
            String id = o.s("organization_id");
            R sv = st.cust(o.s("servant_customer_id"));
            R su = sv == null ? null : st.userOfCust(sv.s("customer_id"));
            return new R().with("organization_id", id).with("organization_name", o.s("organization_name"))
                    .with("logo", o.s("logo", "")).with("servant_customer_id", o.s("servant_customer_id", ""))
                    .with("servant_mobile", su == null ? "" : su.s("mobile"))
                    .with("my_report", counts(where(st.reports, x -> x.is("organization_id", id)), "status"))
                    .with("my_report_change", counts(where(st.changes, x -> x.is("organization_id", id)), "status"))
                    .with("my_organization_audit", counts(where(st.audits, x -> x.is("organization_id", id)), "audit_status"))
                    .with("my_help", counts(live(where(st.helps, x -> x.is("organization_id", id))), "status"));
        });
        m.put("/v1/organization/report/data", r -> data(companyOrg(r, auth(r))));
        m.put("/v1/organization/mine/update_logo", r -> {
            companyOrg(r, auth(r)).put("logo", need(r, "logo", "请上传企业logo"));
            return ok();
        });
    }

    R rows(List<R> l, boolean change, Req r) {
        List<R> out = new ArrayList<>();
        for (R x : l) {
            R o = st.org(x.s("organization_id"));
            R v = new R().with("organization_name", o == null ? "" : o.s("organization_name"))
                    .with("organization_id", x.s("organization_id")).with("report_id", x.s("report_id"))
                    .with("year", x.s("year")).with("month", x.s("month")).with("created_at", x.s("created_at"))
                    .with("status", x.i("status")).with("remark", x.s("remark", ""));
            if (change) v.put("audit_id", x.s("audit_id"));
            out.add(v);
        }
        return page(out, r);
    }

    R auditRows(List<R> l, Req r) {
        List<R> out = new ArrayList<>();
        for (R a : newest(l, "created_at", "audit_id")) out.add(auditRow(a));
        return page(out, r);
    }

    R auditRow(R a) {
        R o = st.org(a.s("organization_id"));
        return new R().with("organization_name", o == null ? "" : o.s("organization_name")).with("audit_id", a.s("audit_id"))
                .with("organization_id", a.s("organization_id")).with("created_at", a.s("created_at"))
                .with("status", a.i("audit_status")).with("audit_status", a.s("audit_status")).with("remark", a.s("remark", ""));
    }

    R reportView(R rep) {
        R o = st.org(rep.s("organization_id"));
        R v = new R().with("organization_name", o == null ? "" : o.s("organization_name"))
                .with("organization_id", rep.s("organization_id")).with("report_id", rep.s("report_id"))
                .with("year", rep.s("year")).with("month", rep.s("month"));
        for (String f : Store.FIG) v.put(f, rep.s(f, "0"));
        return v.with("status", rep.s("status")).with("content", rep.s("content", "")).with("remark", rep.s("remark", ""))
                .with("updated_at", rep.s("updated_at", ""));
    }

    R changeView(R c) {
        R v = reportView(c).with("audit_id", c.s("audit_id"));
        for (String f : Store.FIG) v.put("old_" + f, c.s("old_" + f, "0"));
        return v;
    }

    R auditView(R a) {
        R o = st.org(a.s("organization_id"));
        R cur = new R(o);
        cur.putAll(Store.asR(a.get("new")));
        R v = st.companyModel(cur);
        R old = Store.asR(a.get("old"));
        for (String k : new String[]{"legal_person", "address", "sub_office", "committee", "tel_phone", "mobile", "city_name",
                "area_name", "town_name", "industry_one_name", "industry_two_name", "industry_three_name"})
            v.put("old_" + k, old.s(k, ""));
        return v.with("olg_credit_code", old.s("credit_code", "")).with("audit_id", a.s("audit_id"))
                .with("audit_customer_id", a.s("audit_customer_id", "")).with("audit_status", a.s("audit_status"))
                .with("reason", a.s("reason", "")).with("remark", a.s("remark", "")).with("created_at", a.s("created_at"))
                .with("updated_at", a.s("updated_at", a.s("created_at")));
    }

    private R figures(Req r) {
        String y = need(r, "year", "请选择年月"), mo = need(r, "month", "请选择年月");
        if (Store.num(mo) < 1 || Store.num(mo) > 12) throw err(300, "月份不正确");
        R v = new R().with("year", String.valueOf(Store.num(y))).with("month", String.valueOf(Store.num(mo)));
        for (String f : Store.FIG) v.put(f, Store.trim(need(r, f, "不能为空")));
        if (Store.dbl(v.s("xinchanpinchanzhi")) > Store.dbl(v.s("gongyezongchanzhi")))
            throw err(300, "新产品产值<=工业总产值");
        return v;
    }

    private R find(R o, R f) {
        for (R x : st.reports)
            if (x.is("organization_id", o.s("organization_id")) && x.is("year", f.s("year")) && x.is("month", f.s("month")))
                return x;
        return null;
    }

    private Object addReport(Req r) {
        R o = companyOrg(r, auth(r));
        R f = figures(r);
        R rep = find(o, f);
        if (rep != null && rep.is("status", "1")) throw err(300, "该月报表已审核通过，如需修改请提交报表变更");
        if (rep != null && !"1".equals(r.p("update")))
            throw err(403, f.s("year") + "年" + f.s("month") + "月的报表已提交，是否覆盖？");
        if (rep == null) {
            rep = new R().with("report_id", Store.nextId(st.reports, "report_id")).with("organization_id", o.s("organization_id"))
                    .with("created_at", Store.now());
            st.reports.add(rep);
        }
        rep.putAll(f);
        rep.with("status", "0").with("content", "").with("updated_at", Store.now());
        return new R().with("report_id", rep.s("report_id"));
    }

    private Object changeReport(Req r) {
        R o = companyOrg(r, auth(r));
        R f = figures(r);
        String remark = need(r, "remark", "变更说明不能为空");
        R rep = find(o, f);
        if (rep == null) throw err(300, "该月报表不存在");
        if (rep.is("status", "0")) throw err(300, "该月报表正在审核中，不能变更");
        R c = null;
        for (R x : st.changes) if (x.is("report_id", rep.s("report_id")) && x.is("status", "0")) c = x;
        if (c != null && !"1".equals(r.p("update"))) throw err(403, "该报表已有待审核的变更，是否覆盖？");
        if (c == null) {
            c = new R().with("audit_id", Store.nextId(st.changes, "audit_id")).with("report_id", rep.s("report_id"))
                    .with("organization_id", o.s("organization_id")).with("created_at", Store.now());
            for (String k : Store.FIG) c.put("old_" + k, rep.s(k));
            st.changes.add(c);
        }
        c.putAll(f);
        c.with("remark", remark).with("status", "0").with("content", "").with("updated_at", Store.now());
        return new R().with("audit_id", c.s("audit_id"));
    }

    private Object changeOrg(Req r) {
        Session s = auth(r);
        R o = companyOrg(r, s);
        R nv = new R();
        for (String k : Store.ORG_EDIT) nv.put(k, r.p(k) == null ? o.s(k, "") : r.p(k).trim());
        String[] keys = {"industry_one", "industry_two", "industry_three", "legal_person", "area_id", "town_id", "address"};
        String[] names = {"第一行业", "第二行业", "第三行业", "单位负责人", "所属区域", "所属区域", "详细地址"};
        for (int i = 0; i < keys.length; i++)
            if (nv.s(keys[i]).isEmpty()) throw err(302, "{\"" + keys[i] + "\":[\"" + names[i] + "不能为空\"]}");
        String remark = need(r, "remark", "变更说明不能为空");
        R a = null;
        for (R x : st.audits) if (x.is("organization_id", o.s("organization_id")) && x.is("audit_status", "0")) a = x;
        if (a == null) {
            a = new R().with("audit_id", Store.nextId(st.audits, "audit_id")).with("organization_id", o.s("organization_id"))
                    .with("created_at", Store.now()).with("old", st.companyModel(o));
            st.audits.add(a);
        }
        a.with("new", nv).with("remark", remark).with("audit_status", "0").with("reason", "")
                .with("customer_id", s.user.s("customer_id")).with("updated_at", Store.now());
        return new R().with("audit_id", a.s("audit_id"));
    }

    R data(R o) {
        // newest year and month first: the app opens on the first year and on the latest month
        TreeMap<Integer, TreeMap<Integer, R>> byYear = new TreeMap<>(Comparator.reverseOrder());
        for (R x : st.reports)
            if (x.is("organization_id", o.s("organization_id")) && x.is("status", "1"))
                byYear.computeIfAbsent(x.i("year"), k -> new TreeMap<>(Comparator.reverseOrder())).put(x.i("month"), x);
        R years = new R(), months = new R();
        for (Map.Entry<Integer, TreeMap<Integer, R>> e : byYear.entrySet()) {
            String y = String.valueOf(e.getKey());
            R total = new R().with("organization_id", o.s("organization_id")).with("organization_name", o.s("organization_name"))
                    .with("year", y).with("month", "");
            List<R> ml = new ArrayList<>();
            for (R rep : e.getValue().values()) {
                ml.add(reportView(rep));
                for (String f : Store.FIG)
                    total.put(f, f.equals("qiyeyuangong") ? total.s(f, rep.s(f)) : Store.trim(String.valueOf(Store.dbl(total.s(f)) + Store.dbl(rep.s(f)))));
            }
            years.put(y, total);
            months.put(y, ml);
        }
        return new R().with("years", years).with("months", months);
    }
}
