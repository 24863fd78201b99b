package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.ToDoPro;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * With document/literal binding, the WebParam and WebResult names form the published WSDL, so
 * changing them breaks existing clients. The accessToken parameters carry no WebParam annotation,
 * so their element name falls back to the runtime default.
 */
@WebService(targetNamespace = "http://greatwall.selbelia.com/", name = "workflowServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface WorkflowService {

	/**
	 * 获取待办事宜数量
	 * 
	 * @param pernr
	 *            员工ID
	 * @param sysId
	 *            发起者指定
	 * @param type 待办类型 Received:已收到,Sent:已发起
	 */
	public @WebResult(name = "tasksCount", partName = "tasksCountInfo")
	String getTaskCount(
			AccessToken accessToken,
			@WebParam(name = "pernr", partName = "pernrName") String pernr,
			@WebParam(name = "sysId", partName = "sysIdName") String sysId,
			@WebParam(name = "type", partName = "typeName") String type) throws ServiceException;

	/**
	 * 分页获得待办事宜列表
	 * 
	 * @param pernr
	 *            员工ID
	 * @param sysId
	 *            发起者指定
	 * @param low
	 *            从数据列表的第low项开始
	 * @param high
	 *            到数据列表的第high项结束
	 * @param type 待办类型 Sent :已发起 Received:已收到
	 */
	public @WebResult(name = "taskList", partName = "taskListInfo")
	List<ToDoPro> getTaskList(
			AccessToken accessToken,
			@WebParam(name = "pernr", partName = "pernrName") String pernr,
			@WebParam(name = "sysId", partName = "sysIdName") String sysId,
			@WebParam(name = "low", partName = "lowName") Integer low,
			@WebParam(name = "high", partName = "highName") Integer high,
			@WebParam(name = "type", partName = "typeName") String type) throws ServiceException;

}
