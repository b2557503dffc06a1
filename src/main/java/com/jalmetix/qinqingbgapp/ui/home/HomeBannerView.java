/*
 * Builds a home page header: a looping image banner with a dot indicator, plus a card holding a
 * four-column grid of quick-entry items that overlaps the banner's lower edge. onMeasure derives
 * the banner height from the window width and records the card's height, and onLayout then applies
 * both as layout params. initViewPager fills the banner with three bundled images. showBannerImage
 * later replaces them with a given list, rebuilding the adapter and indicator each time. Both
 * adapters and onClickOption share mLoopImageList, and a tap opens either an in-app article or a
 * web page, using the stored activity.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.company.HomeItemModel;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.ui.viewpager.LoopMainPagerAdapter;
import com.jalmetix.qinqingbgapp.ui.viewpager.LoopViewPager;
import com.jalmetix.qinqingbgapp.vp.base.h5.BaseWebViewActivity;
import com.jalmetix.qinqingbgapp.vp.company.home.adapter.HomeTypeAdapter;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class HomeBannerView extends LinearLayout {
    /**
     * The card holding the quick-entry grid. Its negative top margin, set in onLayout, makes it
     * overlap the banner.
     */
    protected CardView cardView;
    private MagicIndicator magicIndicator;

    /**
     * The card height captured in onMeasure, halved in onLayout to get the overlap.
     */
    private int measuredHeight;
    private RecyclerView mRecycleView;
    private HomeTypeAdapter mTypeAdapter;

    /**
     * Used to open article details from a banner tap. It must be set through setActivity or
     * initViewPager before a type 0 banner is tapped.
     */
    private BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public CardView getCardView() {
        return cardView;
    }

    public HomeBannerView(Context context) {
        super(context);
        initView(context, null);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The frame around the banner; onLayout forces its height to 16:9.
     */
    private View flLoop;
    private LoopViewPager viewPagerLoop;

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_layout_banner, this);

        flLoop = findViewById(R.id.fl_loop);
        viewPagerLoop = findViewById(R.id.vp_loop);
        magicIndicator = findViewById(R.id.indicator_banner);
        cardView = findViewById(R.id.card_view);

        mRecycleView = findViewById(R.id.recycle_view);

        // Four columns, one for each quick-entry item added below.
        RecyclerViewUtils.initGridRecyclerView(mRecycleView, getContext(), 4);
        mTypeAdapter = new HomeTypeAdapter(0);
        mRecycleView.setAdapter(mTypeAdapter);

        // The four entries are fixed here in display order, each a label from the company_help,
        // company_my_chart, company_my_change or qinqing_class string plus an icon.
        // getmTypeAdapter exposes the adapter so callers can reach it.
        final List<HomeItemModel> datas = new ArrayList<>();
        final HomeItemModel itemModel = new HomeItemModel(getContext().getString(R.string.company_help), R.drawable.ic_a_b_bangban_xxh);
        final HomeItemModel itemModel2 = new HomeItemModel(getContext().getString(R.string.company_my_chart), R.drawable.ic_a_b_tousu_xxh);
        final HomeItemModel itemModel3 = new HomeItemModel(getContext().getString(R.string.company_my_change), R.drawable.ic_a_b_jianyi_xxh);
        final HomeItemModel itemModel4 = new HomeItemModel(getContext().getString(R.string.qinqing_class), R.drawable.ic_a_b_yichangfy_xxh);

        datas.add(itemModel);
        datas.add(itemModel2);
        datas.add(itemModel3);
        datas.add(itemModel4);
        mTypeAdapter.setNewData(datas);
    }

    public HomeTypeAdapter getmTypeAdapter() {
        return mTypeAdapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height of a 16:9 banner across the full window width. For example, a 1080-pixel-wide
        // window gives 1080 * 9 / 16, applied as 607 after the int cast in onLayout.
        vpHeight = DensityUtil.getWindowWidth(getContext()) * 9 / 16;
        // Read after super.onMeasure, so the card already has its measured height.
        measuredHeight = cardView.getMeasuredHeight();
    }

    /**
     * Set in onMeasure, which runs before onLayout reads it.
     */
    private float vpHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup.LayoutParams layoutParams = flLoop.getLayoutParams();
        // The banner frame stays at the 16:9 height; the params are set only when they change,
        // since setting them asks for another layout pass.
        if (layoutParams.height != (int) vpHeight) {
            layoutParams.height = (int) vpHeight;
            flLoop.setLayoutParams(layoutParams);
        }

        // The cast requires the card's parent in the inflated layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
        int sideMargin = DensityUtil.dp2px(getContext(), 16);
        int bottomMargin = DensityUtil.dp2px(getContext(), 5);
        // Pulls the card up by half its height: a 200-pixel card gets a top margin of -100, with
        // 16 dp on both sides and 5 dp below. Only the top and left margins are compared, and the
        // params are reset only when they differ. This keeps the layout pass that setLayoutParams
        // triggers from repeating without end.
        if (layoutParams2.topMargin != -measuredHeight / 2 || layoutParams2.leftMargin != sideMargin) {
            layoutParams2.setMargins(sideMargin, -measuredHeight / 2, sideMargin, bottomMargin);
            cardView.setLayoutParams(layoutParams2);
        }
    }

    /**
     * The current banner adapter. Each call to initViewPager or showBannerImage replaces it.
     */
    LoopMainPagerAdapter mainPagerAdapter;
    /**
     * Banner data shared by the adapters, the indicator dot count and onClickOption. The adapters
     * read it live, so its size drives getCount.
     */
    private List<BannerModel> mLoopImageList = new ArrayList<>();

    /**
     * Installs the three bundled images as the starting banners and stores the activity used for
     * tap handling.
     */
    public void initViewPager(BaseActivity activity) {
        this.activity = activity;
        List<BannerModel> bannerModels = new ArrayList<>();
        BannerModel bannerModel1 = new BannerModel();
        bannerModel1.setResId(R.drawable.image_1);

        BannerModel bannerModel2 = new BannerModel();
        bannerModel2.setResId(R.drawable.image_2);
        BannerModel bannerModel3 = new BannerModel();
        bannerModel3.setResId(R.drawable.image_3);
        // Appended without clearing first, unlike showBannerImage, so each call adds three more
        // entries.
        mLoopImageList.add(bannerModel1);
        mLoopImageList.add(bannerModel2);
        mLoopImageList.add(bannerModel3);

        // The indicator shows one dot per banner. The page listener below feeds it real page
        // indexes.
        final CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleCount(mLoopImageList.size());
        magicIndicator.setNavigator(circleNavigator);

        mainPagerAdapter = new LoopMainPagerAdapter<BannerModel>(mLoopImageList) {
            @Override
            public int getCount() {
                return mLoopImageList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes ViewPager drop and recreate every page on
                // notifyDataSetChanged, so changed list content shows up.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            protected View getView(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Guards against a position past the end of the list or a null entry. Such a page
                // stays a blank ImageView but still gets the click listener.
                if (Pub.isListExists(mLoopImageList) && Pub.getListSize(mLoopImageList) > position && mLoopImageList.get(position) != null) {
                    String image = mLoopImageList.get(position).getImage();
                    int resId = mLoopImageList.get(position).getResId();

                    // A remote image URL wins. The bundled resId is used only when there is no
                    // URL, and a resId of 0 means no resource.
                    if (!TextUtils.isEmpty(image)) {
                        GlideHelps.showImage169Hold(image, imageView);
                    } else if (resId != 0) {
                        imageView.setImageResource(resId);
                    }
                }

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickOption(position);
                    }
                });

                return imageView;
            }

        };
        viewPagerLoop.setAdapter(mainPagerAdapter);
        // Tells the looping pager how many real pages there are.
        viewPagerLoop.setCount(mLoopImageList.size());
        circleNavigator.setCircleCount(mLoopImageList.size());
        viewPagerLoop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The looping pager reports its own positions, so toRealPosition maps them back to
                // list indexes before the indicator uses them.
                circleNavigator.onPageScrolled(viewPagerLoop.getmAdapter().toRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                circleNavigator.onPageSelected(viewPagerLoop.getmAdapter().toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                circleNavigator.onScreenStateChanged(state);
            }
        });

    }

    private void onClickOption(int position) {
        // Ignores rapid repeated taps, so one tap opens one screen.
        if (Pub.isFastDoubleClick()) {
            return;
        }
        // Returns without navigating when the position is past the end of the list or the banner
        // has no url object.
        if (!Pub.isListExists(mLoopImageList) || Pub.getListSize(mLoopImageList) <= position || mLoopImageList.get(position).getUrl() == null) {
            return;
        }
        // Banner type 0 opens an in-app article detail and type 1 opens the url value in a web
        // view. Any other type does nothing, as does an empty url value.
        switch (mLoopImageList.get(position).getType()) {
            case 0:
                if(!TextUtils.isEmpty(mLoopImageList.get(position).getUrl().getValue())) {
                    int type = Pub.GetInt(mLoopImageList.get(position).getUrl().getType());
                    ParamModel paramModel = new ParamModel();
                    paramModel.setArticle_id(mLoopImageList.get(position).getUrl().getValue());
                    // Maps the url's type code onto the ParamModel type: 1 to 4, 2 to 3, 3 to 0
                    // and 4 to 1. For example, a url type of 2 opens the detail with type 3. Any
                    // other code leaves the type as the new ParamModel had it.
                    switch (type) {
                        case 1:
                            paramModel.setType(4);
                            break;
                        case 2:
                            paramModel.setType(3);
                            break;
                        case 3:
                            paramModel.setType(0);
                            break;
                        case 4:
                            paramModel.setType(1);
                            break;
                    }
                    // Uses the stored activity, not getContext(), so it depends on the activity
                    // having been set.
                    PolicyDetailsPresenter.show(activity, paramModel);

                }
                break;
            case 1:
                if (!TextUtils.isEmpty(mLoopImageList.get(position).getUrl().getValue())) {
                    BaseWebViewActivity.show(getContext(),mLoopImageList.get(position).getUrl().getValue());
                }
                break;
        }
    }

    /**
     * Replaces the banners with the given list and rebuilds the indicator and adapter. A null or
     * empty list leaves the current banners in place.
     */
    public void showBannerImage(List<BannerModel> bannerModels) {
        if (Pub.isListExists(bannerModels)) {
            // Clearing first keeps the bundled images from mixing with the new banners.
            mLoopImageList.clear();
            mLoopImageList.addAll(bannerModels);
            final CircleNavigator circleNavigator = new CircleNavigator(getContext());
            circleNavigator.setCircleColor(Color.WHITE);
            circleNavigator.setCircleCount(mLoopImageList.size());
            magicIndicator.setNavigator(circleNavigator);

            mainPagerAdapter = new LoopMainPagerAdapter<BannerModel>(mLoopImageList) {
                @Override
                public int getCount() {
                    return mLoopImageList.size();
                }

                @Override
                protected View getView(ViewGroup container, final int position) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (Pub.isListExists(mLoopImageList) && Pub.getListSize(mLoopImageList) > position && mLoopImageList.get(position) != null) {
                        String image = mLoopImageList.get(position).getImage();
                        int resId = mLoopImageList.get(position).getResId();

                        // Unlike the adapter in initViewPager, this one ignores resId and always
                        // goes through GlideHelps, passing an empty string when the banner has no
                        // image.
                        if (!TextUtils.isEmpty(image)) {
                            GlideHelps.showImage169Hold(image, imageView);
                        } else {
                            GlideHelps.showImage169Hold("", imageView);
                        }
                    }

                    imageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickOption(position);
                        }
                    });

                    return imageView;
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return PagerAdapter.POSITION_NONE;
                }
            };

            // Setting a new adapter rebuilds every page from the refreshed list.
            viewPagerLoop.setAdapter(mainPagerAdapter);
            viewPagerLoop.setCount(mLoopImageList.size());
            circleNavigator.setCircleCount(mLoopImageList.size());
            viewPagerLoop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    circleNavigator.onPageScrolled(viewPagerLoop.getmAdapter().toRealPosition(position), positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    circleNavigator.onPageSelected(viewPagerLoop.getmAdapter().toRealPosition(position));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    circleNavigator.onScreenStateChanged(state);
                }
            });

        }
    }

    /**
     * Sets the dot indicator's bottom margin to 50 dp, against 20 dp in setCircleLayoutParamsLow,
     * and resets its other margins to 0. The cast assumes the indicator's parent is a
     * RelativeLayout.
     */
    public void setCircleLayoutParamsHigh() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) magicIndicator.getLayoutParams();
        params.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 50));
        magicIndicator.setLayoutParams(params);
    }

    public void setCircleLayoutParamsLow() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) magicIndicator.getLayoutParams();
        params.setMargins(0, 0, 0, DensityUtil.dp2px(getContext(), 20));
        magicIndicator.setLayoutParams(params);
    }
}
