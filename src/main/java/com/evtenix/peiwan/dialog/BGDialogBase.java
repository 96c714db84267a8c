/*
 * Base dialog with no title and a transparent, full-width window; the visible width comes from the
 * decor view's padding. Subclasses set a content view, which is kept for styling its root, then
 * inset it with the padding helpers or size it directly, and show it at the bottom or the centre.
 */
package com.evtenix.peiwan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;


/**
 * Base of the app's dialogs: no title, a transparent window as wide as the screen less its
 * padding, and helpers to size it and show it at the bottom or in the centre.
 */
public class BGDialogBase extends Dialog {

    private View contentView;

    public BGDialogBase(Context context) {
        // Theme 0 leaves the choice of the default dialog theme to Dialog.
        this(context, 0);
    }

    public BGDialogBase(Context context, int theme) {
        super(context, theme);
        // Android requires window features to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // With a transparent window background only the content view is drawn, so rounded corners
        // set by subclasses show.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The decor's own padding is cleared so MATCH_PARENT reaches the screen edges; padding()
        // adds any inset afterwards.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Goes through the View overload so contentView is recorded for layouts given by resource
        // id too.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
    }

    public View getContentView() {
        return contentView;
    }

    /** Space between the screen edges and the content, in px. */
    public void padding(int left, int top, int right, int bottom) {
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }

    public void paddings(int padding) {
        padding(padding, padding, padding, padding);
    }

    public void paddingLeft(int left) {
        View decor = getWindow().getDecorView();
        // Keeps the other three sides; for example, with padding 60,0,60,0 set, paddingLeft(20)
        // gives 20,0,60,0.
        padding(left, decor.getPaddingTop(), decor.getPaddingRight(), decor.getPaddingBottom());
    }

    public void paddingRight(int right) {
        View decor = getWindow().getDecorView();
        padding(decor.getPaddingLeft(), decor.getPaddingTop(), right, decor.getPaddingBottom());
    }

    /**
     * Overrides the MATCH_PARENT set in the constructor; takes a pixel size or a LayoutParams
     * constant.
     */
    public void setWidth(int width) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    public void showBottom() {
        // Gravity is set before show so the window opens in place.
        getWindow().setGravity(Gravity.BOTTOM);
        show();
    }

    public void showCenter() {
        getWindow().setGravity(Gravity.CENTER);
        show();
    }
}
