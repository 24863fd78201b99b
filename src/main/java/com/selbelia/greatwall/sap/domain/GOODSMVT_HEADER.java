/*
 * Carries two date strings for a goods movement header. Both are stored as given, and neither
 * their format nor their order is checked.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class GOODSMVT_HEADER implements Serializable {

	private static final long serialVersionUID = 1L;

	// 凭证中的过账日期
	private String PSTNG_DATE;

	// 凭证日期
	private String DOC_DATE;

	public final String getPSTNG_DATE() {
		return PSTNG_DATE;
	}

	public final void setPSTNG_DATE(String pSTNG_DATE) {
		PSTNG_DATE = pSTNG_DATE;
	}

	public final String getDOC_DATE() {
		return DOC_DATE;
	}

	public final void setDOC_DATE(String dOC_DATE) {
		DOC_DATE = dOC_DATE;
	}

}
