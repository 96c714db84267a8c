// Stand-in (stubs/) for the Tillusory beauty panel: a plain FrameLayout (no controls) that open() shows.
package cn.tillusory.tiui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.tillusory.sdk.TiSDKManager;

public class TiPanelLayout extends FrameLayout {
    private TiSDKManager manager;

    public TiPanelLayout(Context context) {
        super(context);
    }

    public TiPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TiPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the manager, which nothing in this stub reads; the library's panel builds its
     * beauty controls around it.
     */
    public TiPanelLayout init(TiSDKManager manager) {
        this.manager = manager;
        return this;
    }

    public void open() {
        setVisibility(VISIBLE);
    }
}
