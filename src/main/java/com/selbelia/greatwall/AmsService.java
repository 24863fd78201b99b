package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Account;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: AmsService Description:系统ams接口
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "amsServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface AmsService {

	/***
	 * 同步HR数据至ADTDS
	 * 
	 * @param accessToken
	 * @throws ServiceException
	 */
	public void synInfoFromMdm(AccessToken accessToken) throws ServiceException;

	/***
	 * 查询ad域中的用户
	 * 
	 * @param accessToken
	 * @param userNo
	 *            登录账号
	 * @param adDomain
	 *            域名
	 * @return {@linkplain Account} 用户账号实体
	 * @throws ServiceException
	 */
	public Account getAccount(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException;

	/***
	 * 创建ad用户
	 * 
	 * @param accessToken
	 * @param account
	 *            用户账号实体
	 * @param adDomain
	 *            域名
	 * @throws ServiceException
	 */
	public void accountCreate(AccessToken accessToken, Account account, AdDomain adDomain) throws ServiceException;

	/***
	 * 修改ad用户密码
	 * 
	 * @param accessToken
	 * @param userNo
	 *            登录账号 password 要修改的密码
	 * @param adDomain
	 *            域名
	 * @throws ServiceException
	 */
	public void changeAdPassword(AccessToken accessToken, String userNo, final String password, AdDomain adDomain) throws ServiceException;

	/***
	 * 为邮箱建立邮箱信息 已经维护了的调用该方法会修改其他 没有维护则新建信息
	 * 
	 * @param accessToken
	 * @param userNo
	 * @param adDomain
	 * @throws ServiceException
	 */
	void buildMailInfo(AccessToken accessToken, String userNo, final String email, AdDomain adDomain) throws ServiceException;

	/***
	 * 启用邮箱
	 * 
	 * @param accessToken
	 * @param userNo
	 * @param adDomain
	 * @throws ServiceException
	 */
	public void enableMail(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException;

	/***
	 * 禁用邮箱
	 * 
	 * @param accessToken
	 * @param userNo
	 * @param adDomain
	 * @throws ServiceException
	 */
	public void disableMail(AccessToken accessToken, String userNo, AdDomain adDomain) throws ServiceException;

	/**
	 * 常量枚举：AD域名
	 */
	public enum AdDomain {
		sany, sanygroup, sanyhk,sanyvdr
	};

}
