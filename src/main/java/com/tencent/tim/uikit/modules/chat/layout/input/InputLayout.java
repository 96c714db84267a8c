/*
 * Builds the input bar of a chat page and one panel area below it, which shows at most one of
 * three panels at a time: an emoji grid, the more panel, or the voice recorder. The buttons go
 * through togglePanel and showPanel, which keep the state in mPanelState and create each panel the
 * first time it opens, then only hide and show it. Text, photos, camera shots and recordings all
 * end in mChatLayout.sendMessage, so setChatLayout must be called first; until then every send
 * returns without sending. Photo and camera results arrive through the headless
 * ImageResultFragment, which calls back into onImageResult, and recordings arrive through the
 * RecVoiceFragment callback, which calls sendAudio.
 */
package com.tencent.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtenix.peiwan.R;
import com.evtenix.peiwan.audiorecord.entity.EnterRecordAudioEntity;
import com.tencent.tim.uikit.modules.chat.ChatLayout;
import com.tencent.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.InputMoreLayout;
import com.tencent.tim.uikit.modules.chat.layout.inputmore.RecVoiceFragment;
import com.tencent.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.tim.uikit.utils.ImageUtil;
import com.tencent.tim.uikit.utils.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Input area of a chat page: text box with send button, a voice button that opens the recording
 * panel, an emoji button that opens a grid of emoji for the text box and a "+" button that opens
 * the more panel (the replacement fragment, if any, above the action pages).
 */
public class InputLayout extends LinearLayout {

    /**
     * Values of mPanelState: PANEL_NONE hides the whole panel area, and each of the others picks
     * which child of mPanel is visible.
     */
    private static final int PANEL_NONE = 0;
    private static final int PANEL_MORE = 1;
    private static final int PANEL_VOICE = 2;
    private static final int PANEL_FACE = 3;

    /**
     * Set by setChatLayout; while it is null, the send button, image results and recordings all
     * return without sending.
     */
    private ChatLayout mChatLayout;
    private final Button mAudioButton;
    private final EditText mTextInput;
    private final Button mFaceButton;
    private final Button mMoreButton;
    private final Button mSendButton;
    private final FrameLayout mPanel;
    /**
     * Actions from addAction; buildActions appends them after the built-in photo and capture
     * entries each time the more panel opens.
     */
    private final List<InputMoreActionUnit> mActions = new ArrayList<>();
    /**
     * Only stored here; showPanel places it into mMoreFragmentContainer when the more panel opens
     * and the fragment is not yet added.
     */
    private BaseInputFragment mMoreFragment;
    /**
     * Created once, the first time the voice panel opens while an activity can be found, and
     * reused after that.
     */
    private RecVoiceFragment mVoiceFragment;
    private FrameLayout mMoreFragmentContainer;
    private FrameLayout mVoiceContainer;
    private InputMoreLayout mInputMoreLayout;
    private LinearLayout mMorePanel;
    private GridView mFacePanel;
    /**
     * Read by togglePanel to decide between opening and closing, so showPanel writes it before
     * anything else.
     */
    private int mPanelState = PANEL_NONE;

    /**
     * The audio, emoji and more flags take effect at once through updateButtons; the capture and
     * photo flags are read by buildActions the next time the more panel opens.
     */
    private boolean mAudioInputDisabled;
    private boolean mEmojiInputDisabled;
    private boolean mMoreInputDisabled;
    private boolean mCaptureDisabled;
    private boolean mSendPhotoDisabled;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tuikit_input_layout, this);
        mAudioButton = findViewById(R.id.tuikit_input_voice_btn);
        mTextInput = findViewById(R.id.tuikit_input_text);
        mFaceButton = findViewById(R.id.tuikit_input_face_btn);
        mMoreButton = findViewById(R.id.tuikit_input_more_btn);
        mSendButton = findViewById(R.id.tuikit_input_send_btn);
        mPanel = findViewById(R.id.tuikit_input_panel);

        mAudioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap on the same button closes its panel; a tap on another button
                // switches to that panel.
                togglePanel(PANEL_VOICE);
            }
        });
        mFaceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(PANEL_FACE);
            }
        });
        mMoreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(PANEL_MORE);
            }
        });
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = mTextInput.getText().toString();
                // Text that is empty or only whitespace is neither sent nor cleared; other text is
                // sent as typed, including its leading and trailing spaces.
                if (TextUtils.isEmpty(text.trim()) || mChatLayout == null) {
                    return;
                }
                mChatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                // Clearing the box fires afterTextChanged, which hides the send button and shows
                // the more button again.
                mTextInput.setText("");
            }
        });
        mTextInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Focus in the text box closes any panel, so the keyboard and a panel are not
                    // shown together.
                    showPanel(PANEL_NONE);
                }
            }
        });
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });
        // Sets the starting visibility: with an empty box the send button is hidden and the more
        // button shows unless it is disabled.
        updateButtons();
    }

    public void setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
    }

    public void addAction(InputMoreActionUnit action) {
        mActions.add(action);
    }

    /**
     * Shows the fragment at the top of the more panel.
     */
    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreFragment = fragment;
    }

    public BaseInputFragment getMoreInputFragment() {
        return mMoreFragment;
    }

    public void disableAudioInput(boolean disable) {
        mAudioInputDisabled = disable;
        updateButtons();
    }

    public void disableEmojiInput(boolean disable) {
        mEmojiInputDisabled = disable;
        updateButtons();
    }

    public void disableMoreInput(boolean disable) {
        mMoreInputDisabled = disable;
        updateButtons();
    }

    public void disableCaptureAction(boolean disable) {
        // Capture is not a button on the bar, so no updateButtons call is needed; the flag is read
        // on the next open of the more panel.
        mCaptureDisabled = disable;
    }

    /**
     * The kit offers no file action, so there is nothing to switch.
     */
    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
        mSendPhotoDisabled = disable;
    }

    /**
     * The kit offers no video recording action, so there is nothing to switch.
     */
    public void disableVideoRecordAction(boolean disable) {
    }

    /**
     * Closes the keyboard and any open panel.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
        mTextInput.clearFocus();
        // Clearing focus first means the next tap on the text box gains focus again, and its
        // listener then closes any panel.
        showPanel(PANEL_NONE);
    }

    private void updateButtons() {
        // Counts raw characters, so a box holding only spaces still shows the send button.
        boolean hasText = mTextInput.getText().length() > 0;
        mAudioButton.setVisibility(mAudioInputDisabled ? GONE : VISIBLE);
        mFaceButton.setVisibility(mEmojiInputDisabled ? GONE : VISIBLE);
        mSendButton.setVisibility(hasText ? VISIBLE : GONE);
        // Send and more share one place: with text only send shows, and without text only more
        // shows. If more is disabled and the box is empty, neither shows.
        mMoreButton.setVisibility(hasText || mMoreInputDisabled ? GONE : VISIBLE);
    }

    private void togglePanel(int state) {
        // With the voice panel open, a tap on voice gives PANEL_NONE and a tap on the emoji button
        // gives PANEL_FACE.
        showPanel(mPanelState == state ? PANEL_NONE : state);
        // The keyboard is hidden only when a panel opens; closing a panel leaves the keyboard as
        // it is.
        if (mPanelState != PANEL_NONE) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
            }
            // Dropping focus lets a later tap on the text box fire onFocusChange, which closes the
            // panel again.
            mTextInput.clearFocus();
        }
    }

    private void showPanel(int state) {
        mPanelState = state;
        if (state == PANEL_NONE) {
            mPanel.setVisibility(GONE);
            return;
        }
        // Null when the context wraps no FragmentActivity; the views still show, but no fragment
        // is attached to them.
        FragmentActivity activity = findActivity(getContext());
        mPanel.setVisibility(VISIBLE);
        // The other branches never touch the emoji grid, so it is hidden here for every state
        // except PANEL_FACE.
        if (mFacePanel != null) {
            mFacePanel.setVisibility(state == PANEL_FACE ? VISIBLE : GONE);
        }
        if (state == PANEL_FACE) {
            if (mFacePanel == null) {
                // The emoji faces of Unicode, as text: a tap puts one into the text box at the cursor.
                List<String> faces = new ArrayList<>();
                // Code points 0x1F600 to 0x1F64F inclusive give 80 faces, 10 rows of 8. Each lies
                // outside the Basic Multilingual Plane, so Character.toChars returns a surrogate
                // pair and each string holds two chars.
                for (int c = 0x1F600; c <= 0x1F64F; c++) {
                    faces.add(new String(Character.toChars(c)));
                }
                mFacePanel = new GridView(getContext());
                mFacePanel.setNumColumns(8);
                mFacePanel.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, faces));
                mFacePanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getSelectionStart returns -1 when the box has no cursor; the clamp then
                        // inserts at the start.
                        mTextInput.getText().insert(Math.max(mTextInput.getSelectionStart(), 0),
                                (String) parent.getItemAtPosition(position));
                    }
                });
                // Fixed at 200dp; faces that do not fit are reached by scrolling the grid.
                mPanel.addView(mFacePanel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(200)));
            }
            if (mMorePanel != null) {
                mMorePanel.setVisibility(GONE);
            }
            if (mVoiceContainer != null) {
                mVoiceContainer.setVisibility(GONE);
            }
        } else if (state == PANEL_MORE) {
            if (mMorePanel == null) {
                mMorePanel = new LinearLayout(getContext());
                mMorePanel.setOrientation(VERTICAL);
                mMoreFragmentContainer = new FrameLayout(getContext());
                // The fragment transaction finds its container by id, so the new view needs an id
                // that is unique in the window.
                mMoreFragmentContainer.setId(View.generateViewId());
                mMorePanel.addView(mMoreFragmentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                mInputMoreLayout = new InputMoreLayout(getContext());
                // A fixed height: the action pager inside takes whatever height it is offered.
                mMorePanel.addView(mInputMoreLayout, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.getPxByDp(200)));
                mPanel.addView(mMorePanel);
            }
            if (mVoiceContainer != null) {
                mVoiceContainer.setVisibility(GONE);
            }
            mMorePanel.setVisibility(VISIBLE);
            // The list is rebuilt and passed to init on every open, so disable flags and added
            // actions set since the last open take effect.
            List<InputMoreActionUnit> actions = buildActions();
            // With no actions the pager is hidden, and only the fragment container stays in the
            // more panel.
            mInputMoreLayout.setVisibility(actions.isEmpty() ? GONE : VISIBLE);
            mInputMoreLayout.init(actions);
            // The isAdded check keeps a reopen from replacing the fragment with itself.
            // commitAllowingStateLoss lets the transaction run even after the activity saved its
            // state.
            if (mMoreFragment != null && activity != null && !mMoreFragment.isAdded()) {
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(mMoreFragmentContainer.getId(), mMoreFragment).commitAllowingStateLoss();
            }
        } else {
            if (mVoiceContainer == null) {
                mVoiceContainer = new FrameLayout(getContext());
                // Same reason as for the more container: the voice fragment is put into this view
                // by its id.
                mVoiceContainer.setId(View.generateViewId());
                mPanel.addView(mVoiceContainer);
            }
            if (mMorePanel != null) {
                mMorePanel.setVisibility(GONE);
            }
            mVoiceContainer.setVisibility(VISIBLE);
            // If no activity was found on an earlier open, the container is shown empty and
            // creation is tried again on the next open.
            if (mVoiceFragment == null && activity != null) {
                mVoiceFragment = new RecVoiceFragment(activity);
                mVoiceFragment.setChatLayout(mChatLayout);
                mVoiceFragment.setCallback(new RecVoiceFragment.MoreClickListener() {
                    @Override
                    public void sendRecording(EnterRecordAudioEntity entity) {
                        // The recorder hands over a file path; sendAudio checks that the file
                        // exists before it sends.
                        sendAudio(entity.getAudioPath());
                    }
                });
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(mVoiceContainer.getId(), mVoiceFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Order on the pages: photo, then capture, then the added actions in the order they were
     * added. With both built-ins disabled and nothing added, the list is empty.
     */
    private List<InputMoreActionUnit> buildActions() {
        List<InputMoreActionUnit> actions = new ArrayList<>();
        if (!mSendPhotoDisabled) {
            InputMoreActionUnit photo = new InputMoreActionUnit();
            photo.setIconResId(android.R.drawable.ic_menu_gallery);
            photo.setTitleId(R.string.tuikit_photo);
            photo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startForResult(intent);
                }
            });
            actions.add(photo);
        }
        if (!mCaptureDisabled) {
            InputMoreActionUnit capture = new InputMoreActionUnit();
            capture.setIconResId(android.R.drawable.ic_menu_camera);
            capture.setTitleId(R.string.tuikit_capture);
            capture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No EXTRA_OUTPUT is given, so the camera returns a small bitmap under the
                    // "data" extra; onImageResult handles that case.
                    startForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE));
                }
            });
            actions.add(capture);
        }
        actions.addAll(mActions);
        return actions;
    }

    /**
     * Starts the picker or camera through a headless fragment, which sends the image it gets back.
     */
    private void startForResult(Intent intent) {
        // Without a FragmentActivity the headless fragment cannot be added, so the tap does
        // nothing.
        FragmentActivity activity = findActivity(getContext());
        if (activity == null) {
            return;
        }
        ImageResultFragment fragment = new ImageResultFragment();
        // The request and callback are passed as plain fields rather than arguments, so they are
        // lost if the system recreates the fragment; ImageResultFragment handles that case.
        fragment.mIntent = intent;
        fragment.mInputLayout = this;
        // Added by tag with no container: the fragment has no view and only starts the activity
        // and waits for its result.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, ImageResultFragment.TAG).commitAllowingStateLoss();
    }

    private void onImageResult(Intent data) {
        // data is null when the picker or camera returned no Intent.
        if (data == null || mChatLayout == null) {
            return;
        }
        Uri uri = data.getData();
        // A picker returns a Uri. A camera with no output file returns a bitmap instead, which is
        // saved to a file named after the current time in milliseconds.
        if (uri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The camera returns a small picture in the extras when it was given no output file.
            File file = ImageUtil.getSaveFile((Bitmap) data.getExtras().get("data"), String.valueOf(System.currentTimeMillis()));
            if (file != null) {
                uri = Uri.fromFile(file);
            }
        }
        // If neither a Uri nor a saved file came back, nothing is sent.
        if (uri != null) {
            mChatLayout.sendMessage(MessageInfoUtil.buildImageMessage(uri, true), false);
        }
    }

    private void sendAudio(String path) {
        // An empty path or a missing file sends nothing.
        if (mChatLayout == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        // Stays 0 if the metadata is missing, unreadable or not a number; otherwise it is the
        // value of the duration key, which Android gives in milliseconds.
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = value == null ? 0 : Integer.parseInt(value);
        } catch (Exception ignored) {
        } finally {
            try {
                // Release has its own try, so an error there does not stop the message from being
                // sent.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        mChatLayout.sendMessage(MessageInfoUtil.buildAudioMessage(path, duration), false);
    }

    /**
     * Depth-first search that returns the first InputLayout in child order. ImageResultFragment
     * uses it to find the input area again after the system recreates the page.
     */
    private static InputLayout findInputLayout(View view) {
        if (view instanceof InputLayout) {
            return (InputLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                InputLayout found = findInputLayout(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps the chain of ContextWrappers, for example a ContextThemeWrapper around an
        // activity. A context that is not a wrapper, or a chain with no FragmentActivity, gives
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Runs one activity for result for the input area and removes itself afterwards.
     */
    public static class ImageResultFragment extends Fragment {

        static final String TAG = "tuikit_image_result";
        /**
         * Compared in onActivityResult, so only the result of this fragment's own request is acted
         * on.
         */
        private static final int REQUEST_CODE = 1011;

        /**
         * Set by startForResult before the fragment is added. Both fields are null on a fragment
         * the system recreated.
         */
        Intent mIntent;
        InputLayout mInputLayout;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mIntent == null) {
                // Made again by the system while the picker or camera was open, the result still
                // comes here; made without its request, there is nothing to wait for.
                if (savedInstanceState == null) {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
                return;
            }
            // Started only from this first onCreate, so a recreated fragment, whose mIntent is
            // null, never starts the request a second time.
            startActivityForResult(mIntent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (mInputLayout == null && getActivity() != null) {
                // the input area of the page that the system made again
                mInputLayout = findInputLayout(getActivity().getWindow().getDecorView());
            }
            // A cancelled or failed result sends nothing, but the fragment is still removed below.
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && mInputLayout != null) {
                mInputLayout.onImageResult(data);
            }
            // Runs for every result, so each fragment handles one request and then leaves the
            // FragmentManager.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
