// Stand-in (stubs/) for the DKVideoPlayer player factory type (the stand-in VideoView plays nothing, so it is only kept).
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
