package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.SapResult;

import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://greatwall.selbelia.com/", name = "sapServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface SapService {
	
	/**
	 * 调用sap
	 * @param accessToken
	 * @param functionName  接口名  BAPI_USER_DETAIL_VIEW
	 * @param importParams  键值对  {"account":"c00001"}
	 * @param importParamNames   导入参数名 {"account"}
	 * @param importStructures   导入结构体  {{"account":"c00001"}}
	 * @param importStructureNames  导入结构体名   {"account"}
	 * @param importTables  导入表
	 */
	public SapResult invokeSanyGroup(AccessToken accessToken,
			String functionName, Map<String, String> importParams,
			String[] importParamNames,
			Map<String, String>[] importStructures,
			String[] importStructureNames,
			List<Map<String, String>>[] importTables, String[] resultParamNames,
			String[] resultStructureNames,
			List<String>[] resultTableFields, String[] resultTableNames,
			List<String>[] resultTableKeys) throws ServiceException;

}
