/*
 * Shows a home-page card with four tabs (policy, notices, class or visit, finance) that share a
 * single list view and a single empty-state view. Callers push data through the set*Data methods.
 * Each one keeps a full copy of the list plus a displayed list, which is cut to at most three
 * items on the company and government platforms, and tags every item with an item type for the
 * adapter. A setter redraws the list only when its tab is the selected one. Otherwise it just
 * stores the lists, and the tab listener in initView later picks the stored list, the empty text
 * and the "more" button state from them. Switching to a different tab also pauses any video the
 * adapter is tracking.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.global.tool.VoiceTool;
import com.jalmetix.qinqingbgapp.model.MediaDetail;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.Pub;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页事务-包含切换，tab
 */
public class HomePolicyView extends LinearLayout {

    /**
     * Root container. Each setter makes it visible when it receives at least one item, and nothing
     * in this class hides it again.
     */
    private LinearLayout llRoot;
    /**
     * Empty-state view shared by all tabs. Its text view is hidden at init and every time the
     * empty state is shown; getAddNotice hands that text view to callers.
     */
    private HomeAffairsEmptyView homeAffairsEmptyView;
    /**
     * One list view serves all four tabs. setNewData replaces its contents with the list of
     * whichever tab is being shown.
     */
    private HomeVillageTaskTypeView homeBusinessTypeView;
    /**
     * Read from styleable index 0 with a default of 1. The value 1 turns on play-URL detection in
     * the setters and picks the class text for tab 2's empty message; the value 2 picks the visit
     * text. It is separate from Config.getPlatform(), which chooses the truncation branch.
     */
    private int platform;
    /**
     * Selected tab index. It starts at 0 before any tab event. Each setter compares it with its
     * own tab index to decide whether to redraw now or only store the data.
     */
    int mCurrentPostion = 0;
    /**
     * Previous tab index. It is used only to detect a real change of tab, so videos pause on a
     * switch but not on a repeated selection of the same index.
     */
    int mLastPosition = 0;
    private TypedArray typedArray;
    /**
     * List actually handed to setNewData for tab 0. On the company and government platforms it
     * holds at most the first three items of mOldPolicyList.
     */
    private List<HttpFamilyPolicy> mPolicyList;//亲清政策
    /**
     * Full copy of the last policy list received. Its size, not the displayed size, decides
     * whether the "more" button is shown when tab 0 is selected.
     */
    private List<HttpFamilyPolicy> mOldPolicyList;//亲清政策
    private List<HttpFamilyPolicy> mAnnouncelist;//通知公告
    private List<HttpFamilyPolicy> mOldAnnouncelist;//通知公告
    /**
     * Set by setClassData or setHomeClassesData, whichever ran last. The two differ in the item
     * type they give to entries without a play URL.
     */
    private List<HttpFamilyPolicy> mClassList;//亲清课堂
    private List<HttpFamilyPolicy> mOldClassList;//亲清课堂
    private List<HttpFamilyPolicy> mFinanceList;//亲清金融
    private List<HttpFamilyPolicy> mOldFinanceList;//亲清金融
    /**
     * Cap used only by setHomeClassesData and setHomeFinanceData. The other setters and the "more"
     * checks compare against the literal 3.
     */
    int maxIndex=3;

    /**
     * Each of the three constructors ends in initView, so the view is built the same way from code
     * or from XML. Here the attribute set is null, so platform falls back to its default.
     */
    public HomePolicyView(Context context) {
        super(context);
        initView(context,null);
    }

    public HomePolicyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomePolicyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


//    初始化view
    private void initView(Context context, AttributeSet attributeSet) {
        // With a null attribute set, obtainStyledAttributes returns defaults, so getInt yields 1.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.HomePolicyView);
        platform = array.getInt(0, 1);
        // The TypedArray is recycled right after its one value is read. Reading from it after this
        // point is not allowed.
        array.recycle();
        // inflate attaches the layout as children of this LinearLayout, which is why the
        // findViewById calls below can find the inner views.
        inflate(context, R.layout.view_village_home_business, this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        homeBusinessTypeView = (HomeVillageTaskTypeView)findViewById(R.id.view_home_business_type);
        homeAffairsEmptyView = (HomeAffairsEmptyView) findViewById(R.id.view_home_affairs_empty);
        homeAffairsEmptyView.getWxTextView().setVisibility(GONE);
        // Starts in the empty state with the tab-0 text, since no setter has run yet and tab 0 is
        // the default position.
        setEmptyVisible(true,0);
        HomeTabLayoutView tabLayoutView=(HomeTabLayoutView)findViewById(R.id.view_tab_layout);
        // The tab layout view receives the same platform value, so its tabs match the empty texts
        // chosen here.
        tabLayoutView.setPlatform(platform);
        tabLayoutView.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //点击选中的tab
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored before the switch, so a setter that runs later compares
                // against the new tab. For example, selecting tab 2 and then calling setClassData
                // redraws at once.
                int index=tab.getPosition();
                mCurrentPostion=index;
                selectTab(index,tab,true,platform);
                switch (index){
                    case 0:
                        if (Pub.isListExists(mPolicyList)){
                            // The "more" button depends on the full copy. For example, with 5
                            // stored items and 3 displayed, 5 > 3 shows it; with exactly 3 it is
                            // hidden.
                            if (Pub.getListSize(mOldPolicyList)>3){
                                homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                            }else {
                                homeBusinessTypeView.setMoreViewVisible(View.GONE);
                            }
                            // The list view must be made visible before new data is set, because
                            // the empty state set it to GONE.
                            setEmptyVisible(false,0);
                            homeBusinessTypeView.setNewData(mPolicyList,index);
                        }else {
                            setEmptyVisible(true,0);
                        }
                        break;
                    case 1:
                        if (Pub.isListExists(mAnnouncelist)){
                            if (Pub.getListSize(mOldAnnouncelist)>3){
                                homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                            }else {
                                homeBusinessTypeView.setMoreViewVisible(View.GONE);
                            }
                            setEmptyVisible(false,1);
                            homeBusinessTypeView.setNewData(mAnnouncelist,index);
                        }else {
                            setEmptyVisible(true,1);
                        }
                        break;
                    case 2:
                        if (Pub.isListExists(mClassList)){
                            if (Pub.getListSize(mOldClassList)>3){
                                homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                            }else {
                                homeBusinessTypeView.setMoreViewVisible(View.GONE);
                            }
                            setEmptyVisible(false,2);
                            homeBusinessTypeView.setNewData(mClassList,index);
                        }else {
                            setEmptyVisible(true,2);
                        }
                        break;
                    case 3:
                        if (Pub.isListExists(mFinanceList)){
                            if (Pub.getListSize(mOldFinanceList)>3){
                                homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                            }else {
                                homeBusinessTypeView.setMoreViewVisible(View.GONE);
                            }
                            setEmptyVisible(false,3);
                            homeBusinessTypeView.setNewData(mFinanceList,index);
                        }else {
                            setEmptyVisible(true,3);
                        }
                        break;
                }
                // Videos are paused only when the tab index actually changed from the last
                // selection. mLastPosition is then brought up to date for the next event.
                if (mCurrentPostion!=mLastPosition){
                    releaseVideos();
                }
                mLastPosition=mCurrentPostion;

            }
            //取消选中的tab
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
               // Gives the custom tab view its deselected look. The data and empty state stay as
               // they are until another tab's onTabSelected runs.
               int index=tab.getPosition();
              selectTab(index,tab,false,platform);
            }
            //点亮以后继续点击tab的事件
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });


    }
    /**
     * 暂停正在播放的视频
     */
    private void releaseVideos() {
        // The adapter comes from the shared list view. getJzHolder is the holder the adapter
        // reports as holding a video player, if any.
        HomeVillageBusinessAdapter homeVillageBusinessAdapter=getAdapter();
        BaseViewHolder jzHolder=homeVillageBusinessAdapter.getJzHolder();
        // When no holder is recorded there is nothing to pause, so the method does nothing.
        if (jzHolder!=null){
            JzvdStd jzvdStd = jzHolder.getView(R.id.videoplayer);
            // pauseAction pauses playback in place. The player stays in the holder and can be
            // resumed from the list.
            jzvdStd.pauseAction();
        }
    }

    //展示空界面
    private void setEmptyVisible(boolean show,int index) {
        // Showing the empty state hides both the list view and the text view inside the empty
        // view. Hiding it does the reverse for the list view only.
        if (show) {
            homeAffairsEmptyView.getWxTextView().setVisibility(View.GONE);
            homeBusinessTypeView.setVisibility(View.GONE);
            // Any index outside 0..3, or tab 2 with a platform other than 1 or 2, keeps this
            // initial text.
            String emptyText="";
            switch (index){
                case 0:
                    emptyText="暂无亲清政策";
                    break;
                case 1:
                    emptyText="暂无通知公告";
                    break;
                case 2:
                    // Tab 2 is shared by two features. The platform attribute decides whether its
                    // empty message names the class or the visit section.
                    switch (platform){
                        case 1:
                            emptyText="暂无亲清课堂";
                            break;
                        case 2:
                            emptyText="暂无亲清走访";
                            break;
                    }
                    break;
                case 3:
                    emptyText="暂无亲清金融";
                    break;
                default:
                    break;
            }
            // The text is set before the view becomes visible, so the previous tab's message is
            // never shown for the new tab.
            homeAffairsEmptyView.setEmptyText(emptyText);
            homeAffairsEmptyView.setVisibility(View.VISIBLE);
        } else {
            homeAffairsEmptyView.setVisibility(View.GONE);
            homeBusinessTypeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposes the shared list view, so callers see whichever tab's data is loaded at the moment.
     */
    public RecyclerView getRecyclerViewBusiness() {
        return homeBusinessTypeView.getRecyclerViewBusiness();
    }

    /**
     * The "more" view is shared across tabs. Its visibility is switched by the setters and by the
     * tab listener.
     */
    public View getCheckMoreView() {
        return homeBusinessTypeView.getLlMore();
    }

    /**
     * Reflects the last onTabSelected position, or 0 if no tab event has happened yet.
     */
    public int getCurrentPosition() {
        return mCurrentPostion;
    }

    /**
     * 选中或不选中tab
     */
    private void selectTab(int index, TabLayout.Tab tab, boolean isSelected, int platform){
        // Tabs without a custom view are skipped. Only HomeTabView tabs get their selected look
        // switched.
        HomeTabView homeTabView=(HomeTabView)tab.getCustomView();
        if (homeTabView!=null){
            homeTabView.selectTab(index,isSelected,platform);
        }
    }
    /**
     * Returns the text view that this class keeps hidden, so a caller can show it or attach a
     * click handler.
     */
    public View getAddNotice(){
        return homeAffairsEmptyView.getWxTextView();
    }

    /**
     * 获取首页适配器，可以操作
     */
    public HomeVillageBusinessAdapter getAdapter(){
        // Same adapter that releaseVideos queries. Changes made through it affect the list of
        // whichever tab is current.
        return homeBusinessTypeView.getmAdapter();
    }


    /**
     * 设置【亲清政策】tab，企业端和政府端最多显示3条
     * @param list
     */
    public void setGovData(List<HttpFamilyPolicy> list) {
        // The input is copied into a fresh ArrayList. A null or empty input leaves the copy empty,
        // which leads to the empty state below.
        List<HttpFamilyPolicy> homeServicePoliciesArrayList = new ArrayList<>();
        if (Pub.isListExists(list)) {
            homeServicePoliciesArrayList.addAll(list);
        }
        // The full copy is stored before any truncation. Both onTabSelected and the check below
        // use its size to decide the "more" button.
        mOldPolicyList = homeServicePoliciesArrayList;
        // Company and government clients show at most three items; visitor clients show the whole
        // list. Any other platform value changes nothing but mOldPolicyList.
        switch (Config.getPlatform()) {
            case COMPANY://企业端
            case GOV://政府端
                List<HttpFamilyPolicy> copyList = new ArrayList<>();
                // Caps the count at 3. For example, 5 items give size 3, 2 items give 2, and an
                // empty list gives 0.
                int size = Pub.getListSize(homeServicePoliciesArrayList) > 3 ? 3 : Pub.getListSize(homeServicePoliciesArrayList);
                // subList is a view of the first size elements of the full copy, so the displayed
                // list and mOldPolicyList share the same item objects.
                copyList = homeServicePoliciesArrayList.subList(0, size);
                if (Pub.isListExists(copyList)) {
                    // The button state is touched only while tab 0 is selected. Otherwise
                    // onTabSelected sets it from mOldPolicyList when tab 0 is chosen.
                    if (Pub.getListSize(homeServicePoliciesArrayList) > 3) {//判断数据里是否大于3个，如果大于把查看更多按钮显示出来
                        if (getCurrentPosition() == 0) {
                            homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                        }
                    } else if (getCurrentPosition() == 0) {
                        homeBusinessTypeView.setMoreViewVisible(View.GONE);
                    }
                    // Each displayed item gets an item type. Type 0 also gets video_img set from
                    // its first media entry; all other items get type 1.
                    for (int j = 0; j < copyList.size(); j++) {
                        if (platform==1){//亲清课堂加播放功能。其他的不加
                            // VoiceTool parses the item's content twice, once for this existence
                            // check and once more on the next line.
                            if (Pub.isListExists(VoiceTool.getMediaList(copyList.get(j).getContent()))) {
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(copyList.get(j).getContent());
                                // Only the first media entry is checked. An item whose first entry
                                // has an empty play URL gets type 1, even if later entries have
                                // one.
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())) {
                                    copyList.get(j).setItem_type(0);
                                    // The play URL, not an image URL, is stored as video_img.
                                    copyList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                } else {
                                    copyList.get(j).setItem_type(1);
                                }
                            } else {
                                copyList.get(j).setItem_type(1);
                            }
                        }else {
                            copyList.get(j).setItem_type(1);
                        }
                    }
                    // The root becomes visible once there is data to show. It is not hidden in the
                    // empty branch below.
                    llRoot.setVisibility(View.VISIBLE);
                    mPolicyList = copyList;
                    // The list is redrawn only if tab 0 is on screen. If not, mPolicyList waits
                    // for onTabSelected.
                    if (getCurrentPosition() == 0) {
                        setEmptyVisible(false,0);
                        homeBusinessTypeView.setNewData(mPolicyList,0);
                    }
                } else {
                    // The empty list is stored too, so a later selection of tab 0 finds it empty
                    // and shows the tab-0 empty text.
                    mPolicyList = copyList;
                    if (getCurrentPosition() == 0) {
                        setEmptyVisible(true,0);
                    }
                }
                break;
            // The visitor branch does not truncate and never touches the "more" button. Every item
            // is typed and the whole copy becomes mPolicyList.
            case VISITOR://访客端
                // Here mPolicyList and mOldPolicyList refer to the same list object.
                if (Pub.isListExists(homeServicePoliciesArrayList)) {
                    for (int j = 0; j < homeServicePoliciesArrayList.size(); j++) {
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(homeServicePoliciesArrayList.get(j).getContent()))){
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(homeServicePoliciesArrayList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                    homeServicePoliciesArrayList.get(j).setItem_type(0);
                                    homeServicePoliciesArrayList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                }else {
                                    homeServicePoliciesArrayList.get(j).setItem_type(1);
                                }
                            }else {
                                homeServicePoliciesArrayList.get(j).setItem_type(1);
                            }
                        }else {
                            homeServicePoliciesArrayList.get(j).setItem_type(1);
                        }
                    }
                    // Visibility and redraw follow the same tab-0 gating as the company and
                    // government branch.
                    llRoot.setVisibility(View.VISIBLE);
                    mPolicyList = homeServicePoliciesArrayList;
                    if (getCurrentPosition() == 0) {
                        setEmptyVisible(false,0);
                        homeBusinessTypeView.setNewData(mPolicyList,0);
                    }
                } else {
                    mPolicyList = homeServicePoliciesArrayList;
                    if (getCurrentPosition() == 0) {
                        setEmptyVisible(true,0);
                    }
                }
                break;
        }
    }
    /**
     * 设置【通知公告】tab，企业端和政府端最多显示3条
     * @param list
     */
    public void setNoticeData(List<HttpFamilyPolicy> list) {
        // Same flow as setGovData, applied to tab 1 and the notice fields.
        List<HttpFamilyPolicy> homeServiceNoticeArrayList = new ArrayList<>();
        if (Pub.isListExists(list)) {
            homeServiceNoticeArrayList.addAll(list);
        }
        mOldAnnouncelist = homeServiceNoticeArrayList;
        switch (Config.getPlatform()) {
            case COMPANY:
            case GOV:
                List<HttpFamilyPolicy> mList = new ArrayList<>();
                int size = Pub.getListSize(homeServiceNoticeArrayList) > 3 ? 3 : Pub.getListSize(homeServiceNoticeArrayList);
                // This is a view of the full notice copy. For example, 4 notices give a 3-item
                // view, and 4 > 3 shows the button when tab 1 is selected.
                mList = homeServiceNoticeArrayList.subList(0, size);
                if (Pub.isListExists(mList)) {
                    if (Pub.getListSize(homeServiceNoticeArrayList) > 3) {//判断数据里是否大于3个，如果大于把查看更多按钮显示出来
                        if (getCurrentPosition() == 1) {
                            homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                        }
                    } else if (getCurrentPosition() == 1) {
                        homeBusinessTypeView.setMoreViewVisible(View.GONE);
                    }
                    // Types follow the same rule as the policy list: 0 with video_img when the
                    // first media entry has a play URL, 1 otherwise.
                    for (int j = 0; j < mList.size(); j++) {
                        if (platform==1){//亲清课堂加播放功能。其他的不加
                            if (Pub.isListExists(VoiceTool.getMediaList(mList.get(j).getContent()))) {
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(mList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())) {
                                    mList.get(j).setItem_type(0);
                                    mList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                } else {
                                    mList.get(j).setItem_type(1);
                                }
                            } else {
                                mList.get(j).setItem_type(1);
                            }
                        }else {
                            mList.get(j).setItem_type(1);
                        }
                    }
                    llRoot.setVisibility(View.VISIBLE);
                    mAnnouncelist = mList;
                    if (getCurrentPosition() == 1) {
                        setEmptyVisible(false,1);
                        homeBusinessTypeView.setNewData(mAnnouncelist,1);
                    }
                } else {
                    mAnnouncelist = mList;
                    if (getCurrentPosition() == 1) {
                        setEmptyVisible(true,1);
                    }
                }
                break;
            // Visitor clients get every notice, typed the same way, and the "more" button is left
            // as it is.
            case VISITOR:
                if (Pub.isListExists(homeServiceNoticeArrayList)) {
                    for (int j = 0; j < homeServiceNoticeArrayList.size(); j++) {
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(homeServiceNoticeArrayList.get(j).getContent()))) {
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(homeServiceNoticeArrayList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())) {
                                    homeServiceNoticeArrayList.get(j).setItem_type(0);
                                    homeServiceNoticeArrayList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                } else {
                                    homeServiceNoticeArrayList.get(j).setItem_type(1);
                                }
                            } else {
                                homeServiceNoticeArrayList.get(j).setItem_type(1);
                            }
                        }else {
                            homeServiceNoticeArrayList.get(j).setItem_type(1);
                        }
                    }
                    llRoot.setVisibility(View.VISIBLE);
                    mAnnouncelist = homeServiceNoticeArrayList;
                    if (getCurrentPosition() == 1) {
                        setEmptyVisible(false,1);
                        homeBusinessTypeView.setNewData(mAnnouncelist,1);
                    }
                } else {
                    mAnnouncelist = homeServiceNoticeArrayList;
                    if (getCurrentPosition() == 1) {
                        setEmptyVisible(true,1);
                    }
                }
                break;
        }
    }

    /**
     *亲清课堂&亲清走访
     */
    public void setClassData(List<HttpFamilyPolicy> list) {
        // Same flow as setGovData for tab 2. Items without a usable play URL get type 2 here
        // instead of type 1.
        List<HttpFamilyPolicy> homeServiceClassesArrayList = new ArrayList<>();
        if (Pub.isListExists(list)){
            homeServiceClassesArrayList.addAll(list);
        }
        mOldClassList = homeServiceClassesArrayList;
        switch (Config.getPlatform()){
            case COMPANY:
            case GOV:
                List<HttpFamilyPolicy> mList = new ArrayList<>();
                int size=Pub.getListSize(homeServiceClassesArrayList)>3?3:Pub.getListSize(homeServiceClassesArrayList);
                mList=homeServiceClassesArrayList.subList(0,size);
                if (Pub.isListExists(mList)){
                    if (Pub.getListSize(homeServiceClassesArrayList)>3){//判断数据里是否大于3个，如果大于把查看更多按钮显示出来
                        if (getCurrentPosition()==2){
                            homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                        }
                    }else if (getCurrentPosition()==2){
                        homeBusinessTypeView.setMoreViewVisible(View.GONE);
                    }
                    // With platform 1, type 0 means the first media entry had a play URL. Every
                    // other case falls to type 2.
                    for (int j=0;j<mList.size();j++){
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(mList.get(j).getContent()))){
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(mList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                    mList.get(j).setItem_type(0);
                                    mList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                }else {
                                    // Type 2 separates class entries from the type-1 entries used
                                    // by the policy, notice and finance setters.
                                    mList.get(j).setItem_type(2);
                                }
                            }else {
                                mList.get(j).setItem_type(2);
                            }
                        }else {
                            mList.get(j).setItem_type(2);
                        }
                    }
                    llRoot.setVisibility(View.VISIBLE);
                    mClassList=mList;
                    if (getCurrentPosition()==2){
                        setEmptyVisible(false,2);
                        homeBusinessTypeView.setNewData(mClassList,2);
                    }
                }else {
                    mClassList=mList;
                    if (getCurrentPosition()==2){
                        setEmptyVisible(true,2);
                    }
                }
                break;
            // Visitor branch for tab 2. It has no truncation and types items with the same 0 or 2
            // rule.
            case VISITOR:
                if (Pub.isListExists(homeServiceClassesArrayList)){
                    for (int j=0;j<homeServiceClassesArrayList.size();j++){
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(homeServiceClassesArrayList.get(j).getContent()))){
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(homeServiceClassesArrayList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                    homeServiceClassesArrayList.get(j).setItem_type(0);
                                    homeServiceClassesArrayList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                }else {
                                    homeServiceClassesArrayList.get(j).setItem_type(2);
                                }
                            }else {
                                homeServiceClassesArrayList.get(j).setItem_type(2);
                            }
                        }else {
                            homeServiceClassesArrayList.get(j).setItem_type(2);
                        }
                    }
                    llRoot.setVisibility(View.VISIBLE);
                    mClassList=homeServiceClassesArrayList;
                    if (getCurrentPosition()==2){
                        setEmptyVisible(false,2);
                        homeBusinessTypeView.setNewData(mClassList,2);
                    }
                }else {
                    mClassList=homeServiceClassesArrayList;
                    if (getCurrentPosition()==2){
                        setEmptyVisible(true,2);
                    }
                }
                break;
        }
    }
    /**
     *亲清课堂&亲清走访
     */
    public void setHomeClassesData(List<HttpFamilyPolicy> list) {
        // Tab-2 setter that ignores Config.getPlatform(). It always truncates to maxIndex, and
        // non-video items get type 1, unlike setClassData.
        List<HttpFamilyPolicy> homeServiceClassesArrayList = new ArrayList<>();
        if (Pub.isListExists(list)){
            homeServiceClassesArrayList.addAll(list);
        }
        mOldClassList = homeServiceClassesArrayList;
                List<HttpFamilyPolicy> mList = new ArrayList<>();
                // maxIndex sets the cap. With maxIndex 3 and 7 items, 3 are shown.
                int size=Pub.getListSize(homeServiceClassesArrayList)>maxIndex?maxIndex:Pub.getListSize(homeServiceClassesArrayList);
                mList=homeServiceClassesArrayList.subList(0,size);
                if (Pub.isListExists(mList)){
                    // The button test uses the literal 3, not maxIndex. With the current maxIndex
                    // of 3 the two agree.
                    if (Pub.getListSize(homeServiceClassesArrayList)>3){//判断数据里是否大于3个，如果大于把查看更多按钮显示出来
                        if (getCurrentPosition()==2){
                            homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                        }
                    }else if (getCurrentPosition()==2){
                        homeBusinessTypeView.setMoreViewVisible(View.GONE);
                    }
                    for (int j=0;j<mList.size();j++){
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(mList.get(j).getContent()))){
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(mList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                    mList.get(j).setItem_type(0);
                                    mList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                }else {
                                    // Type 1 here, where setClassData would give type 2 for the
                                    // same item.
                                    mList.get(j).setItem_type(1);
                                }
                            }else {
                                mList.get(j).setItem_type(1);
                            }
                        }else {
                            mList.get(j).setItem_type(1);
                        }
                    }
                    llRoot.setVisibility(View.VISIBLE);
                    mClassList=mList;
                    if (getCurrentPosition()==2){
                        setEmptyVisible(false,2);
                        homeBusinessTypeView.setNewData(mClassList,2);
                    }
                }else {
                    mClassList=mList;
                    if (getCurrentPosition()==2){
                        setEmptyVisible(true,2);
                    }
                }
    }

    /**
     *亲清金融
     */
    public void setFinanceData(List<HttpFamilyPolicy> list) {
        // Same flow as setGovData for tab 3. It adds a label flag to items that are not typed as
        // video.
        List<HttpFamilyPolicy> homeServiceFinanceArrayList = new ArrayList<>();
        if (Pub.isListExists(list)){
            homeServiceFinanceArrayList.addAll(list);
        }
        mOldFinanceList = homeServiceFinanceArrayList;
        switch (Config.getPlatform()){
            case COMPANY:
            case GOV:
                List<HttpFamilyPolicy> mList = new ArrayList<>();
                int size=Pub.getListSize(homeServiceFinanceArrayList)>3?3:Pub.getListSize(homeServiceFinanceArrayList);
                mList=homeServiceFinanceArrayList.subList(0,size);
                if (Pub.isListExists(mList)){
                    if (Pub.getListSize(homeServiceFinanceArrayList)>3){//判断数据里是否大于3个，如果大于把查看更多按钮显示出来
                        if (getCurrentPosition()==3){
                            homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                        }
                    }else if (getCurrentPosition()==3){
                        homeBusinessTypeView.setMoreViewVisible(View.GONE);
                    }
                      for (int j=0;j<mList.size();j++){
                          if (platform==1){
                              if (Pub.isListExists(VoiceTool.getMediaList(mList.get(j).getContent()))){
                                  List<MediaDetail> mediaList = VoiceTool.getMediaList(mList.get(j).getContent());
                                  if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                      mList.get(j).setItem_type(0);
                                      mList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                      // continue jumps past the label loop below, so an item typed
                                      // 0 never has setShowLabel(true) called on it here.
                                      continue;
                                  }else {
                                      mList.get(j).setItem_type(1);
                                  }
                              }else {
                                  mList.get(j).setItem_type(1);
                              }
                          }else {
                              mList.get(j).setItem_type(1);
                          }
                          // This loop calls setShowLabel(true) on the current item j, once per
                          // element of the list.
                          for (int i=0;i<mList.size();i++){
                              mList.get(j).setShowLabel(true);
                          }
                      }
                    llRoot.setVisibility(View.VISIBLE);
                    mFinanceList=mList;
                    if (getCurrentPosition()==3){
                        setEmptyVisible(false,3);
                        homeBusinessTypeView.setNewData(mFinanceList,3);
                    }
                }else {
                    mFinanceList=mList;
                    if (getCurrentPosition()==3){
                        setEmptyVisible(true,3);
                    }
                }
                break;
            // The visitor branch keeps all items and applies the same typing and label steps as
            // above.
            case VISITOR:
                if (Pub.isListExists(homeServiceFinanceArrayList)){
                    for (int j=0;j<homeServiceFinanceArrayList.size();j++){
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(homeServiceFinanceArrayList.get(j).getContent()))){
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(homeServiceFinanceArrayList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                    homeServiceFinanceArrayList.get(j).setItem_type(0);
                                    homeServiceFinanceArrayList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                    // As in the company and government branch, a type-0 item skips
                                    // the label step.
                                    continue;
                                }else {
                                    homeServiceFinanceArrayList.get(j).setItem_type(1);
                                }
                            }else {
                                homeServiceFinanceArrayList.get(j).setItem_type(1);
                            }
                        }else {
                            homeServiceFinanceArrayList.get(j).setItem_type(1);
                        }
                        // The label flag is set on item j. Only items that reached this point,
                        // typed 1, get it.
                        for (int i=0;i<homeServiceFinanceArrayList.size();i++){
                                homeServiceFinanceArrayList.get(j).setShowLabel(true);
                        }
                    }
                    llRoot.setVisibility(View.VISIBLE);
                    mFinanceList=homeServiceFinanceArrayList;
                    if (getCurrentPosition()==3){
                        setEmptyVisible(false,3);
                        homeBusinessTypeView.setNewData(mFinanceList,3);
                    }
                }else {
                    mFinanceList=homeServiceFinanceArrayList;
                    if (getCurrentPosition()==3){
                        setEmptyVisible(true,3);
                    }
                }
                break;
        }
    }
    /**
     *亲清金融
     */
    public void setHomeFinanceData(List<HttpFamilyPolicy> list) {
        // Tab-3 setter that ignores Config.getPlatform(). It truncates to maxIndex and otherwise
        // follows the company and government branch of setFinanceData.
        List<HttpFamilyPolicy> homeServiceFinanceArrayList = new ArrayList<>();
        if (Pub.isListExists(list)){
            homeServiceFinanceArrayList.addAll(list);
        }
        mOldFinanceList = homeServiceFinanceArrayList;
                List<HttpFamilyPolicy> mList = new ArrayList<>();
                // Caps the count at maxIndex. For example, 2 items stay 2, and 10 items become 3.
                int size=Pub.getListSize(homeServiceFinanceArrayList)>maxIndex?maxIndex:Pub.getListSize(homeServiceFinanceArrayList);
                mList=homeServiceFinanceArrayList.subList(0,size);
                if (Pub.isListExists(mList)){
                    if (Pub.getListSize(homeServiceFinanceArrayList)>3){//判断数据里是否大于3个，如果大于把查看更多按钮显示出来
                        if (getCurrentPosition()==3){
                            homeBusinessTypeView.setMoreViewVisible(View.VISIBLE);
                        }
                    }else if (getCurrentPosition()==3){
                        homeBusinessTypeView.setMoreViewVisible(View.GONE);
                    }
                    for (int j=0;j<mList.size();j++){
                        if (platform==1){
                            if (Pub.isListExists(VoiceTool.getMediaList(mList.get(j).getContent()))){
                                List<MediaDetail> mediaList = VoiceTool.getMediaList(mList.get(j).getContent());
                                if (!TextUtils.isEmpty(mediaList.get(0).getPlayUrl())){
                                    mList.get(j).setItem_type(0);
                                    mList.get(j).setVideo_img(mediaList.get(0).getPlayUrl());
                                    // A type-0 item skips the label step, just as it does in
                                    // setFinanceData.
                                    continue;
                                }else {
                                    mList.get(j).setItem_type(1);
                                }
                            }else {
                                mList.get(j).setItem_type(1);
                            }
                        }else {
                            mList.get(j).setItem_type(1);
                        }
                        // setShowLabel(true) is called on item j, the item currently being typed.
                        for (int i=0;i<mList.size();i++){
                            mList.get(j).setShowLabel(true);
                        }
                    }
                    // As in the other setters, the list is drawn only when tab 3 is selected.
                    // Otherwise it is stored for onTabSelected.
                    llRoot.setVisibility(View.VISIBLE);
                    mFinanceList=mList;
                    if (getCurrentPosition()==3){
                        setEmptyVisible(false,3);
                        homeBusinessTypeView.setNewData(mFinanceList,3);
                    }
                }else {
                    mFinanceList=mList;
                    if (getCurrentPosition()==3){
                        setEmptyVisible(true,3);
                    }
                }
    }

}
