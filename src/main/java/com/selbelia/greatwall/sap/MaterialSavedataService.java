/*
 * Declares the SOAP contract for saving one material record. A caller sends an access token, a
 * header, a MATSAVEDATA_CLIENTDATA object, a MATSAVEDATA_CLIENTDATAX object and a list of
 * descriptions, and gets back one response object or a ServiceException. No logic lives here; an
 * implementing class and the JAX-WS runtime supply the behaviour.
 */
package com.selbelia.greatwall.sap;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_CLIENTDATA;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_CLIENTDATAX;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_MATERIAL_DESCRIPTION;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_RESPONSE;
import com.selbelia.greatwall.sap.domain.MATSAVEDATA_THEAD;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Document/literal style puts each parameter on the wire as its own element in this namespace, so
 * renaming a name, a partName or the namespace changes the published WSDL and breaks existing
 * clients.
 */
@WebService(name = "materialSavedataServicePortType", targetNamespace = "http://greatwall.selbelia.com/")
@SOAPBinding(use=SOAPBinding.Use.LITERAL, style=SOAPBinding.Style.DOCUMENT)
public interface MaterialSavedataService {
	@WebResult(name = "MATSAVEDATA_RESPONSE", partName = "MATSAVEDATA_RESPONSE")
	public MATSAVEDATA_RESPONSE saveData(
			@WebParam(name = "AccessToken", partName = "AccessToken") AccessToken accessToken,
			@WebParam(name = "MATSAVEDATA_THEAD", partName = "MATSAVEDATA_THEAD") MATSAVEDATA_THEAD matsavedataThead,
			@WebParam(name = "MATSAVEDATA_CLIENTDATA", partName = "MATSAVEDATA_CLIENTDATA") MATSAVEDATA_CLIENTDATA matsavedataClientdata,
			@WebParam(name = "MATSAVEDATA_CLIENTDATAX", partName = "MATSAVEDATA_CLIENTDATAX") MATSAVEDATA_CLIENTDATAX matsavedataClientdatax,
			@WebParam(name = "MATSAVEDATA_MATERIAL_DESCRIPTION", partName = "MATSAVEDATA_MATERIAL_DESCRIPTION") List<MATSAVEDATA_MATERIAL_DESCRIPTION> matsavedataMaterialDescriptions)
			throws ServiceException;
}
