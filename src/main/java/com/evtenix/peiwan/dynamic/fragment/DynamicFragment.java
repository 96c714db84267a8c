/*
 * Hosts the feed tabs and the entry point for publishing. initDate puts four child fragments and
 * their titles into a FragAdapter on the pager, links the tab layout to it and selects the second
 * tab. The publish button opens a bottom dialog whose two choices call back into this fragment.
 * Text posts require the server's real-name check. Video posts require skill or player
 * certification, then storage permission on newer systems, then a video picked from the gallery;
 * its thumbnail is saved and sent with the video path to the upload screen.
 */
package com.evtenix.peiwan.dynamic.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.adapter.FragAdapter;
import com.evtenix.peiwan.api.Api;
import com.evtenix.peiwan.audiorecord.AudioPlaybackManager;
import com.evtenix.peiwan.base.BaseFragment;
import com.evtenix.peiwan.dialog.PushDynamicOrVideoDialog;
import com.evtenix.peiwan.dialog.EvteNixStyleTextDialog;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicAttributeFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicHeFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicNearbyFragment;
import com.evtenix.peiwan.dynamic.fragment.dynamicchild.DynamicSheFragment;
import com.evtenix.peiwan.helper.ImageUtil;
import com.evtenix.peiwan.json.JsonGetIsAuth;
import com.evtenix.peiwan.json.JsonRequestBase;
import com.evtenix.peiwan.json.JsonRequestCetState;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.ui.CertificationActivity;
import com.evtenix.peiwan.ui.CuckooSearchActivity;
import com.evtenix.peiwan.ui.PushDynamicActivity;
import com.evtenix.peiwan.ui.PushVideoNewActivity;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.GlideEngine;
import com.evtenix.peiwan.utils.PathUtils;
import com.evtenix.peiwan.widget.custom_tab_layout.CustomTabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DynamicFragment extends BaseFragment implements PushDynamicOrVideoDialog.SelectItemListener {
    private CustomTabLayout dynamicTablayout;
    private FragAdapter mDynamicFragAdapter;
    private QMUIViewPager rollViewViewpage;
    private List<Fragment> fragmentList;
    private FragAdapter fragAdapter;

    private List<String> titleList;
    private ImageView search;

    /**
     * 发布
     */
    private TextView dynamicIv;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_dynamic_layout, container, false);

    }

    @Override
    protected void initView(View view) {

        dynamicTablayout = (CustomTabLayout) view.findViewById(R.id.tab);
        rollViewViewpage = (QMUIViewPager) view.findViewById(R.id.roll_view_viewpage);
        search = (ImageView) view.findViewById(R.id.iv_search);
        dynamicIv = (TextView)view.findViewById(R.id.push_dynamic_tv);

        // A new dialog is built on every tap. Its listener is this fragment, so its two choices
        // arrive in onPushDynamicListener and onPushVideoListener.
        view.findViewById(R.id.push_dynamic_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushDynamicOrVideoDialog pushDynamicOrVideoDialog = new PushDynamicOrVideoDialog(getContext());
                pushDynamicOrVideoDialog.showBottom();
                pushDynamicOrVideoDialog.setSelectItemListener(DynamicFragment.this);
            }
        });

        // Opens the search screen.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CuckooSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }


    @Override
    protected void initDate(View view) {
        // fragmentList and titleList are parallel lists: title i labels page i. Both must be kept
        // the same length and order when a tab is added or moved.
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        fragmentList.add(new DynamicAttributeFragment());

        fragmentList.add(new DynamicHeFragment());
        fragmentList.add(new DynamicSheFragment());
        fragmentList.add(new DynamicNearbyFragment());

        titleList.add(getString(R.string.dynamic_attention));
        titleList.add("他的");
        titleList.add("她的");
        titleList.add(getString(R.string.dynamic_near));

        fragAdapter = new FragAdapter(getChildFragmentManager(), fragmentList);
        fragAdapter.setTitleList(titleList);
        // The adapter is attached before setupWithViewPager, so the tab layout can build its tabs
        // from the adapter's pages and titles.
        rollViewViewpage.setAdapter(fragAdapter);
        dynamicTablayout.setupWithViewPager(rollViewViewpage);

        // BGViewUtil.homepageTab receives the same titleList, so the tab styling runs after the
        // tabs exist.
        BGViewUtil.homepageTab(getActivity(),dynamicTablayout,titleList);

        // A limit of 1 keeps one page on each side of the current page alive. Starting on index 1
        // therefore keeps the attention, "他的" and "她的" pages loaded, while the nearby page is
        // created only when needed.
        rollViewViewpage.setOffscreenPageLimit(1);
        rollViewViewpage.setCurrentItem(1, true);
    }


    /**
     * Asks the server whether the user is authenticated before publishing a text post. With code 1
     * and is_auth 1, the publish screen opens. With code 1 and any other is_auth, the
     * certification prompt appears. Any other code shows the server's message. No error callback
     * is overridden, so a failed request shows nothing here.
     */
    private void clickPushDynamic() {
        Api.doRequestGetIsAuth(SaveData.getInstance().getId(),
                SaveData.getInstance().getToken(), new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JsonGetIsAuth jsonGetIsAuth = (JsonGetIsAuth) JsonRequestBase.getJsonObj(s, JsonGetIsAuth.class);
                        if (jsonGetIsAuth.getCode() == 1) {
                            if (jsonGetIsAuth.getIs_auth() == 1) {
                                Intent intent = new Intent(getContext(), PushDynamicActivity.class);
                                startActivity(intent);
                            } else {
                                showDialog("你还未实名认证，请先实名认证!");
                            }
                        } else {
                            ToastUtils.showShort(jsonGetIsAuth.getMsg());
                        }

                    }

                });
    }

    /**
     * Prompt shared by both publish paths. Confirming opens CertificationActivity, and cancelling
     * only closes the dialog. The listener is attached right after show.
     */
    private void showDialog(String content) {
        EvteNixStyleTextDialog evteNixStyleTextDialog = new EvteNixStyleTextDialog(getContext());
        evteNixStyleTextDialog.setContent(content, "取消", "去认证");
        evteNixStyleTextDialog.show();
        evteNixStyleTextDialog.setSelectItemListener(new EvteNixStyleTextDialog.SelectItemListener() {
            @Override
            public void onConfimClickListener() {
                Intent intent = new Intent(getActivity(), CertificationActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancleClickListener() {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any feed audio playback when this screen is paused, so sound does not continue
        // after the user leaves.
        AudioPlaybackManager.getInstance().stopAudio();
    }

    @Override
    public void onPushDynamicListener() {
        clickPushDynamic();
    }

    @Override
    public void onPushVideoListener() {
        clickPushVideo();
    }


    /**
     * Either certification is enough: for example, auth_skills "0" with auth_player "1" still
     * opens the video picker. If neither equals "1", the certification prompt explains what is
     * needed. A reply with a code other than 1 shows its message.
     */
    private void clickPushVideo() {
        //先判断是否是文字语音老师
        Api.getCertificationState(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestCetState jsonRequestCetState = JSON.parseObject(s, JsonRequestCetState.class);
                if (jsonRequestCetState.getCode() == 1) {
                    JsonRequestCetState.CertificationBean certificationBean = jsonRequestCetState.getData();
                    if ("1".equals(certificationBean.getAuth_skills()) || "1".equals(certificationBean.getAuth_player())) {
                        clickSelectVideo();
                    } else {
                        showDialog("只有陪玩跟陪聊主播可以上传小视频，请先进行认证!");
                    }



                } else {
                    ToastUtils.showShort(jsonRequestCetState.getMsg());
                }
            }
        });


    }

    private void clickSelectVideo() {
        // From Android M onward, storage access is a runtime permission. Request code 1 is matched
        // in onRequestPermissionsResult, which calls this method again so the picker opens after
        // the user grants access. Older versions open the picker directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                //具有权限
                PictureSelector.create(DynamicFragment.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .selectionMode(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        } else {
            // The request code must match the check in onActivityResult.
            PictureSelector.create(DynamicFragment.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .selectionMode(1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 continues, and only the first result is checked. A
        // denial or an empty result does nothing and shows no message.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            clickSelectVideo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful return from the picker's CHOOSE_REQUEST. A cancelled pick or
        // another request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                List<LocalMedia> imagesList = PictureSelector.obtainMultipleResult(data);
                LogUtils.i("选择视频");
                // Only the first selected item is used. An empty selection does nothing.
                if (imagesList.size() > 0) {
                    LocalMedia localMedia = imagesList.get(0);

                    // If no thumbnail can be made from the file's path, the method stops here, and
                    // the upload screen never opens.
                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(PathUtils.getLocalMediaPath(localMedia), 1);
                    if (videoThumbnail != null) {
                        // The saved cover file is named with the current time in milliseconds, so
                        // each pick writes a new cover file.
                        File saveFile = ImageUtil.getSaveFile(videoThumbnail, String.valueOf(System.currentTimeMillis()));
                        Intent intent = new Intent(getContext(), PushVideoNewActivity.class);
                        intent.putExtra("VIDEO_PATH", PathUtils.getLocalMediaPath(localMedia));
                        // The upload screen receives the video path and the cover's canonical
                        // path. getCanonicalPath can throw an IOException, which the catch below
                        // handles.
                        intent.putExtra("VIDEO_COVER_PATH", saveFile.getCanonicalPath());
                        startActivity(intent);
                    }

                }
            } catch (Exception e) {
                // Any failure while reading the selection, building the thumbnail or saving the
                // cover is only printed. The user sees no message, and no screen opens.
                e.printStackTrace();


            }

        }
    }
}
