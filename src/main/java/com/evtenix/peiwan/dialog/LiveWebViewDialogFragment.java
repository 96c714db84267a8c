/*
 * Shows a web page in a full-screen dialog that slides from bottom to top. newInstance builds the
 * URL, optionally adding the saved user's id and token. onCreateView binds the layout, configures
 * the WebView and loads the URL. A loading tip and a progress bar stay up until the page finishes
 * loading. The bar runs in two stages: startProgress90 steps it to 900 of 1000, and later steps
 * come from startProgress90to100 or from progressChanged once mProgress90 is set. Dismissing the
 * dialog destroys the WebView.
 */
package com.evtenix.peiwan.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.manage.SaveData;
import com.evtenix.peiwan.modle.UserModel;
import com.evtenix.peiwan.utils.BGViewUtil;
import com.evtenix.peiwan.utils.JavaScriptInterface;
import com.evtenix.peiwan.webview.config.IWebPageView;

public class LiveWebViewDialogFragment extends DialogFragment implements View.OnClickListener, IWebPageView {

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.close_view)
    View close_view;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;

    private boolean isToken;
    private String mUrl;
    private String title;
    /**
     * Read when the bar reaches 900; if true at that moment, the final 900 to 1000 stage starts at
     * once.
     */
    public boolean mPageFinish;
    /**
     * Set when the first stage reaches 900; until then progressChanged ignores page progress.
     */
    public boolean mProgress90;
    /**
     * Loading tip shown in initView and hidden by hindProgressBar.
     */
    private QMUITipDialog tip;
    private boolean _isVisible;
    private WebChromeClient mWebChromeClient;

    /**
     * With isToken, uid and token are added after "&" if the URL already has a '?' past its first
     * character, otherwise after "?". For example, "p?a=1" becomes "p?a=1&uid=…&token=…". voice_id
     * is then always appended with "&". A saved user must exist when isToken is true, since its
     * getters are called directly.
     */
    public static LiveWebViewDialogFragment newInstance(String Url, boolean isCancelable, boolean isToken,String voice_id) {
        LiveWebViewDialogFragment newsDetailFragment = new LiveWebViewDialogFragment();
        // Applied to the fresh fragment before it is shown, so it controls whether back and
        // outside touches can dismiss it.
        newsDetailFragment.setCancelable(isCancelable);
        if (isToken) {
            UserModel user = SaveData.getInstance().getUserInfo();
            int index = Url.indexOf("?");
            if (index > 0){
                Url = Url + "&uid=" + user.getId() + "&token=" + user.getToken();
            }else{
                Url = Url + "?uid=" + user.getId() + "&token=" + user.getToken();
            }
        }
        newsDetailFragment.mUrl = Url + "&voice_id=" + voice_id;
        return newsDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_dialog_fragment, null);
        // Binding must come before initView and initData, which use web_view, close_view and
        // mProgressBar.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog with a transparent theme and a bottom-to-top window animation. Its
        // window is set to match the parent in both width and height.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomViewTheme_Transparent);
        dialog.setContentView(R.layout.webview_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        return dialog;
    }
    public void  initData(){
        LogUtils.d("===>mUrl:"+mUrl);
        // Runs after initView, so the settings and both clients are in place before the first
        // load.
        web_view.loadUrl(mUrl);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_view:
                dismiss();
                break;
        }
    }

    private void initView(View view) {
        tip = BGViewUtil.getLoadTip(getContext());
        tip.show();
        close_view.setOnClickListener(this);
        // A background color of 0 is fully transparent, so the dialog theme shows through until
        // the page draws.
        web_view.setBackgroundColor(0);
        mProgressBar.setVisibility(View.VISIBLE);
        WebSettings settings = web_view.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        // JavaScript is enabled so page scripts and the code injected by addImageClickListener can
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportMultipleWindows(true);
        // Page scripts can reach this object under the name JavaScriptInterface.
        web_view.addJavascriptInterface(new JavaScriptInterface(), "JavaScriptInterface");
        // setMixedContentMode exists only from API 21, hence the version check. NEVER_ALLOW blocks
        // insecure subresources on a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebChromeClient = new WebChromeClient();

        web_view.setWebChromeClient(mWebChromeClient);
        // Finishing the page hides the tip and the bar but does not set mPageFinish.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hindProgressBar();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After destroy the WebView cannot be used again, so any later call on web_view in this
        // fragment must not load content.
        web_view.destroy();
    }

    @Override
    public void hindProgressBar() {
        // The tip is created only in initView, so this guards a call that arrives before the view
        // exists.
        if (tip != null) {
            tip.hide();
        }
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void startProgress() {
        startProgress90();
    }

    @Override
    public void showWebView() {
        web_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {
        web_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void fullViewAddView(View view) {

    }

    @Override
    public void showVideoFullView() {

    }

    @Override
    public void hindVideoFullView() {

    }

    /**
     * Scales page progress from 0–100 to the bar's 0–1000 range, and acts only after the first
     * stage has reached 900. For example, 95 sets the bar to 950, while 80 becomes 800 and is
     * ignored because the bar is already at 900. At 100 the value 1000 hides the bar.
     */
    @Override
    public void progressChanged(int newProgress) {
        if (mProgress90) {
            int mpro = newProgress * 10;
            if (mpro > 900) {
                mProgressBar.setProgress(mpro);
                if (mpro == 1000) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void addImageClickListener() {
        // Injects script into the loaded page. The first script gives every img element an onclick
        // that passes its src and has_link attributes to window.injectedObject.imageClick. The
        // second does the same for every a element, passing type and item_pk to textClick. Only
        // elements present at call time get handlers.
        web_view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {  "
                + "        window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\")); " +
                "    }  " +
                "}" +
                "})()");
        web_view.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"a\");" +
                " for(var i=0;i<objs.length;i++)" +
                " {" +
                "     objs[i].onclick=function()  " +
                "     {  " +
                "         window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));  " +
                "     }  " +
                " }" +
                "})()");
    }

    public void startProgress90() {
        // Posts 900 steps, with step i running i*2 ms after this call. The bar rises by one every
        // 2 ms and reaches 900 at 1800 ms.
        for (int i = 1; i <= 900; i++) {
            //make progressbar update slowly
            final int progress = i;
            this.mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LiveWebViewDialogFragment.this.mProgressBar.setProgress(progress);
                    // The last step of this stage records that 900 was reached and, if the page
                    // already finished, starts the final stage.
                    if (progress == 900) {
                        LiveWebViewDialogFragment.this.mProgress90 = true;
                        if (LiveWebViewDialogFragment.this.mPageFinish) {
                            startProgress90to100();
                        }
                    }
                }
            }, i * 2);
        }
    }

    public void startProgress90to100() {

        // Delays count from this call, not from the first stage: step 901 waits 1802 ms and step
        // 1001 waits 2002 ms.
        for (int i = 901; i <= 1001; i++) {
            //make progressbar update slowly
            final int progress = i;
            this.mProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LiveWebViewDialogFragment.this.mProgressBar.setProgress(progress);
                    // The bar is hidden at 1000; the step for 1001 still runs afterwards.
                    if (progress == 1000) {
                        LiveWebViewDialogFragment.this.mProgressBar.setVisibility(View.GONE);
                    }
                }
            }, i * 2);
        }
    }

}
