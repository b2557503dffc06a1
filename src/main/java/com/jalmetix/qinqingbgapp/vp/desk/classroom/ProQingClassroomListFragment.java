/*
 * Lists the classroom items for one tag, with a header above the rows that shows the total count.
 * Rows are either article rows or video rows; tapping either opens the detail screen for that
 * article. Video playback is managed by the Jzvd player library. Playback is released when a
 * playing row scrolls off screen (unless it is fullscreen), on refresh, on pause, and when a video
 * row is tapped. Back presses go to Jzvd first.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.video.JZExoPlayer;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.BaseQuickControl;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.WxListQuickFragment;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.policy.DeskPolicyItemView;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.steptowin.common.base.Pub;

public class ProQingClassroomListFragment extends WxListQuickFragment<HttpFamilyPolicy, ProQingClassroomListView, ProQingClassroomListPresenter> implements ProQingClassroomListView {
    /**
     * Set on every bind of a video row, so the field holds the player of the row bound most
     * recently.
     */
    private JZExoPlayer player;
    /**
     * Set in execHeadView; it is null until the header has been built.
     */
    TextView totalNum;
    /**
     * The two row layouts handed to the adapter together with adapter type 3.
     */
    int items[] = {
            R.layout.fragment_family_policy_item,
            R.layout.fragment_proqing_classroom_list_item
    };

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder().setLayoutResId(R.layout.recyclerview_refresh_nocontain_notitle).setItemResourceIds(items)
                .setmAdpaterType((byte) 3).setHeadViewId(R.layout.fragment_family_policy_head);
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
                // Only rows that contain a Jzvd with id video take part; other rows give null and
                // are skipped.
                Jzvd jzvd = view.findViewById(R.id.video);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // A fullscreen player keeps playing even when its list row leaves the screen.
                    // Otherwise scrolling the playing row out of view stops all playback.
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }

            }
        });
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        // Must run before setTotalNum, which writes to this view.
        totalNum = (TextView) domHeadView(R.id.total_num);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Stops playback before the list reloads, so no player is left pointing at a row that is
        // about to be replaced.
        Jzvd.releaseAllVideos();
    }


    @Override
    protected void init(View view) {
        super.init(view);

    }

    @NonNull
    @Override
    public ProQingClassroomListPresenter createPresenter() {
        return new ProQingClassroomListPresenter();
    }

    @Override
    protected void doConvert(BaseViewHolder helper, final HttpFamilyPolicy model, int position) {
        // Only view types 0 (article) and 1 (video) are handled; any other type leaves the holder
        // as it was.
        switch (helper.getItemViewType()) {
            case 0:
                ((DeskPolicyItemView) helper.getView(R.id.list_item)).setDeskPolicyData(model);
                ((DeskPolicyItemView) helper.getView(R.id.list_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getPresenter().getParamModel() != null) {
                            // Writes this row's article id into the presenter's shared ParamModel
                            // before opening the details. The id stays in that model after the
                            // screen opens. Nothing happens when the model is null.
                            getPresenter().getParamModel().setArticle_id(model.getArticle_id());
                            PolicyDetailsPresenter.show(getContext(), getPresenter().getParamModel());
                        }
                    }
                });
                break;
            case 1:
                // Calls getPlayUrl on the media detail directly, with no null check on
                // getMediaDetail.
                String url = model.getMediaDetail().getPlayUrl();
                player = (JZExoPlayer) ((JzvdStd) helper.getView(R.id.video)).getTag();
                if (player == null) {// 把播放器放置到tag里，防止视频在显示过程中多次new
                    player = new JZExoPlayer();
                    ((JzvdStd) helper.getView(R.id.video)).setTag(player);
                }
                // A static call, so it sets the media interface for the Jzvd class as a whole, not
                // for this row alone.
                Jzvd.setMediaInterface(player);
                ((JzvdStd) helper.getView(R.id.video)).setUp(url, "", JzvdStd.SCREEN_WINDOW_LIST);

                ((JzvdStd) helper.getView(R.id.video)).setOnStartListener(new Jzvd.OnStartListener() {
                    @Override
                    public void onStartPlay() {
                        VideoRecycleTool.RecycleVideo(mRecyclerView, player, position);
                    }
                });

                GlideHelps.showImage169Hold(model.getTheme_img()
                        , ((JzvdStd) helper.getView(R.id.video)).thumbImageView);

                ((TextView) helper.getView(R.id.title_name)).setText(Pub.isStringNotEmpty(model.getTitle()) ? model.getTitle() : "");
                ((TextView) helper.getView(R.id.create_time)).setText(Pub.isStringNotEmpty(model.getCreated_at()) ? model.getCreated_at() : "");

                ((TextView) helper.getView(R.id.see_num)).setText(model.getPv());
                ((LinearLayout) helper.getView(R.id.list_item)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Playback is stopped before leaving the list. The article row's click
                        // above does not do this.
                        Jzvd.releaseAllVideos();
                        if (getPresenter().getParamModel() != null) {
                            getPresenter().getParamModel().setArticle_id(model.getArticle_id());
                            PolicyDetailsPresenter.show(getContext(), getPresenter().getParamModel());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void setTotalNum(int total) {
        // The header shows only when total is above 0. A total of 12 shows it with the text
        // "总计12条记录" (12 records in total); a total of 0 hides it.
        mHeadView.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        totalNum.setText(String.format("总计%s条记录", total));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video when the fragment pauses, so no audio continues behind another
        // screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onBackHandled() {
        // When Jzvd consumes the back press, the fragment reports it handled. Otherwise the press
        // goes to the base handler.
        if (Jzvd.backPress()) {
            return true;
        }
        return super.onBackHandled();
    }
}
