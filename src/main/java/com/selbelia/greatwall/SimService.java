package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.UserBean;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * 1、验证用户 2、管理用户信息
 */
@WebService(targetNamespace = "http://greatwall.selbelia.com/", name = "simServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface SimService {

	/**
	 * 取得用户资料view
	 * @param userName
	 *            员工号
	 * @param password
	 *            员工密码（MIS 密码）
	 */
	public @WebResult(name = "userBean", partName = "partUserBean")
	UserBean loginCheck(
			@WebParam(name = "accessToken", partName = "accessToken") AccessToken accessToken,
			@WebParam(name = "userName", partName = "userName") String userName,
			@WebParam(name = "password", partName = "password") String password)
			throws ServiceException;

	/**
	 * 按工号取得用户信息
	 * 
	 * @param workNum
	 *            工号
	 */
	public @WebResult(name = "userBean", partName = "partUserBean")
	UserBean getUserByWorkNum(
			@WebParam(name = "accessToken", partName = "accessToken") AccessToken accessToken,
			@WebParam(name = "worknum", partName = "worknum") String workNum) throws ServiceException;

	/**
	 * 后台修改用户密码
	 * 
	 * @param accessToken
	 * @param workNum
	 *            工号
	 * @param password
	 *            密码
	 */
	public void saveOrUpdateUserPwd(
			@WebParam(name = "accessToken", partName = "accessToken") AccessToken accessToken,
			@WebParam(name = "worknum", partName = "worknum") String workNum,
			@WebParam(name = "password", partName = "password") String password)
			throws ServiceException;
}
