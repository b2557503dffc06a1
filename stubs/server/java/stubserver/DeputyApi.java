// Backend replacement for the app, part 8: help cases (帮办) for companies and government staff, their timelines, distribution and handler lists.
package stubserver;

import stubserver.Store.R;
import stubserver.Store.Session;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class DeputyApi extends Api {
    private static final String[] DEPT_ROLES = {"city_d", "district_d", "city_d_l", "district_d_l"};
    private static final String[] AREA_ROLES = {"district_p", "street_p", "street_p2", "executor_l", "executor", "executor2"};

    DeputyApi(Store st) {
        super(st);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("/v1/organization/help/index", r -> {
            Session s = auth(r);
            R o = companyOrg(r, s);
            return list(r, s, h -> h.is("organization_id", o.s("organization_id")));
        });
        m.put("/v1/organization/help/mayor-dealed/index", r -> {
            Session s = auth(r);
            R o = companyOrg(r, s);
            return list(r, s, h -> h.is("organization_id", o.s("organization_id")) && h.is("mayor", "1"));
        });
        m.put("/v1/organization/help/show", r -> {
            Session s = auth(r);
            return view(companyHelp(r, s, "organization_help_id"), s);
        });
        m.put("/v1/organization/help/add", r -> save(r, auth(r), true));
        m.put("/v1/organization/help/update", r -> save(r, auth(r), false));
        m.put("/v1/organization/help/timeline/index", r -> {
            Session s = auth(r);
            return timeline(companyHelp(r, s, "help_id"), r);
        });
        m.put("/v1/government/organization/help/mayor-dealed/index", r -> {
            Session s = gov(r);
            return list(r, s, h -> h.is("mayor", "1") && st.inScope(s.cust, st.org(h.s("organization_id"))));
        });
        m.put("/v1/government/organization/help/myarea/index", r -> {
            Session s = gov(r);
            return list(r, s, h -> st.inScope(s.cust, st.org(h.s("organization_id")))
                    && (!set(r.p("area_id")) || h.is("area_id", r.p("area_id"))) && (!set(r.p("town_id")) || h.is("town_id", r.p("town_id")))
                    && (!set(r.p("help_type")) || h.is("help_type", r.p("help_type"))) && between(h.s("created_at"), r, "start_at", "end_at"));
        });
        m.put("/v1/government/organization/help/index", r -> {
            Session s = gov(r);
            return list(r, s, h -> st.helpMine(s.cust, h));
        });
        m.put("/v1/government/organization/help/myarea/show", r -> {
            Session s = gov(r);
            return view(govHelp(r, s, "organization_help_id"), s);
        });
        m.put("/v1/government/organization/help/show", r -> {
            Session s = gov(r);
            return view(govHelp(r, s, "organization_help_id"), s);
        });
        m.put("/v1/government/organization/help/add", r -> save(r, gov(r), true));
        m.put("/v1/government/organization/help/update", r -> save(r, gov(r), false));
        m.put("/v1/government/organization/help/delete", r -> {
            Session s = gov(r);
            R h = govHelp(r, s, "help_id");
            if (!Store.perm(s.cust, 8) && !Store.role(s.cust, "city_p", "district_p", "street_p", "street_p2")) throw err(402, "无权限操作");
            h.with("deleted", "1").with("updated_at", Store.now());
            return ok();
        });
        m.put("/v1/government/organization/help/organization/index", r -> {
            Session s = gov(r);
            List<R> out = new ArrayList<>();
            for (R o : st.orgs)
                if (st.inScope(s.cust, o) && like(o.s("organization_name"), r.p("organization_name"))) out.add(st.orgBrief(o));
            return page(out, r);
        });
        m.put("/v1/government/organization/help/distribute/dealer/index", this::dealers);
        m.put("/v1/government/organization/help/distribute/dealer/sort", r -> {
            Session s = gov(r);
            if (!Store.role(s.cust, "city_p", "city_master")) throw err(402, "无权限操作");
            R c = st.cust(need(r, "dealer_id", "请选择人员"));
            if (c == null || !candidates(s, "1", null).contains(c)) throw err(300, "人员不存在");
            c.put("sort", String.valueOf(Store.num(r.p("sort", "0"))));
            return ok();
        });
        m.put("/v1/government/organization/help/timeline/add", this::addTimeline);
        m.put("/v1/government/organization/help/timeline/update", r -> {
            Session s = gov(r);
            R t = Store.byId(st.timelines, "organization_help_timeline_id", need(r, "timeline_id", "缺少进度"));
            if (t == null) throw err(300, "进度不存在");
            if (!t.is("dealer_id", s.cust.s("customer_id"))) throw err(402, "只能编辑自己填写的进度");
            List<R> all = newest(where(st.timelines, x -> x.is("organization_help_id", t.s("organization_help_id"))), "created_at", "organization_help_timeline_id");
            if (t.is("process_type", "0") || all.get(0) != t) throw err(300, "只能编辑最新的进度");
            if (!(r.body("content") instanceof List) || ((List<?>) r.body("content")).isEmpty()) throw err(302, "{\"content\":[\"请填写内容\"]}");
            fill(t, r);
            t.put("updated_at", Store.now());
            return ok();
        });
        m.put("/v1/government/organization/help/timeline/show", r -> {
            gov(r);
            R t = Store.byId(st.timelines, "organization_help_timeline_id", need(r, "timeline_id", "缺少进度"));
            if (t == null) throw err(300, "进度不存在");
            return tview(t);
        });
        m.put("/v1/government/organization/help/timeline/index", r -> {
            Session s = gov(r);
            return timeline(govHelp(r, s, "help_id"), r);
        });
        m.put("/v1/government/department/index", r -> {
            Session s = gov(r);
            List<R> out = new ArrayList<>();
            for (R d : where(st.departments, d -> d.is("city_id", r.p("city_id", s.cust.s("city_id")))))
                out.add(new R().with("department_id", d.s("department_id")).with("parent_id", d.s("parent_id")).with("name", d.s("name")));
            return out;
        });
    }

    private R companyHelp(Req r, Session s, String key) {
        R o = companyOrg(r, s);
        R h = Store.byId(st.helps, "organization_help_id", need(r, key, "缺少问题"));
        if (h == null || !h.is("organization_id", o.s("organization_id"))) throw err(300, "问题不存在或已删除");
        return h;
    }

    private R govHelp(Req r, Session s, String key) {
        R h = Store.byId(st.helps, "organization_help_id", need(r, key, "缺少问题"));
        if (h == null) throw err(300, "问题不存在或已删除");
        if (!st.inScope(s.cust, st.org(h.s("organization_id"))) && !st.helpMine(s.cust, h) && !h.is("mayor", "1"))
            throw err(300, "该问题不在管辖范围内");
        return h;
    }

    private R list(Req r, Session s, Predicate<R> p) {
        List<R> l = live(where(st.helps, p));
        l = where(l, h -> !set(r.p("status")) || h.is("status", r.p("status")));
        List<R> out = new ArrayList<>();
        for (R h : newest(l, "created_at", "organization_help_id")) out.add(view(h, s));
        return page(out, r);
    }

    private R view(R h, Session s) {
        R o = st.org(h.s("organization_id"));
        R c = s.cust;
        boolean open = !h.is("status", "2");
        String me = s.company() ? s.user.s("customer_id") : c.s("customer_id");
        String p = "";
        for (R b : h.list("content")) if (p.isEmpty() && b.is("type", "p")) p = b.s("value", "");
        boolean dist = c != null && open && Store.role(c, "city_p", "district_p", "city_master", "district_master") && st.inScope(c, o);
        boolean add = c != null && open && (st.helpMine(c, h) || h.is("mayor", "1") && Store.role(c, "city_master", "district_master"));
        return new R().with("organization_help_id", h.s("organization_help_id")).with("city_id", h.s("city_id"))
                .with("area_id", h.s("area_id")).with("town_id", h.s("town_id")).with("organization_id", h.i("organization_id"))
                .with("content_p", p).with("urgent", h.i("urgent")).with("status", h.i("status"))
                .with("organization", o == null ? null : st.orgBrief(o)).with("created_at", h.s("created_at"))
                .with("help_type", h.i("help_type")).with("link_name", h.s("link_name", "")).with("link_tel", h.s("link_tel", ""))
                .with("first_at", h.s("first_at", "")).with("finished_at", h.s("finished_at", ""))
                .with("can_distribute", dist ? 1 : 0).with("can_timeline_add", add ? 1 : 0)
                .with("can_edit", h.is("status", "0") && h.is("creator_id", me) ? 1 : 0).with("content", h.get("content"));
    }

    private Object save(Req r, Session s, boolean add) {
        R h;
        String me = s.company() ? s.user.s("customer_id") : s.cust.s("customer_id");
        if (add) {
            R o;
            if (s.company()) {
                o = companyOrg(r, s);
                String code = r.p("code");
                if (code == null || !st.codeOk(s.user.s("mobile"), code)) throw err(300, "验证码错误或已过期，请重新验证");
                st.sms.remove(s.user.s("mobile"));
            } else {
                o = st.org(need(r, "organization_id", "请选择公司"));
                if (o == null) throw err(300, "企业不存在");
            }
            h = new R().with("organization_help_id", Store.nextId(st.helps, "organization_help_id"))
                    .with("organization_id", o.s("organization_id")).with("city_id", o.s("city_id")).with("area_id", o.s("area_id"))
                    .with("town_id", o.s("town_id")).with("status", "0").with("creator_id", me).with("dealer_id", "")
                    .with("mayor", "0").with("created_at", Store.now());
        } else {
            h = Store.byId(st.helps, "organization_help_id", need(r, "help_id", "缺少问题"));
            if (h == null) throw err(300, "问题不存在或已删除");
            if (!h.is("creator_id", me) || !h.is("status", "0")) throw err(300, "该问题已受理，不能编辑");
        }
        String type = need(r, "help_type", "请选择问题类型");
        if (st.constText("help_type", type).isEmpty()) throw err(302, "{\"help_type\":[\"问题类型不正确\"]}");
        Object content = r.body("content");
        if (!(content instanceof List) || ((List<?>) content).isEmpty()) throw err(302, "{\"content\":[\"请填写问题描述\"]}");
        h.with("link_name", need(r, "link_name", "请填写联系人")).with("link_tel", r.p("link_tel", "")).with("help_type", type)
                .with("urgent", "1".equals(r.p("urgent")) ? "1" : "0").with("content", content).with("updated_at", Store.now());
        if (add) st.helps.add(h);
        submitted(h, me);
        return new R().with("help_id", h.s("organization_help_id"));
    }

    // The question itself is the first entry of the case's timeline (处理详情: its photos and voice notes), kept in step with edits.
    private void submitted(R h, String me) {
        R t = null;
        for (R x : st.timelines) if (x.is("organization_help_id", h.s("organization_help_id")) && x.is("submitted", "1")) t = x;
        if (t == null) st.timelines.add(t = new R().with("organization_help_timeline_id", Store.nextId(st.timelines, "organization_help_timeline_id"))
                .with("organization_help_id", h.s("organization_help_id")).with("submitted", "1").with("process_type", "")
                .with("dealer_id", me).with("status", "0").with("created_at", h.s("created_at")));
        t.with("content", h.get("content")).with("updated_at", h.s("updated_at"));
    }

    private R timeline(R h, Req r) {
        List<R> l = where(st.timelines, t -> t.is("organization_help_id", h.s("organization_help_id")));
        List<R> out = new ArrayList<>();
        for (R t : newest(l, "created_at", "organization_help_timeline_id")) out.add(tview(t));
        return page(out, r);
    }

    private R tview(R t) {
        R d = st.personView(t.s("dealer_id"));
        R c = st.cust(t.s("dealer_id"));
        String dep = t.s("deal_department_id", "");
        R v = new R().with("organization_help_timeline_id", t.i("organization_help_timeline_id"))
                .with("organization_help_id", t.i("organization_help_id")).with("deal_type", t.i("deal_type"))
                .with("deal_type_txt", st.constText("deal_type", t.s("deal_type"))).with("process_type", t.i("process_type"))
                .with("process_type_txt", st.constText("process_type", t.s("process_type")))
                .with("deal_department_id", dep.isEmpty() ? null : Store.num(dep))
                .with("deal_department_name", t.s("deal_department_name", "")).with("advised_department", t.s("advised_department", ""))
                .with("status", t.i("status")).with("status_txt", statusText(t.s("status"))).with("dealer_id", t.s("dealer_id"))
                .with("dealer_role_txt", c == null ? "企业" : st.roles.s(c.s("lock_name"), "")).with("dealer", d)
                .with("dealer_name", d == null ? "" : d.s("fullname")).with("created_at", t.s("created_at"))
                .with("updated_at", t.s("updated_at", t.s("created_at")));
        return v.with("content", t.get("content") == null ? new ArrayList<>() : t.get("content"));
    }

    private static String statusText(String s) {
        return "2".equals(s) ? "已办结" : "1".equals(s) ? "办理中" : "待办理";
    }

    private void fill(R t, Req r) {
        for (String k : new String[]{"deal_type", "deal_department_id", "advised_department"})
            if (r.p(k) != null) t.put(k, r.p(k));
        if (r.p("deal_department_id") != null) {
            R d = Store.byId(st.departments, "department_id", r.p("deal_department_id"));
            t.put("deal_department_name", r.p("deal_department_name", d == null ? "" : d.s("name")));
        }
        if (r.body("content") instanceof List) t.put("content", r.body("content"));
    }

    private Object addTimeline(Req r) {
        Session s = gov(r);
        R h = govHelp(r, s, "help_id");
        R hv = view(h, s);
        if (h.is("status", "2")) throw err(300, "该问题已办结");
        int pt = Store.num(need(r, "process_type", "请选择节点流转"));
        String me = s.cust.s("customer_id");
        R t = new R().with("organization_help_timeline_id", Store.nextId(st.timelines, "organization_help_timeline_id"))
                .with("organization_help_id", h.s("organization_help_id")).with("process_type", String.valueOf(pt))
                .with("dealer_id", me).with("created_at", Store.now());
        if (pt == 0) {
            if (hv.i("can_distribute") != 1) throw err(402, "无权限操作");
            R to = st.cust(need(r, "dealer_id", "请先进行人员选择！"));
            if (to == null || !candidates(s, null, null).contains(to)) throw err(300, "人员不存在");
            h.put("dealer_id", to.s("customer_id"));
            t.with("assignee_id", to.s("customer_id")).with("content", List.of(new R().with("type", "p")
                    .with("value", "问题已分发给" + st.catName(to) + " " + to.s("department_name", "") + " " + to.s("fullname"))));
        } else {
            if (hv.i("can_timeline_add") != 1 || !flowAllowed(s.cust, pt)) throw err(402, "无权限操作");
            fill(t, r);
            if (!(t.get("content") instanceof List) || ((List<?>) t.get("content")).isEmpty())
                throw err(302, "{\"content\":[\"请填写内容\"]}");
            R down = pt == 4 ? lower(s.cust, h) : null;
            if (pt == 4 && down == null) throw err(300, "没有可驳回的下级");
            if (pt == 2 || pt == 3) h.put("dealer_id", "");
            if (pt == 3 && Store.role(s.cust, "city_master", "district_master")) h.put("mayor", "0");
            if (pt == 4) h.put("dealer_id", down.s("customer_id"));
            if (pt == 5) h.put("mayor", "1");
            if (pt == 1 && "2".equals(r.p("status"))) h.with("status", "2").with("finished_at", Store.now());
        }
        if (pt <= 1 && h.is("status", "0")) h.with("status", "1").with("first_at", Store.now());
        h.put("updated_at", Store.now());
        st.timelines.add(t.with("status", h.s("status")));
        return new R().with("timeline_id", t.s("organization_help_timeline_id"));
    }

    /** The node flows a role may send, as the progress editor offers them (1 办理 to everyone). */
    private static boolean flowAllowed(R c, int pt) {
        switch (pt) {
            case 1: return true;
            case 2: return Store.role(c, "executor_l", "executor", "street_p", "street_p2", "district_p");
            case 3: return Store.role(c, "district_d", "city_d", "city_master", "district_master");
            case 4:
            case 5: return Store.role(c, "district_p", "city_p");
            default: return false;
        }
    }

    /** The admin one level below a city or district admin for the case's region (驳回 goes there). */
    private R lower(R c, R h) {
        boolean city = Store.role(c, "city_p");
        for (R x : st.custs())
            if (city ? Store.role(x, "district_p") && x.is("area_id", h.s("area_id"))
                    : Store.role(x, "street_p", "street_p2") && x.is("town_id", h.s("town_id"))) return x;
        return null;
    }

    private Object dealers(Req r) {
        Session s = gov(r);
        List<R> out = new ArrayList<>();
        for (R c : candidates(s, r.p("distribute_to"), r.p("d_f_name")))
            out.add(new R().with("customer_id", c.i("customer_id")).with("servant", st.custView(c)));
        return page(out, r);
    }

    /** Handlers a case can go to, in the user's region: departments ("0"), area managers ("1") or both; pinned first. */
    private List<R> candidates(Session s, String to, String kw) {
        List<R> l = new ArrayList<>();
        for (R c : st.custs()) {
            if (c == s.cust || !st.inScope(s.cust, areaOf(c))) continue;
            boolean ok = "0".equals(to) ? Store.role(c, DEPT_ROLES) : "1".equals(to) ? Store.role(c, AREA_ROLES)
                    : Store.role(c, DEPT_ROLES) || Store.role(c, AREA_ROLES);
            if (ok && (like(c.s("fullname"), kw) || like(c.s("department_name"), kw))) l.add(c);
        }
        l.sort(Comparator.comparingInt((R c) -> c.i("sort")).reversed().thenComparing(c -> c.s("customer_id")));
        return l;
    }

    private static R areaOf(R c) {
        return new R().with("area_id", c.s("area_id", "")).with("town_id", c.s("town_id", ""));
    }
}
