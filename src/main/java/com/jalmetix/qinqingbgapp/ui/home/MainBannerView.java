/*
 * Shows a looping image carousel with a circle-dot indicator and opens a details screen or a web
 * page when an image is tapped. Each showBannerImage call fills the shared mLoopImageList, builds
 * a new CircleNavigator and LoopMainPagerAdapter over that list, and adds a page listener that
 * maps loop positions back to real indexes for the dots. One overload takes a supplied list and
 * loads each image string. The other fills the list with three bundled drawables. setActivity must
 * be called before a tapped banner of type 0 opens its details.
 */
package com.jalmetix.qinqingbgapp.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.global.glide.GlideHelps;
import com.jalmetix.qinqingbgapp.model.http.gov.BannerModel;
import com.jalmetix.qinqingbgapp.ui.viewpager.LoopMainPagerAdapter;
import com.jalmetix.qinqingbgapp.ui.viewpager.LoopViewPager;
import com.jalmetix.qinqingbgapp.vp.base.h5.BaseWebViewActivity;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;
import com.steptowin.common.base.BaseActivity;
import com.steptowin.common.base.Pub;
import com.steptowin.core.tools.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

public class MainBannerView extends RelativeLayout {
    private LoopViewPager viewPagerLoop;
    private MagicIndicator magicIndicator;
    /**
     * Backing list shared by the pager adapters and the click handler; it is cleared and refilled
     * in place, so the adapter and onClickOption read the same banners.
     */
    private List<BannerModel> mLoopImageList;
    /**
     * Activity used to open article details; it is null until setActivity is called.
     */
    BaseActivity mActivity;

    public MainBannerView(Context context) {
        super(context);
        mLoopImageList = new ArrayList<>();
        initView(context, null);
    }

    public MainBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mLoopImageList = new ArrayList<>();
        initView(context, attrs);
    }

    public MainBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoopImageList = new ArrayList<>();
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_main_layout_banner, this);
        viewPagerLoop = findViewById(R.id.vp_loop);
        magicIndicator = findViewById(R.id.indicator_banner);
    }

    /**
     * Sets this view's height to 9/16 of the window width; for example, a 1080-pixel-wide window
     * gives 1080 * 9 / 16 = 607.5, which the int cast turns into 607. getLayoutParams returns null
     * until the view has layout params, so this call needs the view to be placed in a parent or
     * given params first.
     */
    public void initLoopViewPager() {
        float v = DensityUtil.getWindowWidth(getContext()) * 9.f / 16.f;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) v;
        setLayoutParams(layoutParams);
    }

    public void showBannerImage(List<BannerModel> bannerList) {
        // A null or empty list returns before anything changes, leaving any earlier banners and
        // adapter in place.
        if (!Pub.isListExists(bannerList)) {
            return;
        }
        mLoopImageList.clear();
        mLoopImageList.addAll(bannerList);
        final CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleColor(Color.WHITE);
        // The dot count is set from the list size, so each banner gets one dot.
        circleNavigator.setCircleCount(mLoopImageList.size());
        magicIndicator.setNavigator(circleNavigator);
        mainPagerAdapter = new LoopMainPagerAdapter<BannerModel>(mLoopImageList) {
            @NonNull
            @Override
            protected View getView(ViewGroup container, final int position) {
                ImageView loopImage = new ImageView(getContext());
                loopImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (Pub.isListExists(mLoopImageList) && Pub.getListSize(mLoopImageList) > position && mLoopImageList.get(position) != null) {
                    String bannerImage = mLoopImageList.get(position).getImage();
                    int resId = mLoopImageList.get(position).getResId();
                    if (!TextUtils.isEmpty(bannerImage)) {
                        GlideHelps.showImage169Hold(bannerImage, loopImage);
                    } else {
                        GlideHelps.showImage169Hold("", loopImage);
                    }
                }
                loopImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickOption(position);
                    }
                });
                return loopImage;
            }

            @Override
            public int getCount() {
                return mLoopImageList.size();
            }

            // Returning POSITION_NONE makes ViewPager treat every page as changed and recreate it
            // on notifyDataSetChanged, so refilled banners are redrawn.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        viewPagerLoop.setAdapter(mainPagerAdapter);
        // The loop pager is given the real page count, and the dot count is set again to match it.
        viewPagerLoop.setCount(mLoopImageList.size());
        circleNavigator.setCircleCount(mLoopImageList.size());
        // ViewPager reports positions in the looping range, so each callback maps them through
        // toRealPosition before updating the dots.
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

    LoopMainPagerAdapter mainPagerAdapter;

    /**
     * Rapid repeat taps are dropped by Pub.isFastDoubleClick, then the index and the banner's url
     * object are checked. Banner type 0 opens article details, using the url value as the article
     * id, and type 1 opens the url value in a web view. Other types, or an empty url value, do
     * nothing.
     */
    private void onClickOption(int position) {
        if (Pub.isFastDoubleClick()) return;
        if (Pub.isListExists(mLoopImageList) && Pub.getListSize(mLoopImageList) > position && mLoopImageList.get(position).getUrl() != null) {
            switch (mLoopImageList.get(position).getType()) {
                case 0:
                    if (!TextUtils.isEmpty(mLoopImageList.get(position).getUrl().getValue())) {

                        int type = Pub.GetInt(mLoopImageList.get(position).getUrl().getType());
                        ParamModel paramModel = new ParamModel();
                        paramModel.setArticle_id(mLoopImageList.get(position).getUrl().getValue());
                        // Translates the url's type into the ParamModel type for the details
                        // screen: 1 becomes 4, 2 becomes 3, 3 becomes 0 and 4 becomes 1. Any other
                        // value leaves the ParamModel type as it was constructed when show is
                        // called.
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
                            default:
                                break;
                        }
                        PolicyDetailsPresenter.show(mActivity, paramModel);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(mLoopImageList.get(position).getUrl().getValue())) {
                        BaseWebViewActivity.show(getContext(), mLoopImageList.get(position).getUrl().getValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The list built here is empty, so the else branch always runs and the carousel gets three
     * banners that hold only drawable resource ids. Setup of the indicator, the pager and the
     * listener then follows the same steps as the overload that takes a list.
     */
    public void showBannerImage() {
        List<BannerModel> bannerModels = new ArrayList<>();
        if (Pub.isListExists(bannerModels)) {
            mLoopImageList.clear();
            mLoopImageList.addAll(bannerModels);
        } else {
            //本地轮播图
            mLoopImageList.clear();
            BannerModel bannerModel_a = new BannerModel();
            bannerModel_a.setResId(R.drawable.image_1);
            BannerModel bannerModel_b = new BannerModel();
            bannerModel_b.setResId(R.drawable.image_2);
            BannerModel bannerModel_c = new BannerModel();
            bannerModel_c.setResId(R.drawable.image_3);

            mLoopImageList.add(bannerModel_a);
            mLoopImageList.add(bannerModel_b);
            mLoopImageList.add(bannerModel_c);
        }

        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleCount(mLoopImageList.size());
        magicIndicator.setNavigator(circleNavigator);
        mainPagerAdapter = new LoopMainPagerAdapter<BannerModel>(mLoopImageList) {
            @NonNull
            @Override
            protected View getView(ViewGroup container, final int position) {
                ImageView loopImage = new ImageView(getContext());
                loopImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (Pub.isListExists(mLoopImageList) && Pub.getListSize(mLoopImageList) > position && mLoopImageList.get(position) != null) {
                    String bannerImage = mLoopImageList.get(position).getImage();
                    int resId = mLoopImageList.get(position).getResId();
                    // A banner with an image string loads it through GlideHelps. Otherwise a
                    // nonzero resId is set directly, which is the path the three local banners
                    // take, and a banner with neither leaves the page empty.
                    if (!TextUtils.isEmpty(bannerImage)) {
                        GlideHelps.showImage169Hold(bannerImage, loopImage);
                    } else {
                        if (resId != 0) {
                            loopImage.setImageResource(resId);
                        }
                    }
                }
                loopImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickOption(position);
                    }
                });
                return loopImage;
            }

            @Override
            public int getCount() {
                return mLoopImageList.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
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

    public LoopViewPager getViewPagerLoop() {
        return viewPagerLoop;
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }
}
