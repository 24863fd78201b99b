/*
 * Bundles a goods movement result: one GOODSMVT_HEADRET, a list of GOODSMVT_ITEM and a list of
 * GOODSMVT_RETURN messages, each stored and returned by reference without copying.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;
import java.util.List;

public class GOODSMVT_RESPONSE implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * The field shares its type's simple name. In an expression Java reads that name as the field,
     * and in a type position as the class.
     */
    private GOODSMVT_HEADRET GOODSMVT_HEADRET;
  
    private List<GOODSMVT_ITEM> GOODSMVT_ITEM;
    
    private List<GOODSMVT_RETURN> GOODSMVT_RETURN;

    public final GOODSMVT_HEADRET getGOODSMVT_HEADRET() {
        return GOODSMVT_HEADRET;
    }

    public final void setGOODSMVT_HEADRET(GOODSMVT_HEADRET gOODSMVT_HEADRET) {
        GOODSMVT_HEADRET = gOODSMVT_HEADRET;
    }

    public final List<GOODSMVT_ITEM> getGOODSMVT_ITEM() {
        return GOODSMVT_ITEM;
    }

    public final void setGOODSMVT_ITEM(List<GOODSMVT_ITEM> gOODSMVT_ITEM) {
        GOODSMVT_ITEM = gOODSMVT_ITEM;
    }

    public final List<GOODSMVT_RETURN> getGOODSMVT_RETURN() {
        return GOODSMVT_RETURN;
    }

    public final void setGOODSMVT_RETURN(List<GOODSMVT_RETURN> gOODSMVT_RETURN) {
        GOODSMVT_RETURN = gOODSMVT_RETURN;
    }
    
    
    
}
