// Backend replacement for the app, part 9: visit logs (走访), their lists for the public, companies and government staff.
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class VisitApi extends Api {
    VisitApi(Store st) {
        super(st);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("/v1/organization/visit/index", r -> {
            R o = viewerOrg(r);
            return list(r, v -> o != null ? v.is("organization_id", o.s("organization_id")) : v.is("is_all", "1"));
        });
        m.put("/v1/organization/visit/show", r -> {
            R o = viewerOrg(r);
            R v = visit(r);
            if (!(v.is("is_all", "1") || o != null && v.is("organization_id", o.s("organization_id")))) throw err(300, "该走访记录未公开");
            return view(v);
        });
        m.put("/v1/government/organization/visit/myarea/index", r -> {
            Session s = gov(r);
            return list(r, v -> st.inScope(s.cust, st.org(v.s("organization_id"))));
        });
        m.put("/v1/government/organization/visit/index", r -> {
            Session s = gov(r);
            return list(r, v -> v.is("visitor_id", s.cust.s("customer_id")));
        });
        m.put("/v1/government/organization/visit/organization/index", r -> {
            Session s = gov(r);
            List<R> out = new ArrayList<>();
            for (R o : st.orgs)
                if (st.inScope(s.cust, o) && like(o.s("organization_name"), r.p("organization_name"))) out.add(st.orgBrief(o));
            return page(out, r);
        });
        m.put("/v1/government/organization/visit/show", r -> {
            gov(r);
            return view(visit(r));
        });
        m.put("/v1/government/organization/visit/myarea/show", r -> {
            Session s = gov(r);
            R v = visit(r);
            if (!st.inScope(s.cust, st.org(v.s("organization_id"))) && !v.is("visitor_id", s.cust.s("customer_id")))
                throw err(300, "该走访记录不在管辖范围内");
            return view(v);
        });
        m.put("/v1/government/organization/visit/add", r -> save(r, true));
        m.put("/v1/government/organization/visit/update", r -> save(r, false));
    }

    private R viewerOrg(Req r) {
        Session s = st.session(r.token());
        return s != null && s.user.is("type", "2") ? companyOrg(r, s) : null;
    }

    private R visit(Req r) {
        R v = Store.byId(st.visits, "organization_visit_id", need(r, "organization_visit_id", "缺少走访记录"));
        if (v == null) throw err(300, "走访记录不存在");
        return v;
    }

    private R list(Req r, Predicate<R> p) {
        String kw = r.p("visit_vn_on_cp");
        List<R> l = where(st.visits, v -> {
            R o = st.org(v.s("organization_id"));
            R who = st.personView(v.s("visitor_id"));
            return p.test(v) && between(v.s("visit_at"), r, "visit_start_at", "visit_end_at")
                    && (!set(r.p("area_id")) || o != null && o.is("area_id", r.p("area_id")))
                    && (!set(r.p("town_id")) || o != null && o.is("town_id", r.p("town_id")))
                    && (!set(kw) || like(o == null ? "" : o.s("organization_name"), kw) || like(who == null ? "" : who.s("fullname"), kw)
                    || like(text(v), kw));
        });
        List<R> out = new ArrayList<>();
        for (R v : newest(l, "visit_at", "organization_visit_id")) out.add(view(v));
        return page(out, r);
    }

    /** The text paragraphs of a visit's content: the keyword (visit_vn_on_cp) also matches them. */
    private static String text(R v) {
        StringBuilder b = new StringBuilder();
        for (R x : v.list("content")) if (x.is("type", "p")) b.append(x.s("value", "")).append('\n');
        return b.toString();
    }

    private R view(R v) {
        R o = st.org(v.s("organization_id"));
        R who = st.personView(v.s("visitor_id"));
        R org = new R().with("organization_id", v.s("organization_id"));
        for (String k : new String[]{"organization_name", "address", "mobile", "logo"}) {
            String x = v.s(k, "");
            org.put(k, x.isEmpty() && o != null ? o.s(k, "") : x);
        }
        R visitor = who == null ? new R() : new R().with("customer_id", who.s("customer_id")).with("fullname", who.s("fullname"))
                .with("avatar", who.s("avatar"));
        return new R().with("organization_visit_id", v.i("organization_visit_id")).with("visit_type", v.i("visit_type"))
                .with("visit_type_txt", st.constText("visit_type", v.s("visit_type"))).with("organization_type", v.i("organization_type"))
                .with("organization_type_txt", st.constText("organization_type", v.s("organization_type")))
                .with("visit_at", v.s("visit_at")).with("is_all", v.i("is_all")).with("organization", org).with("visitor", visitor)
                .with("content", v.get("content") == null ? new ArrayList<>() : v.get("content")).with("created_at", v.s("created_at"));
    }

    private Object save(Req r, boolean add) {
        Session s = gov(r);
        String me = s.cust.s("customer_id");
        R v;
        if (add) {
            if (!Store.perm(s.cust, 13)) throw err(402, "无权限操作");
            R o = st.org(need(r, "organization_id", "请选择公司"));
            if (o == null) throw err(300, "企业不存在");
            v = new R().with("organization_visit_id", Store.nextId(st.visits, "organization_visit_id"))
                    .with("organization_id", o.s("organization_id")).with("visitor_id", me).with("created_at", Store.now());
        } else {
            v = visit(r);
            if (!v.is("visitor_id", me) || !Store.perm(s.cust, 14)) throw err(402, "只能修改自己的走访日志");
        }
        String vt = need(r, "visit_type", "请选择走访类型"), ot = need(r, "organization_type", "请选择企业类型");
        if (st.constText("visit_type", vt).isEmpty()) throw err(302, "{\"visit_type\":[\"请选择走访类型\"]}");
        if (st.constText("organization_type", ot).isEmpty()) throw err(302, "{\"organization_type\":[\"请选择企业类型\"]}");
        v.with("visit_type", vt).with("organization_type", ot).with("visit_at", need(r, "visit_at", "请选择走访时间"))
                .with("is_all", "1".equals(r.p("is_all")) ? "1" : "0").with("address", r.p("organization_address", v.s("address", "")))
                .with("mobile", r.p("organization_mobile", v.s("mobile", ""))).with("updated_at", Store.now());
        if (r.body("content") instanceof List) v.put("content", r.body("content"));
        if (add) st.visits.add(v);
        return new R().with("organization_visit_id", v.s("organization_visit_id"));
    }
}
