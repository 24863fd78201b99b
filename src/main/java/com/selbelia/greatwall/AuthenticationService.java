package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Cookie;
import com.selbelia.greatwall.domain.MdmUser;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://greatwall.example/", name = "authenticationServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface AuthenticationService {

	
	/**
	 * 用户关联账号查询
	 * @param accessToken
	 * @param userNo
	 * @return 关联账号查询
	 */
	public String association(AccessToken accessToken, String userNo) throws ServiceException;
	
	/**
	 * AD域AMS-LDAP身份认证<br>
	 * @param accessToken
	 * @param userAccount
	 * @param password
	 * @param type
	 * @return
	 * @throws ServiceException
	 */
	public List<Cookie> authentication(AccessToken accessToken, String userAccount, String password, String type) throws ServiceException;
	
	/**
	 * AD域Tam-LDAP身份认证<br>
	 * @param accessToken
	 * @param userAccount
	 * @param password
	 * @param type
	 * @return
	 * @throws ServiceException
	 */
	public List<Cookie> tamAuthentication(AccessToken accessToken, String userAccount, String password, String type) throws ServiceException;
	
	/**
	 * 登录验证接口
	 * @param accessToken
	 * @param userName
	 * @param password
	 * @return
	 * @throws ServiceException
	 */
	@WebResult(name = "mdmUser", partName = "partMdmUser")
	public MdmUser loginCheck(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name = "userName", partName = "userName")String userName,
			@WebParam(name = "password", partName = "password")String password) throws ServiceException;
}
