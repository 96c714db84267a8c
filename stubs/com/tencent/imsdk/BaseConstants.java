// Stand-in (stubs/) for the Tencent IM SDK v4 error codes: the codes the in-memory IM stand-in answers with.
package com.tencent.imsdk;

public class BaseConstants {
    public static final int ERR_SUCC = 0;
    public static final int ERR_INVALID_CONVERSATION = 6004;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_COMM_FILE_NOT_FOUND = 7004;
    public static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    public static final int ERR_SVR_GROUP_GROUPID_IN_USED = 10021;
}
