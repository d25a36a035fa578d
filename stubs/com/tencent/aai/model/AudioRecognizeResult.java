package com.tencent.aai.model;

/*
 * Stand-in for the cloud speech-recognition SDK's partial result (no registry serves that SDK).
 * The app reads nothing from it, and this stand-in reports no partial results.
 */
public class AudioRecognizeResult {
}
