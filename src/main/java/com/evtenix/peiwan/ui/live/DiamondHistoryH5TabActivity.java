/*
 * Earnings history screen with three web-view tabs (earnings, withdrawal, exchange) whose URLs
 * come from the app's H5 config; it opens on the first tab because getPagePos returns 0.
 */
package com.evtenix.peiwan.ui.live;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evtenix.peiwan.modle.ConfigModel;
import com.evtenix.peiwan.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

//收益 h5页面
public class DiamondHistoryH5TabActivity  extends H5TabActivity{
  @Override
  public int getPagePos() {
    return 0;
  }

  @Override
  public List<Fragment> getFragmentList() {
    List<Fragment> fragmentList=new ArrayList<>();
    // The three fragments line up by index with the three titles in getFragmentTitleList, so
    // adding a page needs an entry in both lists.
    fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getMy_earnings(),true,""));
    fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getMy_withdrawal(),true,""));
    fragmentList.add(WebViewFragment.newInstance(ConfigModel.getInitData().getApp_h5().getMy_exchange(),true,""));
    return fragmentList;
  }

  @Override
  public List<String> getFragmentTitleList() {
    List<String> list=new ArrayList<>();
    list.add("收益");
    list.add("提现");
    list.add("兑换");
    return list;
  }

  /**
   * Takes no page position, since getPagePos is fixed at 0.
   */
  public  static void start(Context context){
    Intent intent=new Intent(context,DiamondHistoryH5TabActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected Context getNowContext() {
    return this;
  }

}
