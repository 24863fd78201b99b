/*
 * Declares the HR SOAP contract: a pay summary looked up by person number, year and month,
 * synchronization triggers that return nothing, and two calls that move a day's data to historical
 * state. Every operation takes an AccessToken first and signals failure through ServiceException;
 * year, month and date travel as strings.
 */
package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.hrm.PayInfo;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Uses the same target namespace as the other port types here, so only the port type name sets
 * this contract apart.
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "hrmServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface HrmService {
	
	/**
	 * 根据人员编号、年和月汇总工资信息
	 */
	@WebResult(name = "payInfo", partName = "partPayInfo")
	public PayInfo acquirePersonPayInfo(AccessToken token, @WebParam(name = "pernr", partName = "pernrName")String pernr,
			@WebParam(name = "year", partName = "yearName")String year,
			@WebParam(name = "month", partName = "monthName")String month) throws ServiceException;
	/** 同步增量数据 **/
	public void syncTransAdd(AccessToken token) throws ServiceException;
	
	/** 根据表名同步对应表中的数据 **/
	public void syncSapAllByCode(AccessToken token, @WebParam(name = "tableCode", partName = "tableCodeName")String tableCode) throws ServiceException;
	/** 同步所有表中的数据 **/
	public void syncSapAll(AccessToken token) throws ServiceException;
	
	/** 根据DATE的字符串如2017-10-01，将此日期的数据修改为历史状态 ,如果当前已经为历史状态则不处理**/ 
	public void createSnapViewByDay(AccessToken token,@WebParam(name = "date", partName = "dateName")String date) throws ServiceException;
	/** 根据当前日期将日期的数据修改为历史状态 ,如果当前已经为历史状态则不处理**/ 
	public void createSnapViewByToday(AccessToken token) throws ServiceException;
}
