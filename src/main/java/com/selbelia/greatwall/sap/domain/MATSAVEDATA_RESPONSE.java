/*
 * Wraps the single MATSAVEDATA_RETURN object that saveData gives back. It stays null until set,
 * and the accessors do nothing else.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_RESPONSE implements Serializable {

	private static final long serialVersionUID = 1L;

	private MATSAVEDATA_RETURN MATSAVEDATA_RETURN;

	public MATSAVEDATA_RETURN getMATSAVEDATA_RETURN() {
		return MATSAVEDATA_RETURN;
	}

	public void setMATSAVEDATA_RETURN(
			MATSAVEDATA_RETURN mATSAVEDATA_RETURN) {
		MATSAVEDATA_RETURN = mATSAVEDATA_RETURN;
	}

}
