package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

/*
 * Stand-in for the cloud TTS SDK's offline-licence info (no registry serves that SDK). The app only
 * names the type in a listener it leaves empty; the online-only stand-in never reports one.
 */
public class QCloudOfflineAuthInfo {
}
