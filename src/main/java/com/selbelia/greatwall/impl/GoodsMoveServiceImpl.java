/*
 * Posts a goods movement to SAP by calling BAPI_GOODSMVT_CREATE through
 * SapServiceImpl.invokeSanyGroup, and maps the reply into a GOODSMVT_RESPONSE. Input beans become
 * string maps through Beans.toMap and toMaps, and the returned structure and tables are read back
 * through Beans.fromMap and fromMaps, so only String properties whose names match the SAP field
 * names carry across.
 */
package com.selbelia.greatwall.impl;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.SapResult;
import com.selbelia.greatwall.sap.GoodsMoveService;
import com.selbelia.greatwall.sap.domain.GOODSMVT_CODE;
import com.selbelia.greatwall.sap.domain.GOODSMVT_HEADER;
import com.selbelia.greatwall.sap.domain.GOODSMVT_HEADRET;
import com.selbelia.greatwall.sap.domain.GOODSMVT_ITEM;
import com.selbelia.greatwall.sap.domain.GOODSMVT_RESPONSE;
import com.selbelia.greatwall.sap.domain.GOODSMVT_RETURN;

import java.util.List;
import java.util.Map;

/**
 * Title: GoodsMoveServiceImpl
 */
public class GoodsMoveServiceImpl implements GoodsMoveService {

	private final SapServiceImpl sap;

	public GoodsMoveServiceImpl(SapServiceImpl sap) {
		this.sap = sap;
	}

	@SuppressWarnings("unchecked")
	public GOODSMVT_RESPONSE create(AccessToken accessToken, GOODSMVT_CODE goodsmvtCode, GOODSMVT_HEADER goodsmvtHeader,
			List<GOODSMVT_ITEM> goodsmvtItems) throws ServiceException {
		// The access token is passed on to invokeSanyGroup rather than checked here. The maps
		// array and the name array after it run in parallel, so goodsmvtCode pairs with
		// GOODSMVT_CODE and goodsmvtHeader with GOODSMVT_HEADER; the structure and table names
		// requested here are the keys read from the result below.
		SapResult result = sap.invokeSanyGroup(accessToken, "BAPI_GOODSMVT_CREATE", null, null,
				new Map[] { Beans.toMap(goodsmvtCode), Beans.toMap(goodsmvtHeader) }, new String[] { "GOODSMVT_CODE", "GOODSMVT_HEADER" },
				new List[] { Beans.toMaps(goodsmvtItems) }, null, new String[] { "GOODSMVT_HEADRET" }, null, new String[] { "GOODSMVT_ITEM", "RETURN" }, null);
		GOODSMVT_RESPONSE response = new GOODSMVT_RESPONSE();
		response.setGOODSMVT_HEADRET(Beans.fromMap(result.getResultStructures().get("GOODSMVT_HEADRET"), GOODSMVT_HEADRET.class));
		response.setGOODSMVT_ITEM(Beans.fromMaps(result.getResultTables().get("GOODSMVT_ITEM"), GOODSMVT_ITEM.class));
		// The SAP table named RETURN fills the response's GOODSMVT_RETURN list.
		response.setGOODSMVT_RETURN(Beans.fromMaps(result.getResultTables().get("RETURN"), GOODSMVT_RETURN.class));
		return response;
	}
}
