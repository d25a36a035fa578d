package com.tencent.cloud.libqcloudtts;

/*
 * Stand-in for the cloud TTS SDK's synthesis mode (no registry serves that SDK); only the online
 * mode is used.
 */
public enum TtsMode {
    ONLINE
}
