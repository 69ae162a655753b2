/*
 * Shows one feedback item passed in through the static feedbackItem field, which must be set
 * before this activity starts because bindData reads it in onCreate. bindData fills in the name,
 * date, status and text, and adds the support reply only for handled items. loadPictures shows up
 * to three attached image URLs through an ImageDownloader.
 */
package com.aldador.golf.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.ui.activity.BaseActivity;
import common.net.api.session.FeedbackDetail;
import common.net.tool.CommonUtils;
import common.net.tool.ImageDownloader;

public class ActivityFeedbackDetail extends BaseActivity {
    /**
     * Static, so it outlives any one instance and keeps pointing at the last item shown until it
     * is reassigned.
     */
    public static FeedbackDetail feedbackItem;

    private ImageView picture1View;
    private ImageView picture2View;
    private ImageView picture3View;
    private LinearLayout imageLayout;
    private LinearLayout replyLayout;// 客服回复layout
    private TextView nameText;
    private TextView dateText;
    private TextView stateText;
    private TextView contentText;

    private TextView replyNameText;// 客服回复人名称text
    private TextView replyDateText;// 客服回复日期text
    private TextView replyContentText;// 客服回复内容text

    /**
     * Created once in findViews with a placeholder drawable; loadPictures needs it to be set
     * first.
     */
    private ImageDownloader imageLoader;

    private void findViews() {
        super.bindTitleBar();
        showTitleBack();
        picture1View = (ImageView) findViewById(R.id.item_image1);
        picture2View = (ImageView) findViewById(R.id.item_image2);
        picture3View = (ImageView) findViewById(R.id.item_image3);
        replyLayout = (LinearLayout) findViewById(R.id.layout_reply);// 客服回复layout
        imageLayout = (LinearLayout) findViewById(R.id.layout_image);
        nameText = (TextView) findViewById(R.id.item_name);
        dateText = (TextView) findViewById(R.id.item_date);
        stateText = (TextView) findViewById(R.id.item_state);
        contentText = (TextView) findViewById(R.id.item_content);

        replyNameText = (TextView) findViewById(R.id.item_name_reply);// 客服回复人名称text
        replyDateText = (TextView) findViewById(R.id.item_date_reply);// 客服回复日期text
        replyContentText = (TextView) findViewById(R.id.item_content_reply);// 客服回复内容text

        if (imageLoader == null) {
            imageLoader = new ImageDownloader(this,
                    R.drawable.golf_home_bottom_btn_mine_normal);
        }
    }

    private void bindData() {
        nameText.setText("我");
        dateText.setText(feedbackItem.create_time);
        // status 0 shows no label, 1 shows the handled label and fills in the reply fields, and 2
        // shows the ignored label. Any other value leaves the label unchanged. The reply fields
        // are filled only for status 1.
        switch (feedbackItem.status) {
        case 0:
            stateText.setText("");
            break;
        case 1:
            stateText.setText("已处理");
            replyNameText.setText("客服");
            replyDateText.setText(feedbackItem.reply_time);
            replyContentText.setText(feedbackItem.reply);
            break;
        case 2:
            stateText.setText("忽略");
            break;
        default:
            break;
        }
        contentText.setText(feedbackItem.feedback);
        // Runs after findViews has created imageLoader; calling it earlier would dereference a
        // null loader.
        loadPictures();
    }

    @Override
    protected void initViews() {
        titleName.setText("反馈详情");
    }

    /**
     * A null or empty pic_url shows nothing. Each index is loaded only if it exists and is
     * non-empty, and its view is made visible on its own: two URLs with an empty first one show
     * only picture2View.
     */
    final void loadPictures() {
        int size;
        String path1;
        String path2;
        String path3;

        if (feedbackItem.pic_url == null || feedbackItem.pic_url.size() <= 0) {
            return;
        }
        size = feedbackItem.pic_url.size();
        path1 = feedbackItem.pic_url.get(0);
        if (!CommonUtils.isNullOrEmpty(path1)) {
            CommonUtils.log("path1 = " + path1);
            picture1View.setTag(path1);
            imageLoader.DisplayImage(path1, this, picture1View);
            picture1View.setVisibility(View.VISIBLE);
        }
        // Because of the nesting, the third URL is read only when size is above two, so get never
        // goes past the end of the list.
        if (size > 1) {
            path2 = feedbackItem.pic_url.get(1);
            if (!CommonUtils.isNullOrEmpty(path2)) {
                CommonUtils.log("path2 = " + path2);
                picture2View.setTag(path2);
                imageLoader.DisplayImage(path2, this, picture2View);
                picture2View.setVisibility(View.VISIBLE);
            }
            if (size > 2) {
                path3 = feedbackItem.pic_url.get(2);
                if (!CommonUtils.isNullOrEmpty(path3)) {
                    CommonUtils.log("path3 = " + path3);
                    picture3View.setTag(path3);
                    imageLoader.DisplayImage(path3, this, picture3View);
                    picture3View.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == titleBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.item_feedback_detail);
        findViews();
        bindData();
    }
}
