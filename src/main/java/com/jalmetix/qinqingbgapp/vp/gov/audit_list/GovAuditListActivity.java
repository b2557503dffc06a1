/*
 * Shows one kind of government audit list as a titled view pager with four tabs, each a
 * GovAuditFragment for one audit status. The kind comes from the launching intent's "type" extra
 * (0, 1 or 2, as set by GovAuditPresenter's launchers) and picks both the screen title and the
 * data each fragment loads. The "position" extra chooses the first tab shown. init builds the
 * pager from mType and position, so getParamsFromBundle must already have read them.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.gov.audit_list.fragment.GovAuditFragment;

import java.util.ArrayList;
import java.util.List;

public class GovAuditListActivity extends WxActivtiy<Object, GovAuditListView,GovAuditPresenter> implements GovAuditListView{
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    /**
     * Audit kind from the intent; -1 when the extra is missing, which gives an empty title.
     */
    private int mType;
    private int position;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        mType = getIntent().getIntExtra("type", -1);
        getPresenter().getTitle(mType);
        // Index of the tab to open first, from 0 to 3 for the four tabs built below.
        position = getParamsInt("position");
    }

    @Override
    protected void init() {
        super.init();
        // Labels and fragments are parallel lists, so the label at index i titles fragment i.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getFragmentManagerDelegate().fragmentManager, getFragments()), getLabels());
        // A limit of 3 keeps every other page alive around the current one, so none of the four
        // fragments is rebuilt when the user switches tabs.
        mWxViewPager.setOffscreenPageLimit(3);
        mWxViewPager.getViewPager().setCurrentItem(position);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    private List<String> getLabels() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.company_all));
        list.add(getString(R.string.company_wait));
        list.add(getString(R.string.company_pass));
        list.add(getString(R.string.company_not_pass));
        return list;
    }

    private List<? extends Fragment> getFragments() {
        List list = new ArrayList<>();
        // Each fragment gets the audit kind, a status filter matching its label ("-1" for all,
        // then "0", "1", "2") and its own tab index.
        list.add(GovAuditFragment.newInstance(mType, "-1",0));
        list.add(GovAuditFragment.newInstance(mType, "0",1));
        list.add(GovAuditFragment.newInstance(mType, "1",2));
        list.add(GovAuditFragment.newInstance(mType, "2",3));
        return list;
    }

    @NonNull
    @Override
    public GovAuditPresenter createPresenter() {
        return new GovAuditPresenter();
    }

    @Override
    public String setAppTitle() {
        return getPresenter().getTitle(mType);
    }
}
