// Stand-in (stubs/) for the Umeng push tracker: only its alias callback type is used.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private UTrack() {
    }
}
