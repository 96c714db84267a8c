package com.evtenix.peiwan.utils;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtenix.peiwan.json.AtUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Post input that can hold @-mentions of users: each is inserted as a coloured "@nickname " at the
 * cursor, and stays mentioned while its text is still in the input.
 */
public class ContactEditText extends AppCompatEditText {

    private static final int AT_COLOR = 0xff4a90e2;

    private final List<AtUserBean> atUsers = new ArrayList<>();

    public ContactEditText(Context context) {
        super(context);
    }

    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContactEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSpan(AtUserBean user) {
        if (user == null) {
            return;
        }
        String at = "@" + user.getNickName();
        SpannableString span = new SpannableString(at + " ");
        span.setSpan(new ForegroundColorSpan(AT_COLOR), 0, at.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        if (text == null) {
            return;
        }
        int start = Math.max(0, getSelectionStart());
        text.insert(start, span);
        setSelection(start + span.length());
        atUsers.add(user);
    }

    /**
     * @return the mentioned users whose "@nickname" is still in the text, once each
     */
    public List<AtUserBean> getAtNameList() {
        List<AtUserBean> result = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        List<String> seen = new ArrayList<>();
        for (AtUserBean user : atUsers) {
            String key = user.getUid() + "@" + user.getNickName();
            if (text.contains("@" + user.getNickName()) && !seen.contains(key)) {
                seen.add(key);
                result.add(user);
            }
        }
        return result;
    }
}
