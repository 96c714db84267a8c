// Stand-in (stubs/) for the Tencent IM SDK v4 group manager: join/quit memberships of the in-memory IM; any group id is taken to exist, as the app's server creates the rooms.
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Joins the group; joining again answers success as well. */
    public void applyJoinGroup(String groupId, String reason, final TIMCallBack cb) {
        final int code;
        synchronized (TIMManager.LOCK) {
            TIMManager.UserData data = TIMManager.getInstance().currentUser();
            if (data == null) {
                code = BaseConstants.ERR_SDK_NOT_LOGGED_IN;
            } else if (groupId == null || groupId.isEmpty()) {
                code = BaseConstants.ERR_INVALID_PARAMETERS;
            } else {
                data.joinedGroups.add(groupId);
                code = BaseConstants.ERR_SUCC;
            }
        }
        answer(cb, code);
    }

    /** Leaves the group; the user must be a member. */
    public void quitGroup(String groupId, final TIMCallBack cb) {
        final int code;
        synchronized (TIMManager.LOCK) {
            TIMManager.UserData data = TIMManager.getInstance().currentUser();
            if (data == null) {
                code = BaseConstants.ERR_SDK_NOT_LOGGED_IN;
            } else if (groupId == null || !data.joinedGroups.remove(groupId)) {
                code = BaseConstants.ERR_SVR_GROUP_PERMISSION_DENY;
            } else {
                code = BaseConstants.ERR_SUCC;
            }
        }
        answer(cb, code);
    }

    private static void answer(final TIMCallBack cb, final int code) {
        if (cb == null) {
            return;
        }
        TIMManager.post(() -> {
            if (code == BaseConstants.ERR_SUCC) {
                cb.onSuccess();
            } else if (code == BaseConstants.ERR_SDK_NOT_LOGGED_IN) {
                cb.onError(code, "not logged in");
            } else if (code == BaseConstants.ERR_INVALID_PARAMETERS) {
                cb.onError(code, "group id is empty");
            } else {
                cb.onError(code, "not a group member");
            }
        });
    }

    // ---- used by the in-memory IM ----

    boolean isMember(String groupId) {
        synchronized (TIMManager.LOCK) {
            TIMManager.UserData data = TIMManager.getInstance().currentUser();
            return data != null && data.joinedGroups.contains(groupId);
        }
    }
}
