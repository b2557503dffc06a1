/*
 * Binds a mixed list of HttpFamilyPolicy records into three row layouts chosen by item type. Type
 * 0 rows host an inline JzvdStd video player. Type 1 rows show a title, an optional image and
 * either tag chips or a date. Type 2 rows show a name, a company, a round image and a view count
 * that depends on the platform. Video rows share playback state through the adapter: each player
 * keeps its own JZExoPlayer in its view tag, and when playback starts the row's holder and
 * position are recorded for getCurrentHolder, getPosition and getPlayer.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.global.video.JZExoPlayer;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;
import com.jalmetix.qinqingbgapp.vp.desk.classroom.VideoRecycleTool;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;
import com.steptowin.common.view.WxTextView;

import java.util.List;

public class HomeVillageBusinessAdapter extends BaseMultiItemQuickAdapter<HttpFamilyPolicy, BaseViewHolder> {
    /**
     * RecyclerView handed to VideoRecycleTool when playback starts; it stays null until
     * setRecycleView is called.
     */
    RecyclerView mRecyclerView;
    /**
     * Holder of the video row that last started playing, or the first video row bound if none has
     * started yet.
     */
    private BaseViewHolder jzHolder;
    /**
     * Adapter position of the row that convert bound last, whatever its type.
     */
    private int position;
    /**
     * Position of the row whose player last started; getPosition returns this value, not position.
     */
    private int startPosition;
    /**
     * Player read from the tag of the video row bound last; it is replaced on every type 0 bind.
     */
    private JZExoPlayer jzExoPlayer;

    /**
     * Maps item types 0, 1 and 2 to their row layouts; convert binds only these three types.
     */
    public HomeVillageBusinessAdapter(List<HttpFamilyPolicy> data) {
        super(data);
        addItemType(0, R.layout.item_home_business_big);
        addItemType(1, R.layout.item_home_business);
        addItemType(2, R.layout.item_home_business_course);
    }

    public BaseViewHolder getJzHolder() {
        return jzHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpFamilyPolicy item) {
        // Read from the holder at bind time; the start listener below captures this local, so the
        // position recorded is the one this row had when it was bound.
        int position = helper.getAdapterPosition();
        this.position = position;
        switch (item.getItemType()) {
            case 0:
                // Holds the first bound video row until a playback start replaces it with
                // the row that actually started.
                if (jzHolder == null) {
                    jzHolder = helper;
                }

                JzvdStd videoplayer = helper.getView(R.id.videoplayer);
                WxTextView wxTextView = helper.getView(R.id.wx_tv_big);
                TextView tv_time = helper.getView(R.id.wx_tv_time);
                TextView tv_count = helper.getView(R.id.wx_tv_count);
                tv_time.setText(item.getCreated_at());
                tv_count.setText(String.format("%s", item.getPv()));

                String videoUrl = item.getVideo_img();

                //首次调用，创建exoPlayer
                jzExoPlayer = (JZExoPlayer) videoplayer.getTag();
                if (jzExoPlayer == null) {
                    jzExoPlayer = new JZExoPlayer();
                    videoplayer.setTag(jzExoPlayer);
                }

                // setMediaInterface is static on Jzvd, so it is called before setUp to install the
                // player of the row being bound.
                Jzvd.setMediaInterface(jzExoPlayer);
                // getVideo_img supplies the playback URL here, while getTheme_img below supplies
                // the cover image.
                videoplayer.setUp(videoUrl, "", 1);

                // On start, this row becomes the current holder and its position is recorded.
                // VideoRecycleTool is then called with the list, the adapter's player field and
                // that position.
                videoplayer.setOnStartListener(new Jzvd.OnStartListener() {
                    @Override
                    public void onStartPlay() {
                        jzHolder = helper;
                        startPosition = position;
                        VideoRecycleTool.RecycleVideo(mRecyclerView, jzExoPlayer, position);
                    }
                });
                //封面
                if (videoplayer != null && videoplayer.thumbImageView != null) {
                    GlideHelps.showImageHold(item.getTheme_img(), videoplayer.thumbImageView);
                }
                wxTextView.setText(item.getTitle());
                break;
            case 1:
                RecyclerView recycleView = helper.getView(R.id.recycle_view_label);
                ImageView imageView = helper.getView(R.id.iv);
                TextView tv = helper.getView(R.id.tv);
                TextView tv_time1 = helper.getView(R.id.tv_time);
                TextView tv_count1 = helper.getView(R.id.tv_count);
                // With labels on, the tags show in a horizontal list and the date is hidden, and a
                // new brand adapter is built and filled on every bind. With labels off, the list
                // is hidden and the date is shown.
                if (item.isShowLabel()) {
                    recycleView.setVisibility(View.VISIBLE);
                    RecyclerViewUtils.initHorizotalRecyclerView(recycleView, mContext);
                    tv_time1.setVisibility(View.GONE);
                    EasyAdapter<HttpBrand, ViewHolder> brandAdapter = initBrandAdapter(mContext);
                    recycleView.setAdapter(brandAdapter);
                    brandAdapter.putList(item.getArticle_tag());
                } else {
                    recycleView.setVisibility(View.GONE);
                    tv_time1.setVisibility(View.VISIBLE);
                    tv_time1.setText(item.getCreated_at());
                }

                // An empty theme image hides the image view. Both branches set visibility because
                // the holder may be recycled from a row that took the other branch.
                if (TextUtils.isEmpty(item.getTheme_img())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    GlideHelps.showImage169Hold(item.getTheme_img(), imageView);
                    imageView.setVisibility(View.VISIBLE);
                }

                tv_count1.setText(String.format("%s", item.getPv()));

                tv.setText(item.getTitle());
                break;

            case 2:
                TextView tv_name = helper.getView(R.id.tv_name);
                ImageView imageView1 = helper.getView(R.id.iv);
                TextView tv_company_name = helper.getView(R.id.tv_company_name);
                TextView tv_content = helper.getView(R.id.tv_content);
                TextView tv_time2 = helper.getView(R.id.tv_time);
                TextView tv_pv = helper.getView(R.id.tv_pv);
                TextView tv_type = helper.getView(R.id.tv_type);
                tv_name.setText(item.getVisitor_name());
                tv_company_name.setText(item.getCompany_name());
                // Pub.GetInt parses pv. A negative count, such as "-1", switches the date to
                // updated_at and, on the company platform, hides the count; zero or more shows
                // created_at and the count.
                if (Pub.GetInt(item.getPv()) < 0) {
                    tv_time2.setText(item.getUpdated_at());
                } else {
                    tv_time2.setText(item.getCreated_at());
                }
                // The company platform shows the count unless it is negative, and the visitor
                // platform always hides it. On any other platform this block sets neither the
                // count's visibility nor tv_type, so both keep what a recycled row left.
                if (Config.getPlatform() == PlatformEnum.COMPANY) {
                    tv_pv.setVisibility(View.VISIBLE);
                    if (Pub.GetInt(item.getPv()) < 0) {
                        tv_pv.setVisibility(View.GONE);
                    } else {
                        tv_pv.setVisibility(View.VISIBLE);
                        tv_pv.setText(String.format("%s", item.getPv()));
                    }

                    tv_type.setText(item.getEdited_at());
                } else if (Config.getPlatform() == PlatformEnum.VISITOR) {
                    tv_pv.setVisibility(View.GONE);
                    tv_type.setText(item.getEdited_at());
                }

                GlideHelps.showRoundImage(item.getTheme_img(), imageView1, R.drawable.head_default);
                tv_content.setText(item.getTitle());
                break;
        }
    }

    /**
     * Builds a one-line adapter for the tag chips; it writes each tag's name, or an empty string
     * when Pub.isStringNotEmpty rejects the name.
     */
    private EasyAdapter<HttpBrand, ViewHolder> initBrandAdapter(Context context) {
        EasyAdapter<HttpBrand, ViewHolder> easyAdapter = new EasyAdapter<HttpBrand, ViewHolder>(context, R.layout.fragment_banking_list_brand_item) {
            @Override
            public void convert(ViewHolder holder, HttpBrand item, int position) {
                TextView textView = holder.getView(R.id.brand_view);
                textView.setText(Pub.isStringNotEmpty(item.getName()) ? item.getName() : "");
            }
        };

        return easyAdapter;
    }

    public void setRecycleView(RecyclerView recleView) {
        this.mRecyclerView = recleView;
    }

    /**
     * Returns the position recorded when a video last started, not the position bound last.
     */
    public int getPosition() {
        return startPosition;
    }

    /**
     * Returns the same holder as getJzHolder.
     */
    public BaseViewHolder getCurrentHolder() {
        return jzHolder;
    }

    public JZExoPlayer getPlayer() {
        return jzExoPlayer;
    }
}
