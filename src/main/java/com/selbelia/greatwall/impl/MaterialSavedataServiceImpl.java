/*
 * Saves material master data through one remote function call. The head, client and client-change
 * beans are flattened to maps and sent as import structures, and the description list goes in as a
 * table. Only the RETURN structure of the result is mapped back into the response.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.SapResult;
import com.selbelia.greatwall.sap.MaterialSavedataService;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_CLIENTDATA;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_CLIENTDATAX;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_MATERIAL_DESCRIPTION;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_RESPONSE;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_RETURN;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_THEAD;

import java.util.List;
import java.util.Map;

/**
 * Title: MaterialSavedataServiceImpl
 */
public class MaterialSavedataServiceImpl implements MaterialSavedataService {

	private final SapServiceImpl sap;

	public MaterialSavedataServiceImpl(SapServiceImpl sap) {
		this.sap = sap;
	}

	@SuppressWarnings("unchecked")
	public MATSAVEDATA_RESPONSE saveData(AccessToken accessToken, MATSAVEDATA_THEAD matsavedataThead, MATSAVEDATA_CLIENTDATA matsavedataClientdata,
			MATSAVEDATA_CLIENTDATAX matsavedataClientdatax, List<MATSAVEDATA_MATERIAL_DESCRIPTION> matsavedataMaterialDescriptions) throws ServiceException {
		// The positional arrays pair up by index. The three maps go to HEADDATA, CLIENTDATA and
		// CLIENTDATAX in that order, and the single table goes to MATERIALDESCRIPTION. RETURN is
		// the only export structure asked for. Reordering either array would send data under the
		// wrong name.
		SapResult result = sap.invokeSanyGroup(accessToken, "BAPI_MATERIAL_SAVEDATA", null, null,
				new Map[] { Beans.toMap(matsavedataThead), Beans.toMap(matsavedataClientdata), Beans.toMap(matsavedataClientdatax) },
				new String[] { "HEADDATA", "CLIENTDATA", "CLIENTDATAX" }, new List[] { Beans.toMaps(matsavedataMaterialDescriptions) }, null, new String[] { "RETURN" }, null,
				new String[] { "MATERIALDESCRIPTION" }, null);
		MATSAVEDATA_RESPONSE response = new MATSAVEDATA_RESPONSE();
		// Any other structure or table in the result is ignored here.
		response.setMATSAVEDATA_RETURN(Beans.fromMap(result.getResultStructures().get("RETURN"), MATSAVEDATA_RETURN.class));
		return response;
	}
}
