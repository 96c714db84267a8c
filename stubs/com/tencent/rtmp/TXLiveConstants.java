// Stand-in (stubs/) for the Tencent LiteAV player event codes the player stand-in reports.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final String EVT_DESCRIPTION = "EVT_MSG";
}
