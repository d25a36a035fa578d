package com.tencent.aai.exception;

/*
 * Stand-in for the cloud speech-recognition SDK's client-side error (no registry serves that SDK):
 * the audio could not be recorded or read.
 */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
