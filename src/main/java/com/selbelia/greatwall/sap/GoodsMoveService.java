/*
 * Declares a SOAP web service contract for creating a goods movement: the caller sends an access
 * token, a movement code, a header and a list of items in one request, and gets back a response
 * object or a ServiceException.
 */
package com.selbelia.greatwall.sap;

import com.selbelia.greatwall.ServiceException;
import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.sap.domain.GOODSMVT_CODE;
import com.selbelia.greatwall.sap.domain.GOODSMVT_HEADER;
import com.selbelia.greatwall.sap.domain.GOODSMVT_ITEM;
import com.selbelia.greatwall.sap.domain.GOODSMVT_RESPONSE;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * With document/literal style, each parameter travels as its own XML element named by its
 * WebParam, under this target namespace.
 */
@WebService(name = "goodsMoveServicePortType", targetNamespace = "http://greatwall.selbelia.com/")
@SOAPBinding(use=SOAPBinding.Use.LITERAL, style=SOAPBinding.Style.DOCUMENT)
public interface GoodsMoveService {
	/**
	 * The reply is wrapped in an element named GOODSMVT_RESPONSE, and all the items go in the same
	 * call as the header.
	 */
	@WebResult(name = "GOODSMVT_RESPONSE", partName = "GOODSMVT_RESPONSE")
	public GOODSMVT_RESPONSE create(
			@WebParam(name = "AccessToken", partName = "AccessToken") AccessToken accessToken,
			@WebParam(name = "GOODSMVT_CODE", partName = "GOODSMVT_CODE") GOODSMVT_CODE goodsmvtCode,
			@WebParam(name = "GOODSMVT_HEADER", partName = "GOODSMVT_HEADER") GOODSMVT_HEADER goodsmvtHeader,
			@WebParam(name = "GOODSMVT_ITEM", partName = "GOODSMVT_ITEM") List<GOODSMVT_ITEM> goodsmvtItems)
			throws ServiceException;

}
