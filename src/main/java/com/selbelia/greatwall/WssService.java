/*
 * Declares a document/literal SOAP web service contract with one operation, syncSapData, which
 * takes an AccessToken and may fail with ServiceException.
 */
package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://greatwall.selbelia.com/", name = "wssServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface WssService {
	
	/**
	 * 同步sap数据
	 * @param accessToken
	 * @throws ServiceException
	 */
	public void syncSapData(AccessToken accessToken) throws ServiceException;
}
