/*
 * Holds one message as four strings: ID, NUMBER, TYPE and MESSAGE. GOODSMVT_RESPONSE keeps a list
 * of these, and nothing here checks or limits the values.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class GOODSMVT_RETURN implements Serializable {
	
    private static final long serialVersionUID = 1L;

    //标准的SAP字段，消息ID，例如：00  指SAP跳出该消息 
    private String ID;

    //消息号
    private String NUMBER;

    // 消息类型
    private String TYPE;

    //消息内容 
    private String MESSAGE;

    public final String getID() {
        return ID;
    }

    public final void setID(String iD) {
        ID = iD;
    }

    public final String getNUMBER() {
        return NUMBER;
    }

    public final void setNUMBER(String nUMBER) {
        NUMBER = nUMBER;
    }

    public final String getTYPE() {
        return TYPE;
    }

    public final void setTYPE(String tYPE) {
        TYPE = tYPE;
    }

    public final String getMESSAGE() {
        return MESSAGE;
    }

    public final void setMESSAGE(String mESSAGE) {
        MESSAGE = mESSAGE;
    }
    
}
