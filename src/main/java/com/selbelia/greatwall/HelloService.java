/*
 * Declares a document/literal SOAP contract with two string operations; hello fixes its result and
 * parameter part names through annotations, while greet relies on the defaults.
 */
package com.selbelia.greatwall;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://greatwall.example/", name = "helloServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface HelloService {
	
	@WebResult(name = "result", partName = "partResult")
	public String hello(@WebParam(name = "name", partName = "partName")String name);
	
	public String greet(String name);
	
}
