package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.ApplicationVersion;
import com.selbelia.greatwall.domain.Topic;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: MobileService 
 * Description:移动端服务接口
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "mobileServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface MobileService {
	public final static String ONLINE="1";//上线
	public final static String OFFLINE="0";//下线
	
	/**
	 * 手机设备注册服务
	 * @param accessToken
	 * @param deviceId 注册id
	 * @param deviceType 设备类型
	 * @param userNo 用户登录名 
	 * @return
	 * @throws ServiceException
	 */
	public String register(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="deviceId", partName="deviceId")String deviceId,
			@WebParam(name="deviceType", partName="deviceType")String deviceType,
			@WebParam(name="userId",partName="userId")String userNo
	)throws ServiceException;
	
	/**
	 * 手机设备反注册服务
	 * @param accessToken 
	 * @param regId 注册id
	 * @throws ServiceException
	 */
	public void unRegister(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="regId", partName="regId")String regId
	)throws ServiceException;
	
	/** 
	 * 查询全部可订阅的topic
	 * @return
	 * @throws ServiceException
	 */
	public List<Topic> listTopic(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken
			)throws ServiceException;
	
	/**
	 * 
	 * @param accessToken
	 * @param regId
	 * @return
	 * @throws ServiceException
	 */
	public List<Topic> listUserTopic(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userId", partName="userId")String regId
			)throws ServiceException;
	
	
	/**
	 * 
	 * @param accessToken
	 * @param userId
	 * @param topicId
	 * @param yes
	 * @throws ServiceException
	 */
	public void follow(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userId", partName="userId")String userId,
			@WebParam(name="topicId", partName="topicId")String topicId,
			@WebParam(name="yes", partName="yes")Boolean yes
			)throws ServiceException;
	
	/**
	 * 功能描述:关注列表接口<br>
	 * @param accessToken
	 * @param userId
	 * @param item
	 * @return
	 */
	public int followList(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userId", partName="userId")String userId,
			@WebParam(name="item", partName="item")String item
			)throws ServiceException;
	
	/*
	 * 用户分组管理
	 * @param userId
	 * @param group:组名
	 * @return 
	 * @throws ServiceException
	 */
	/**更新组信息**/
	public String  updateGroup(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userId", partName="userId")String userId,
			@WebParam(name="groups", partName="groups")String group
			)throws ServiceException;
	
	/**
	 * 更新组中的用户列表信息
	 * @param accessToken
	 * @param userId 经销商userId
	 * @param groupId 对应组Id
	 * @param users 组用户
	 * @return
	 * @throws ServiceException
	 */
	public int updateUserOfGroup(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userId", partName="userId")String userId,
			@WebParam(name="groupId", partName="groupId")String groupId,
			@WebParam(name="users", partName="users")String users
			)throws ServiceException;
	/**
	 * 获取groups
	 * @param accessToken
	 * @param userId 经销商userId
	 * @return
	 * @throws ServiceException
	 */
	public String listGroup(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name="userId", partName="userId")String userId
			)throws ServiceException;
	
	/**获取某一组下所有的用户信息**/
	public String listUserOfGroup(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken
			, @WebParam(name="userId", partName="userId")String userId
			, @WebParam(name="groupId", partName="groupId")String groupId)throws ServiceException;
	
	/**查询所有用户**/
	public String listAllUser(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken)throws ServiceException;
	
	/**获取子节点**/
	public String listChildOrg(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken
			, @WebParam(name="orgId", partName="orgId")String orgId
			)throws ServiceException;
	
	/**获取组织机构下的用户**/
	public String listUserByOrg(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken
			, @WebParam(name="orgId", partName="orgId")String orgId
			)throws ServiceException;
	
	/**移动端自动更新--查询最新版本号**/
	/**
	 * 功能描述:查询最新版本号<br>
	 * @param accessToken
	 * @return
	 * @throws ServiceException
	 */
	public String queryLastVersion(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken
			)throws ServiceException;
	
	/**
	 * 功能描述:上传记录<br>
	 * @param applicationVersion
	 * @return
	 * @throws ServiceException
	 */
	public Integer addAppVersion(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken
			,@WebParam(name="applicationVersion", partName="applicationVersion")ApplicationVersion applicationVersion)throws ServiceException;
	
	/**
	 * 根据系统类型和系统版本获取最新应用版本
	 * @return
	 * @throws ServiceException
	 */
	public String getLastAppVersion(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name = "osType", partName = "osType")String osType,
			@WebParam(name = "osVersion", partName = "osVersion")String osVersion
			) throws ServiceException;
	
	/**
	 * 校验用户注册信息
	 * @param userId
	 * @return
	 */
	public boolean queryDeviceInfoByUser(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name = "userId", partName = "userId")String userId) throws ServiceException; 
	
}
