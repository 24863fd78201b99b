/*
 * Declares a document/literal SOAP contract for looking up and adding DmsCustom records, plus a
 * map-returning test operation; every operation can throw ServiceException.
 */
package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.DmsCustom;

import java.util.List;
import java.util.Map;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://greatwall.example/", name = "dmsServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface DmsService {

	public DmsCustom findCustom(String customId) throws ServiceException;
	
	/**
	 * Only this operation names its result and parameter parts explicitly; the others use default
	 * names.
	 */
	@WebResult(name = "result", partName = "partResult")
	public String addCustomInfo(@WebParam(name = "custom", partName = "partCustom")DmsCustom custom) throws ServiceException;
	
	public Map<String, List<Map<String, String>>> testMap(DmsCustom custom) throws ServiceException;
}
