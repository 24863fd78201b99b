/*
 * Serializable subclass of GOODSMVT_RETURN that adds no fields or methods.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_RETURN extends GOODSMVT_RETURN implements Serializable {

	private static final long serialVersionUID = 1L;

}
