/*
 * Holds one string field, GM_CODE, with final accessors; nothing checks or converts it, so null or
 * empty passes through.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class GOODSMVT_CODE implements Serializable{

    private static final long serialVersionUID = 1L;

    //移动类型
    private String GM_CODE;

    public final String getGM_CODE() {
        return GM_CODE;
    }

    public final void setGM_CODE(String gM_CODE) {
        GM_CODE = gM_CODE;
    }
    
}
