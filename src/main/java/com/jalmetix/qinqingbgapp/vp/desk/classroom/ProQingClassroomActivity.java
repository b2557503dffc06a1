/*
 * Hosts the classroom screen as a titled view pager with one list page per tag. On refresh it asks
 * the presenter for the tags, and setTagList turns the returned list into pages and tab labels.
 * The right-hand search icon opens the policy search with type 3, the same type each tab page is
 * built with.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.StwActivityChangeUtil;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPager;
import com.jalmetix.qinqingbgapp.ui.viewpager.title.WxViewPagerAdapter;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;
import com.steptowin.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

public class ProQingClassroomActivity extends WxActivtiy<HttpFamilyPolicy, ProQingClassroomView, ProQingClassroomPresenter> implements ProQingClassroomView {
    @BindView(R.id.wx_view_pager)
    WxViewPager mWxViewPager;

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the tags are requested again, which can rebuild every
        // tab.
        super.onRefresh();
        getPresenter().getTagIndex();
    }

    @Override
    protected void init() {
        super.init();
        mWxViewPager.setAdjustMOdel(false);
        mWxViewPager.getViewPager().setOffscreenPageLimit(0);
    }

    @Override
    public void OnRightMenuClick() {
        //亲清课堂搜索
        ParamModel paramModel = new ParamModel();
        // Type 3 matches the ParamModel type used for each tab page in getFragmentList.
        paramModel.setType(3);
        StwActivityChangeUtil.toPolicySearchActivity(getContext(), paramModel);
    }

    @Override
    public ProQingClassroomPresenter createPresenter() {
        return new ProQingClassroomPresenter();
    }

    /**
     * Builds one page per tag, each with its own ParamModel holding type 3 and that tag's
     * article_tag_id. It walks the list in the same order as getLabels, so page i matches label i.
     * A list that Pub.isListExists rejects gives no pages.
     */
    public List<Fragment> getFragmentList(List<HttpBrand> brandList) {
        List<Fragment> fragmentList = new ArrayList<>();
        if (Pub.isListExists(brandList)) {
            for (HttpBrand httpBrand : brandList) {
                ParamModel paramModel = new ParamModel();
                paramModel.setType(3);
                paramModel.setArticle_tag_id(httpBrand.getArticle_tag_id());
                fragmentList.add(ProQingClassroomListPresenter.newInstance(paramModel));
            }
        }
        return fragmentList;
    }

    public List<String> getLabels(List<HttpBrand> brandList) {
        // Labels follow the same order as getFragmentList, and the same check on the tag list
        // applies.
        List<String> labels = new ArrayList<>();
        if (Pub.isListExists(brandList)) {
            for (HttpBrand httpBrand : brandList) {
                labels.add(httpBrand.getName());
            }
        }
        return labels;
    }

    @Override
    public void setTagList(List<HttpBrand> brandList) {
        // Each call builds a new adapter from the given tags, so the pager shows exactly the
        // latest list.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getSupportFragmentManager(), getFragmentList(brandList)), getLabels(brandList));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_pager_has_title;
    }

    @Override
    public String setAppTitle() {
        return "亲清课堂";
    }

    @Override
    public int setRightIcon() {
        return R.drawable.ic_sousuo_wdw_xh;
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }
}
