package com.evtenix.peiwan.audiorecord;

/**
 * Marks a screen that records voice clips for the app (the recording page implements it).
 */
public interface IRecordAudioListener {
}
