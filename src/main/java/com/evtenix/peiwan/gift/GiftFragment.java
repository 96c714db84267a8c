/*
 * Loads a gift list and lays it out as pages of eight in a ViewPager, one GridView per page, with
 * a row of dots that marks the current page. A type of "gift" fetches the plain gift list; any
 * other type fetches the list tied to the saved user id and token. Tapping a gift posts an
 * EventBus event with its id, and type decides which event class is used. initDate starts the
 * request, and a successful reply rebuilds the pages.
 */
package com.evtenix.peiwan.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestGetGiftList;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.GiftModel;
import com.evtenix.peiwan.ui.CuckooSelectGiftEvent;
import com.evtenix.peiwan.ui.CuckooSelectMyGiftEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GiftFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Number of gifts on each grid page.
     */
    private int mPageSize = 8;

    @BindView(R.id.gift_viewpager_vp)
    ViewPager giftViewPager;

    private int totalPage;

    @BindView(R.id.gift_points)
    ViewGroup giftPoints;

    private List<View> viewPagerList;

    /**
     * One dot per page, recoloured by setImageBackground as the pager moves.
     */
    private ImageView[] ivPoints;

    private int currentPage;

    /**
     * Refilled on each successful reply, and handed by reference to every grid adapter.
     */
    private List<GiftModel> giftModelList = new ArrayList<>();

    private String type;

    /**
     * The system re-creates fragments through the no-argument constructor; in that case type is
     * restored from the arguments in initView.
     */
    public GiftFragment() {
    }

    public GiftFragment(String type) {

        this.type = type;
        // Kept in the arguments too, so a page that the system makes again loads the same list.
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.gift_fragment, container, false);
    }

    @Override
    protected void initView(View view) {
        // type is null only when the no-argument constructor ran, so the value is read back from
        // the arguments.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Multiplying by 1.0 forces a floating-point division, so a partial last page is counted.
        // For example, 17 gifts make ceil(2.125) = 3 pages, 16 make 2, and 0 make no pages and no
        // dots.
        totalPage = (int) Math.ceil(giftModelList.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.gridview_layout, giftViewPager, false);
            // Each grid gets the full list together with its page index and the page size.
            gridView.setAdapter(new MyGridViewAdapter(getContext(), giftModelList, i, mPageSize));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // The position is within this page's grid; that page's adapter turns it into the
                // gift.
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int giftTypes, long id) {
                    // The panel that holds this page takes the pick, a store gift or one of the bag.
                    GiftModel gift = ((MyGridViewAdapter) parent.getAdapter()).getItem(giftTypes);
                    if ("gift".equals(type)) {
                        CuckooSelectGiftEvent event = new CuckooSelectGiftEvent();
                        event.setGiftId(gift.getId());
                        EventBus.getDefault().post(event);
                    } else {
                        CuckooSelectMyGiftEvent event = new CuckooSelectMyGiftEvent();
                        event.setGiftId(gift.getId());
                        EventBus.getDefault().post(event);
                    }
                }
            });
            viewPagerList.add(gridView);
        }
        giftViewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));

        // Sized to the page count, so there is one dot per page.
        ivPoints = new ImageView[totalPage];

        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(6, 6);
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.origin_gray3);
            } else {
                imageView.setBackgroundResource(R.drawable.origin_gray5);
            }
            ivPoints[i] = imageView;
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins are in pixels and set the spacing between the dots.
            linearLayout.leftMargin = 20;
            linearLayout.rightMargin = 20;
            giftPoints.addView(imageView, linearLayout);
        }

        // Added after ivPoints is filled, so the scroll callbacks always find the dot array.
        giftViewPager.addOnPageChangeListener(this);
    }

    private void requestGetGift() {
        // The result is parsed and handled the same way in both branches; only the request
        // differs.
        if ("gift".equals(type)) {
            Api.doRequestGetGift(new StringCallback() {

                @Override
                public void onSuccess(String s, Call call, Response response) {
                    JsonRequestGetGiftList jsonRequestGetGiftList = (JsonRequestGetGiftList) JsonRequestBase.getJsonObj(s, JsonRequestGetGiftList.class);
                    if (jsonRequestGetGiftList.getCode() == 1) {
                        // The list is cleared first, so a repeated request does not add the gifts
                        // twice.
                        giftModelList.clear();
                        giftModelList.addAll(jsonRequestGetGiftList.getList());
                        initViewPager();
                    } else {
                        ToastUtils.showLong(jsonRequestGetGiftList.getMsg());
                    }
                }
            });
        } else {
            Api.doRequestGetMyGift(SaveData.getInstance().id, SaveData.getInstance().token, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {

                    JsonRequestGetGiftList jsonRequestGetGiftList = (JsonRequestGetGiftList) JsonRequestBase.getJsonObj(s, JsonRequestGetGiftList.class);
                    if (jsonRequestGetGiftList.getCode() == 1) {
                        giftModelList.clear();
                        giftModelList.addAll(jsonRequestGetGiftList.getList());
                        initViewPager();
                    } else {
                        ToastUtils.showLong(jsonRequestGetGiftList.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected void initSet(View view) {
    }

    /**
     * The gift request starts here, after the view is set up.
     */
    @Override
    protected void initDate(View view) {
        requestGetGift();

    }

    /**
     * position is the page at the left edge, so the dot follows the pager during a drag as well as
     * after it settles.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        setImageBackground(position);
        currentPage = position;

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The selected page's dot gets origin_gray5 and every other dot gets origin_gray3.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.origin_gray5);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.origin_gray3);
            }
        }
    }

}
