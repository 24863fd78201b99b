/*
 * Declares the messaging SOAP contract: sending a prepared message object, a queued message by
 * registration id, text messages, push messages aimed at users, a group, an organization or a
 * topic, an audited push, and two pull calls that return a String. Every operation takes an
 * AccessToken first and signals failure through ServiceException. Nearly every parameter is
 * annotated so that its element name equals its part name; sendMessage carries no annotations, so
 * its elements fall back to the JAX-WS default names such as arg0 and arg1. Element names are the
 * wire contract, so sendSimMessage's userId travels as worknum, and renaming any annotation
 * changes what clients must send.
 */
package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.MessageDto;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: MessageService 
 * Description:消息服务接口
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "messageServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface MessageService {

	/**
	 * 发送用户消息
	 * @param accessToken
	 * @param messageDto
	 * @throws ServiceException
	 */
	public void sendMessage(AccessToken accessToken, MessageDto messageDto) throws ServiceException;
	
	/**
	 * 发送queue的消息
	 * @param accessToken
	 * @param registerId
	 * @throws ServiceException
	 */
	public void sendQueuegMessage(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name = "registerId", partName = "registerId")String registerId) throws ServiceException;
	
	/**
	 * 发送短信
	 * @param accessToken
	 * @param yystype
	 * @param isInterface
	 * @throws ServiceException
	 */
	public void sendSmsMessage(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="yystype", partName="yystype")Integer yystype,
			@WebParam(name="isInterface",partName="isInterface")Integer isInterface)
			throws ServiceException;
	
	/**
	 * 发送短信
	 * @param accessToken
	 * @param userId 员工编号
	 * @param content
	 * @param topicId
	 * @throws ServiceException
	 */
	public void sendSimMessage(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="worknum", partName="worknum")String userId,
			@WebParam(name="content",partName="content")String content,
			@WebParam(name="topicId",partName="topicId")String topicId)
			throws ServiceException;
	
	
	/*---------------极光单用户，多交易号推送服务-----------------*/
	/**
	 * 通过userId发送消息
	 * @param accessToken
	 * @param userIds
	 * @param msgFlag
	 * @param msgType
	 * @param regId
	 * @param head
	 * @param content
	 * @throws ServiceException
	 */
	public void sendMessageByUsers(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userIds", partName="userIds")String userIds,
			@WebParam(name="msgFlag",partName="msgFlag")String msgFlag,
			@WebParam(name="msgType", partName="msgType")String msgType,
			@WebParam(name="regId",partName="regId")String regId,
			@WebParam(name="head", partName="head")String head, 
			@WebParam(name="content",partName="content")String content)throws ServiceException;
	
	/**
	 * Takes the same seven parameters in the same order as sendMessageByUsers, with a group id in
	 * place of the user id list; msgFlag, msgType, regId, head and content keep identical element
	 * names across these four push calls, so a client can build each request the same way and swap
	 * only the target element.
	 */
	public void sendMessageByGroup(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="groupId", partName="groupId")String groupId,
			@WebParam(name="msgFlag",partName="msgFlag")String msgFlag,
			@WebParam(name="msgType", partName="msgType")String msgType,
			@WebParam(name="regId",partName="regId")String regId,
			@WebParam(name="head", partName="head")String head, 
			@WebParam(name="content",partName="content")String content)throws ServiceException;
	
	/**
	 * Targets an organization by orgId; apart from that single element the request matches
	 * sendMessageByGroup field for field, so a change to the shared fields has to be made on all
	 * four push signatures to keep them aligned.
	 */
	public void sendMessageByOrg(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="orgId", partName="orgId")String orgId,
			@WebParam(name="msgFlag",partName="msgFlag")String msgFlag,
			@WebParam(name="msgType", partName="msgType")String msgType,
			@WebParam(name="regId",partName="regId")String regId,
			@WebParam(name="head", partName="head")String head, 
			@WebParam(name="content",partName="content")String content)throws ServiceException;
	
	/**
	 * Targets a topic by topicId. Unlike sendMessageByAudit, which also addresses a topic, this
	 * call carries msgType and head, whereas the audited call swaps msgType for auditType and has
	 * no head element, so the two requests are not interchangeable.
	 */
	public void sendMessageByTopic(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="topicId", partName="topicId")String topicId,
			@WebParam(name="msgFlag",partName="msgFlag")String msgFlag,
			@WebParam(name="msgType", partName="msgType")String msgType,
			@WebParam(name="regId",partName="regId")String regId,
			@WebParam(name="head", partName="head")String head, 
			@WebParam(name="content",partName="content")String content)throws ServiceException;
	
	
	
	/**
	 * 安全推送-发送消息
	 * @param accessToken
	 * @param topicId
	 * @param msgFlag
	 * @param auditType
	 * @param regId
	 * @param content
	 * @throws ServiceException
	 */
	public void sendMessageByAudit(@WebParam(name="accessToken",partName="accessToken") AccessToken accessToken,
			@WebParam(name="topicId", partName="topicId")String topicId,
			@WebParam(name="msgFlag",partName="msgFlag")String msgFlag,
			@WebParam(name="auditType", partName="auditType")String auditType,
			@WebParam(name="regId",partName="regId")String regId,
			@WebParam(name="content",partName="content")String content) throws ServiceException;
	/*---------------极光单用户，多交易号推送服务-----------------*/
	
	/** 推送API 和 回调API
	 * 安全推送-消息获取
	 * @param regId 设备注册usr id
	 * @return
	 * @throws ServiceException
	 */
	public String pullMessagesByRegid(@WebParam(name="accessToken",partName="accessToken") AccessToken accessToken,
			@WebParam(name="regId",partName="regId")String regId) throws ServiceException;
	/*---------------极光自定义推送 拉模式-----------------*/
	/**
	 * 单用户，单交易号主动模式拉取消息
	 * @param regId 另称设备id
	 * @param batch 批次内容
	 * @param eflag 标记
	 * @return
	 * @throws ServiceException
	 */
	public String getMessages(@WebParam(name="accessToken",partName="accessToken") AccessToken accessToken,
			@WebParam(name="regId",partName="regId")String regId,
			@WebParam(name="batch",partName="batch")String batch,
			@WebParam(name="eflag",partName="eflag")String eflag) throws ServiceException;
	/*---------------极光自定义推送 拉模式-----------------*/
}
