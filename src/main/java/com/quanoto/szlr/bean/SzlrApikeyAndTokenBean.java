/*
 * Carries credential and request strings grouped by their tx and hs prefixes, as a mutable holder
 * with paired getters and setters and no validation.
 */
package com.quanoto.szlr.bean;

// 服务的密钥和令牌实体

public class SzlrApikeyAndTokenBean {
    /**
     * These four fields hold a secret id, a secret key, an API key and a request id, and nothing
     * here checks that they are set together.
     */
    private String txSecretId;
    private String txSecretKey;
    private String hsApiKey;
    private String hsRequestId;

    /**
     * The token and its request id are kept apart from the keys, so one holder can carry keys
     * only, a token only, or both, and any field left unset stays null.
     */
    private String txToken;
    private String txRequestId;



    public String getTxSecretId() {
        return txSecretId;
    }

    public void setTxSecretId(String txSecretId) {
        this.txSecretId = txSecretId;
    }

    public String getTxSecretKey() {
        return txSecretKey;
    }

    public void setTxSecretKey(String txSecretKey) {
        this.txSecretKey = txSecretKey;
    }

    public String getHsApiKey() {
        return hsApiKey;
    }

    public void setHsApiKey(String hsApiKey) {
        this.hsApiKey = hsApiKey;
    }

    public String getHsRequestId() {
        return hsRequestId;
    }

    public void setHsRequestId(String hsRequestId) {
        this.hsRequestId = hsRequestId;
    }

    public String getTxToken() {
        return txToken;
    }

    public void setTxToken(String txToken) {
        this.txToken = txToken;
    }

    public String getTxRequestId() {
        return txRequestId;
    }

    public void setTxRequestId(String txRequestId) {
        this.txRequestId = txRequestId;
    }
}
