package com.tencent.aai.exception;

/*
 * Stand-in for the cloud speech-recognition SDK's server-side error (no registry serves that SDK).
 * No server is asked here, so this stand-in never raises it.
 */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
