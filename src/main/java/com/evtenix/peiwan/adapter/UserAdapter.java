/*
 * Feeds a ListView-style list from ListUserBean entries, inflating item_user rows and filling each
 * with the user's avatar and nickname. getView reuses a recycled row by reading the ViewHolder
 * stored in its tag, and otherwise inflates a new row and tags it. The configuration fields after
 * the list feed showImageView, which opens an image browser on a list of image URLs at a given
 * page and animates it from a row's avatar view. An image click callback with the row position is
 * exposed through setImgClickListener.
 */
package com.evtenix.peiwan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.evtenix.peiwan.CuckooApplication;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.json.ListUserBean;
import com.evtenix.peiwan.manage.GlideImageEngine;
import com.evtenix.peiwan.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the one passed in, which must not be null
     * because getCount calls size on it.
     */
    private List<ListUserBean> list=new ArrayList<>();
    /**
     * Overwritten on every getView call, so it only holds the views of the row bound last.
     */
    private ViewHolder holder;
    private int imageViewWidth;
    private int imageViewHeight;
    /**
     * TransformType 类型
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    /**
     * IndicatorType 类型
     */
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    /**
     * ImageEngine
     */
    private ImageEngine imageEngine = new GlideImageEngine();

    /**
     * 打开、退出动画
     */
    private int openAnim = R.anim.mn_browser_enter_anim;
    /**
     * openAnim and exitAnim are passed to the browser as its activity open and exit animations.
     */
    private int exitAnim = R.anim.mn_browser_exit_anim;
    /**
     * 横竖屏类型
     */
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * 是否显示自定义遮罩层
     */
    private boolean showCustomShadeView = false;
    /**
     * 是否显示自定义进度条
     */
    private boolean showCustomProgressView = false;
    /**
     * 是否全屏模式 true : 全屏  false ：非全屏
     */
    private boolean isFulScreenMode = false;

    /**
     * The caller's list is kept by reference, so later changes to it appear once the list view
     * redraws.
     */
    public UserAdapter(Context context,List<ListUserBean>list) {
        this.mContext = context;
        this.list=list;
    }

    @Override
    public int getCount() {

        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Any exception from the lookup, such as an out-of-range position, shows a short toast and
        // returns a new empty bean instead, so this method never returns null.
        try {
            return list.get(position);
        }catch (Exception e){
            ToastUtils.showShort("error");
            return new ListUserBean();
        }

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        View v = null;
        if (convertView == null) {
            //1、获得界面
            LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent; the list view adds it itself.
            v = mLayoutInflater.inflate(R.layout.item_user, parent, false);
            //2、获得控件
            holder = new ViewHolder();
            holder.avatarImageView = v.findViewById(R.id.item_iv_pic);
            holder.item_tv_address=v.findViewById(R.id.item_tv_address);
            holder.item_tv_detail_info=v.findViewById(R.id.item_tv_detail_info);
            holder.item_tv_name=v.findViewById(R.id.item_tv_name);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        //3、赋值
        ListUserBean bean=list.get(position);
        Utils.loadHttpImg(mContext,bean.getAvatar(),holder.avatarImageView);
        Glide.with(CuckooApplication.getInstances()).load(bean.getAvatar()).into(holder.avatarImageView);
        holder.item_tv_name.setText(bean.getUser_nickname());
        StringBuilder builder=new StringBuilder();
        return v;
    }

    /**
     * Caches the four views looked up once per inflated row, so recycled rows skip findViewById;
     * getView fills only the avatar and the name.
     */
    class ViewHolder {
        ImageView avatarImageView;
        TextView item_tv_name,item_tv_detail_info,item_tv_address;
    }


    /**
     * Opens the image browser on arrayList starting at position, using the configuration fields
     * above, with the holder's avatar view as the start of the opening animation.
     */
    private void showImageView(ArrayList<String> arrayList, int position, ViewHolder holder) {
        //自定义View
        View customView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_view, null);
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        final TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button in the custom overlay ends the browser.
                MNImageBrowser.finishImageBrowser();
            }
        });
        // The counter is one-based, e.g. position 2 in a list of 5 images shows "3/5".
        tv_number_indicator.setText((position + 1) + "/" + arrayList.size());

        // The custom view with its close button and counter is passed only when
        // showCustomShadeView is true; otherwise null is passed.
        MNImageBrowser.with(mContext)
                //转场动画
                .setTransformType(transformType)
                //指示器样式
                .setIndicatorType(indicatorType)
                //指示器是否显示
                .setIndicatorHide(false)
                //自定义控制器
                .setCustomShadeView(showCustomShadeView ? customView : null)
                //当前位置
                .setCurrentPosition(position)
                //图片加载引擎
                .setImageEngine(imageEngine)
                //图片资源
                .setImageList(arrayList)
                //横竖屏切换
                .setScreenOrientationType(screenOrientationType)
                //页面切换监听
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int pageIndex) {
                        // Each page change rewrites the counter as pageIndex + 1 over the size of
                        // the browser's own image list.
                        if (tv_number_indicator != null)
                            tv_number_indicator.setText((pageIndex + 1) + "/" + MNImageBrowser.getImageList().size());
                    }
                })
                //开启全屏模式
                .setFullScreenMode(true)
                //打开动画
                .setActivityOpenAnime(openAnim)
                //退出动画
                .setActivityExitAnime(exitAnim)
                //从holder中开始
                .show(holder.avatarImageView);
    }

    /**
     * Callback that receives the row position of a tapped image; it stays null until
     * setImgClickListener is called.
     */
    public ImgClickListener imgClickListener;

    public void setImgClickListener(ImgClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    public interface ImgClickListener {
        void onImgClickListener(int position);
    }

}
