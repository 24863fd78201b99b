/*
 * Holds the document number and year strings for a goods movement, paired in GOODSMVT_RESPONSE
 * with item and message lists; the final accessors store values unchanged.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class GOODSMVT_HEADRET implements Serializable {
	
    private static final long serialVersionUID = 1L;

    //物料凭证
    private String MAT_DOC;

    //物料凭证年度
    private String DOC_YEAR;

    public final String getMAT_DOC() {
        return MAT_DOC;
    }

    public final void setMAT_DOC(String mAT_DOC) {
        MAT_DOC = mAT_DOC;
    }

    public final String getDOC_YEAR() {
        return DOC_YEAR;
    }

    public final void setDOC_YEAR(String dOC_YEAR) {
        DOC_YEAR = dOC_YEAR;
    }

}
