/*
 * Adds nothing but its own type and serialization id to MATSAVEDATA_CLIENTDATA.
 */
package com.selbelia.greatwall.sap.domain;

import java.io.Serializable;

public class MATSAVEDATA_CLIENTDATAX extends MATSAVEDATA_CLIENTDATA implements
		Serializable {

	private static final long serialVersionUID = 1L;

}
