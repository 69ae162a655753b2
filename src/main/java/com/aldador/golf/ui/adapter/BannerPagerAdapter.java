/*
 * Supplies banner pages to a ViewPager that seems endless: it reports a huge page count and maps
 * each page index onto the banner list by remainder. Each page is an inflated image view sized to
 * the screen width; it loads the banner picture through ImageDownloader or falls back to a default
 * drawable. A click first posts a banner check and an analytics event, then acts on the banner
 * type. A user banner fetches the profile through UserProfileRequest and UserProfileCallback,
 * which then opens the profile screen.
 */
package com.aldador.golf.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.ActivityMyGameDetail;
import com.aldador.golf.ui.activity.mine.ActivityWeb;
import com.aldador.golf.util.GolfUtils;

import common.net.api.session.BannerItem;
import common.net.tool.analytics.AnalyticsHelper;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;
import common.net.tool.RequestManager;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter
{
    public List<BannerItem> banners;
    private LayoutInflater inflater;
    private ImageDownloader imageLoader;
    Activity activity;

    public BannerPagerAdapter(List<BannerItem> banners, Activity activity)
    {
        this.banners = banners;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        if (imageLoader == null)
        {
            imageLoader = new ImageDownloader(activity, R.drawable.default_hot);
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj)
    {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount()
    {
        // Integer.MAX_VALUE lets swiping go far past the real banner count; instantiateItem wraps
        // each index back into the list.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i)
    {
        // With 3 banners, page 7 shows banner 1; the list must not be empty, because i % 0 throws
        // ArithmeticException.
        int position = i % banners.size();
        View view = inflater.inflate(R.layout.golf_discovery_ad_imageview, null);
        ImageView imgView = (ImageView) view.findViewById(R.id.discovery_ads_iv);
        sizeToScreenWidth(imgView);
        BannerItem banner = banners.get(position);
        if (!CommonUtils.isNullOrEmpty(banner.pic_url))
        {
            imgView.setTag(banner.pic_url);
            imageLoader.DisplayImage(banner.pic_url, activity, imgView);
        }
        else
        {
            imgView.setImageResource(R.drawable.default_hot);
        }
        viewGroup.removeView(view);
        viewGroup.addView(view, 0);
        imgView.setOnClickListener(new BannerClickListener(this, banner));

        return view;
    }

    private void sizeToScreenWidth(ImageView imgView)
    {
        // The cast requires the image view's layout params to be RelativeLayout.LayoutParams. The
        // height is the width times 0.46875, so a 1080 px wide screen gives 506 px.
        ViewGroup.LayoutParams params = imgView.getLayoutParams();
        android.widget.RelativeLayout.LayoutParams lp = (android.widget.RelativeLayout.LayoutParams) params;
        lp.width = GolfUtils.getScreenMetrics(activity).x;
        lp.height = (int) ((float) lp.width * 0.46875F);
        imgView.setLayoutParams(lp);
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        return view == o;
    }

    public void hitAd(int banner_id)
    {
        BannerCheckRequest bannerrequest = new BannerCheckRequest(this, banner_id);
        BannerCheckCallback bannercallback = new BannerCheckCallback(this);
        RequestManager.requestPost(activity,bannerrequest,bannercallback);
        AnalyticsHelper.onEvent(activity, "find_banner");
    }

    final void handleBannerClick(BannerItem bannerInfo)
    {
        // Type 1 opens an in-app web page, but only when html_url is non-empty, passing the URL
        // and a fixed title through static fields on ActivityWeb. Type 2 loads a user profile.
        // Type 3 opens the game detail screen with the game id under KEY_game_detail_id. Type 4
        // hands html_url to the system VIEW action in a new task. Any other type does nothing.
        switch (bannerInfo.type)
        {
            case 1:
                CommonUtils.logE("bannerInfo.html_url = " + bannerInfo.html_url);
                if (!CommonUtils.isNullOrEmpty(bannerInfo.html_url))
                {
                    ActivityWeb.url = bannerInfo.html_url;
                    ActivityWeb.title = "详情";
                    Intent intent = new Intent(activity, ActivityWeb.class);
                    activity.startActivity(intent);
                }
                break;
            case 2:
                int userId = bannerInfo.user_id;
                requestUserProfile(userId);
                break;
            case 3:
                int game_id = bannerInfo.game_id;
                Intent intent = new Intent();
                intent.setClass(activity, ActivityMyGameDetail.class);
                intent.putExtra("KEY_game_detail_id", game_id);
                activity.startActivity(intent);
                break;
            case 4:
                Intent intent1 = new Intent();
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(bannerInfo.html_url);
                intent1.setData(content_url);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent1);
                break;
        }
    }

    private void requestUserProfile(int userId)
    {
        // The loading indicator shown here is cancelled by UserProfileCallback when the response
        // arrives.
        CommonUtils.showLoading(activity);
        UserProfileRequest request = new UserProfileRequest(this, userId);
        UserProfileCallback callback = new UserProfileCallback(this);
        RequestManager.requestGet(activity, request, callback);
    }
}
