/*
 * Shows one article's detail page: a header with title, creation time and view count, above a list
 * of content rows such as text, images, video, attachments and links. initWxQuickParams hands the
 * ParamModel from the intent to the presenter before anything else reads it. The presenter then
 * loads the article, calls setDetail to fill the header and passes the flattened rows to the list.
 * doConvert binds each row by its item view type. Video playback is released on pause, when the
 * playing row scrolls away (unless it is fullscreen), and through the player's own back handling.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.detail;

import com.jalmetix.qinqingbgapp.MainApplication;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.video.JZExoPlayer;
import com.jalmetix.qinqingbgapp.model.HttpAttachment;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickActivity;
import com.jalmetix.qinqingbgapp.vp.base.h5.BaseWebViewActivity;
import com.jalmetix.qinqingbgapp.vp.desk.HttpContent;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.banking.consult.ProductConsultationPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.banking.telephone.BranchListPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.classroom.VideoRecycleTool;
import com.steptowin.common.base.Pub;
import com.steptowin.common.view.WxTextView;
import com.steptowin.core.tools.MimeTypeUtil;

public class PolicyDetailsActivity extends WxListQuickActivity<HttpContent, PolicyDetailsView, PolicyDetailsPresenter> implements PolicyDetailsView {
    /**
     * Layouts by item view type; their order lines up with the mType values the presenter assigns:
     * 0 audio, 1 p, 2 img, 3 video, 5 attachment, 6 link.
     */
    protected int ids[]      = new int[]{R.layout.item_event_list_voice, R.layout.item_event_list_p, R.layout.item_event_list_image, R.layout.item_event_list_video, R.layout.item_event_list_attachment_label, R.layout.item_event_list_attachment, R.layout.item_event_list_link};


    private JZExoPlayer      jzExoPlayer;
    /**
     * Holder of the most recently bound video row, kept so onRefresh can pause its player.
     */
    private BaseViewHolder   jzHolder;

    ParamModel mParamModel;

    @OnClick({R.id.wx_button, R.id.call_phone})
    void onClick(View view) {
        // Both buttons need the loaded article's title or bank id, so clicks before setDetail has
        // run do nothing.
        if (mPolicy == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.wx_button:
                // Opens the consultation screen with the article title and the article id taken
                // from the presenter's ParamModel.
                addFragment(ProductConsultationPresenter.newInstance(mPolicy.getTitle(),getPresenter().getParamModel().getArticle_id()));
                break;
            case R.id.call_phone:
                // Opens the branch list for the article's bank, passing an empty string as the
                // second argument.
                addFragment(BranchListPresenter.newInstance(mPolicy.getBank_id(),""));
                break;
        }
    }

    @BindView(R.id.button_layout)
    LinearLayout         buttonLayout;

    TextView    title;
    TextView    createTime;
    TextView    seeNum;
    LinearLayout layout_head_content;
    private HttpFamilyPolicy mPolicy;

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Reads the ParamModel that PolicyDetailsPresenter.show put under the same "model" key. It
        // must reach the presenter before getTitleStr is called just below, because the title is
        // chosen by its type.
        mParamModel = (ParamModel) getParams("model");

        getPresenter().setParamModel(mParamModel);

        return new BaseQuickControl.Builder()
                .setAppTitle(getPresenter().getTitleStr())
                .setLayoutResId(R.layout.activity_policy_details)
                .setHeadViewId(R.layout.fragment_policy_details_hedview)
                .setmAdpaterType((byte) 3)
                .setLoadEnable(false)
                .setRefreshEnable(false)
                .setItemResourceIds(ids);
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        layout_head_content = (LinearLayout) domHeadView(R.id.layout_head_content);
        title = (TextView) domHeadView(R.id.head_title);
        createTime = (TextView) domHeadView(R.id.create_time);
        seeNum = (TextView) domHeadView(R.id.see_num);
        // Stays hidden until setDetail has filled the labels, so empty header text never shows.
        layout_head_content.setVisibility(View.INVISIBLE);
        // type 2 is a product detail
        createTime.setVisibility((getPresenter().getParamModel() != null && getPresenter().getParamModel().getType() == 2) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only the last bound video row is tracked, so only that player is paused.
        if (jzHolder != null) {
            JzvdStd    videoView     = jzHolder.getView(R.id.videoplayer);
            if (videoView != null) {
                videoView.pauseAction();
            }
        }

    }

    @Override
    protected void init() {
        super.init();
        mRecyclerView.setBackgroundColor(Pub.FONT_COLOR_WHITE);
        // The consult and call buttons show only for type 2, which matches the header rule that
        // hides the creation time.
        buttonLayout.setVisibility((getPresenter().getParamModel() != null && getPresenter().getParamModel().getType() == 2) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initRecycleViewSelf() {
        super.initRecycleViewSelf();
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Acts only when the detached row holds the player whose data source contains the
                // URL now playing; rows without a player return null here and are ignored.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {

                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // A fullscreen player is no longer tied to the list row, so it keeps playing
                    // when its row scrolls off.
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public PolicyDetailsPresenter createPresenter() {
        return new PolicyDetailsPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder jzHolder, final HttpContent model, final int position) {
        switch (jzHolder.getItemViewType()) {
            case 1:
                TextView tv = jzHolder.getView(R.id.tv);
                tv.setText(model.getValue());
                break;
            case 2:
                ImageView iv = jzHolder.getView(R.id.iv);

                GlideHelps.showImage(model.getValue(), iv);
                break;
            case 3:

                // Remembered for onRefresh.
                this.jzHolder = jzHolder;
                final JzvdStd     videoView     = jzHolder.getView(R.id.videoplayer);
                String videoUrl = model.getMediaDetail().getPlayUrl();

                // 视频
                jzExoPlayer = (JZExoPlayer) videoView.getTag();
                // One JZExoPlayer is cached per video view in its tag, so a recycled row reuses
                // the same instance instead of creating a new one on each bind.
                if (jzExoPlayer == null) {
                    jzExoPlayer = new JZExoPlayer();
                    videoView.setTag(jzExoPlayer);
                }
                // The media interface is set on the class, so the player of the row bound last
                // becomes the one in use.
                JzvdStd.setMediaInterface(jzExoPlayer);
                videoView.setUp(videoUrl, "", JzvdStd.SCREEN_WINDOW_LIST);

                videoView.setOnStartListener(new Jzvd.OnStartListener() {
                    @Override
                    public void onStartPlay() {
                        VideoRecycleTool.RecycleVideo(mRecyclerView, jzExoPlayer, position);
                    }
                });
                // Relies on mPolicy already being set; the presenter calls setDetail before
                // setList, so it is.
                GlideHelps.showImage169Hold(mPolicy.getTheme_img(), videoView.thumbImageView);
                break;
            case 4:
                TextView tv_label = jzHolder.getView(R.id.tv_label);
                break;
            case 5:
                final HttpAttachment attachmentData = model.getAttachment();

                // Icon chosen from the file extension, e.g. "plan.docx" gives the word icon.
                int drawableRes = getPresenter().getAttachmentIcon(attachmentData.getName());
                ImageView ivIconView = jzHolder.getView(R.id.iv_attachment_icon);
                ivIconView.setImageResource(drawableRes);

                WxTextView wtvTitleView=jzHolder.getView(R.id.wtv_attachment_title);
                wtvTitleView.setText(attachmentData.getName());
                jzHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A relative src is prefixed with the host before the file is opened.
                        String url = convertUrl(attachmentData.getSrc());
                        MimeTypeUtil.openFile(getHoldingActivity(), url);
                    }
                });
                break;
            case 6:
                TextView tv_hint = jzHolder.getView(R.id.hint_message);
                TextView tv_link =jzHolder.getView(R.id.tv_link);
                tv_link.setText(model.getValue());
                // The hint prefix is shown only for type 1; other types show the bare link.
                tv_hint.setText(1==getPresenter().getParamModel().getType() ? "问卷地址：" : "");
                tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseWebViewActivity.show(getContext(), model.getValue());
                    }
                });
                break;
        }
    }

    @Override
    public void setDetail(HttpFamilyPolicy data) {
        if (data == null) {
            return;
        }
        // Kept for the button handlers and for the video thumbnail in doConvert.
        mPolicy = data;
        title.setText(Pub.isStringNotEmpty(data.getTitle()) ? data.getTitle() : "");
        createTime.setText(Pub.isStringNotEmpty(data.getCreated_at()) ? data.getCreated_at() : "");
        seeNum.setText(data.getPv());

        layout_head_content.setVisibility(View.VISIBLE);
        notifyOtherOnRefresh(2060);
    }

    private static String convertUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http") && !url.startsWith("https")) {
                url = String.format("%s%s", MainApplication.getHost(), url);
            }
        }
        return url;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; when it reports true (for example when leaving
        // fullscreen), the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
