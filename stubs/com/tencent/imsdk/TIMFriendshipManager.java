// Stand-in (stubs/) for the Tencent IM SDK v4 friendship manager: profiles and black lists of the in-memory IM (no friend is ever added, so the friend list is empty).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps profiles and black lists in process memory under TIMManager's shared state, unlike the
 * Tencent IM SDK, which stores them on its server.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getFriendList(final TIMValueCallBack<List<TIMFriend>> cb) {
        final boolean loggedIn;
        synchronized (TIMManager.LOCK) {
            loggedIn = TIMManager.getInstance().currentUser() != null;
        }
        if (cb == null) {
            return;
        }
        TIMManager.post(() -> {
            if (loggedIn) {
                // This stub always answers an empty list, unlike the Tencent IM SDK, which returns
                // the login user's friends.
                cb.onSuccess(new ArrayList<TIMFriend>());
            } else {
                cb.onError(BaseConstants.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    /** Sets fields of the login user's own profile (TIMUserProfile keys). */
    public void modifySelfProfile(HashMap<String, Object> profileMap, final TIMCallBack cb) {
        final boolean loggedIn;
        synchronized (TIMManager.LOCK) {
            TIMManager.UserData data = TIMManager.getInstance().currentUser();
            loggedIn = data != null;
            if (loggedIn && profileMap != null) {
                data.profile.putAll(profileMap);
            }
        }
        if (cb != null) {
            TIMManager.post(() -> {
                if (loggedIn) {
                    cb.onSuccess();
                } else {
                    cb.onError(BaseConstants.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            });
        }
    }

    /** The profiles of the users, in their order; one that never set a field has empty ones. */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        // This stub ignores forceUpdate, while the Tencent IM SDK uses it to fetch the profiles
        // from its server instead of the local cache.
        final List<TIMUserProfile> profiles = new ArrayList<>();
        final boolean loggedIn;
        synchronized (TIMManager.LOCK) {
            loggedIn = TIMManager.getInstance().currentUser() != null;
            for (String id : identifiers == null ? new ArrayList<String>() : identifiers) {
                TIMManager.UserData data = TIMManager.getInstance().user(id);
                profiles.add(new TIMUserProfile(id, data == null ? null : new HashMap<>(data.profile)));
            }
        }
        if (cb == null) {
            return;
        }
        TIMManager.post(() -> {
            if (loggedIn) {
                cb.onSuccess(profiles);
            } else {
                cb.onError(BaseConstants.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    /** Puts the users on the login user's black list; C2C messages from them are no longer delivered. */
    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        editBlackList(identifiers, true, cb);
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> cb) {
        editBlackList(identifiers, false, cb);
    }

    private void editBlackList(List<String> identifiers, boolean add, final TIMValueCallBack<List<TIMFriendResult>> cb) {
        final List<TIMFriendResult> results = new ArrayList<>();
        final int code;
        synchronized (TIMManager.LOCK) {
            TIMManager.UserData data = TIMManager.getInstance().currentUser();
            if (data == null) {
                code = BaseConstants.ERR_SDK_NOT_LOGGED_IN;
            } else if (identifiers == null || identifiers.isEmpty()) {
                code = BaseConstants.ERR_INVALID_PARAMETERS;
            } else {
                code = BaseConstants.ERR_SUCC;
                for (String id : identifiers) {
                    if (id == null || id.isEmpty()) {
                        results.add(new TIMFriendResult(id, BaseConstants.ERR_INVALID_PARAMETERS, "empty identifier"));
                        continue;
                    }
                    if (add) {
                        data.blackList.add(id);
                    } else {
                        data.blackList.remove(id);
                    }
                    results.add(new TIMFriendResult(id, BaseConstants.ERR_SUCC, "OK"));
                }
            }
        }
        if (cb == null) {
            return;
        }
        TIMManager.post(() -> {
            if (code == BaseConstants.ERR_SUCC) {
                cb.onSuccess(results);
            } else {
                cb.onError(code, code == BaseConstants.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "no identifier given");
            }
        });
    }
}
