package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.Account;
import com.selbelia.greatwall.domain.Org;

import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * 将用户和应用系统信息同步至TAM权限系统
 */
@WebService(targetNamespace = "http://greatwall.selbelia.com/", name = "tamServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface TamService {

	/**
	 * 将员工信息同步至TAM系统
	 */
	public void synUserToTam(AccessToken accessToken) throws ServiceException;

	/**
	 * 将员工信息同步至TAM系统
	 */
	@WebMethod(operationName = "synUserToTamIncrement")
	public void synUserToTam(AccessToken accessToken, boolean isIncrement) throws ServiceException;

	/**
	 * 将部分用户信息同步至TAM系统
	 */
	public void synAccountToTam(AccessToken accessToken) throws ServiceException;

	/**
	 * @param accessToken 请求凭证
	 */
	public List<Account> getAllAccounts(AccessToken accessToken) throws ServiceException;

	/**
	 * TAM要获取所有的部门信息
	 */
	public List<Org> getAllOrgs(AccessToken accessToken) throws ServiceException;

	public List<Account> getSecAuthorityAccounts() throws ServiceException;

	/**
	 * 支持合理化用户推送集团AD并授权
	 * @param userName
	 * @throws ServiceException
	 */
	public void createAndAuth(String userName, String userCN, String posId) throws ServiceException;
	
	/**
	 * 如权限不存在，导入用户并授权
	 * @param userNameOrPernr
	 * @throws ServiceException
	 */
	public void importAndAuth(String userNameOrPernr, String posId) throws ServiceException;
	
	/**
	 * 批量导入用户并授权
	 * @param users
	 */
	public void batchImportAndAuth(Map<String,String> users);

	/**
	 * 现有用户列表
	 * @param prefix
	 * @param pageSize
	 * @param getSSO
	 */
	public List<String> listUsers(String prefix, long pageSize, boolean getSSO) throws ServiceException;
	
	/**
	 * 导入一个用户
	 * @param uid
	 * @param pwd
	 */
	public void importPdUser(String uid, String pwd) throws ServiceException;
	
	/**
	 * 创建一个用户
	 * @param uid
	 * @param pwd
	 */
	public void createPdUser(String uid, String displayName, String pwd) throws ServiceException;
	
	/**
	 * 删除一个用户
	 * @param uid
	 */
	public void deletePdUser(String uid) throws ServiceException;
	
	/**
	 * 置SSO模式
	 * @param uid
	 * @param bool
	 */
	public void setPdSSOUser(String uid, boolean bool) throws ServiceException;

	/**
	 * 用户帐号有效性
	 * @param uid
	 * @param bool
	 */
	public void setPdAccountValid(String uid, boolean bool) throws ServiceException;
	
	/**
	 * 用户密码有效性
	 * @param uid
	 * @param bool
	 */
	public void setPdPasswordValid(String uid, boolean bool) throws ServiceException;
}
