package com.evtenix.peiwan.json;

/**
 * Payload of a game chat message (dice or rock-paper-scissors); imageIndex is the 1-based face.
 * The fields carry the JSON key names, as the senders write them.
 */
public class MessageGameBean {

    private int imageIndex;
    private boolean isRockPaperScissors;
    private boolean isDice;

    public int getImageIndex() {
        return imageIndex;
    }

    public boolean isRockPaperScissors() {
        return isRockPaperScissors;
    }

    public boolean isDice() {
        return isDice;
    }
}
