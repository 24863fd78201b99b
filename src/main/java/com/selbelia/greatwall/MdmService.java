package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;
import com.selbelia.greatwall.domain.MdmOrg;
import com.selbelia.greatwall.domain.MdmOrgLeader;
import com.selbelia.greatwall.domain.MdmPosition;
import com.selbelia.greatwall.domain.MdmUser;
import com.selbelia.greatwall.domain.UserCard;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://greatwall.example/", name = "mdmServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface MdmService {
	
	/**
	 * 获取指定用户的人员信息
	 * userNo:用户编码
	 */
	@WebResult(name = "mdmUser", partName = "partMdmUser")
	public MdmUser getUserInfo(@WebParam(name = "userNo", partName = "userNoName")String userNo) throws ServiceException;
	
	/**
	 * @return 获取所有在职三一域账号用户信息
	 */
	@WebResult(name = "mdmUser", partName = "partMdmUser")
	public List<MdmUser> getSanyDomainUserList() throws ServiceException;
	
	/**
	 * 用户信息同步接口<br>
	 * beginDate:查询开始日期（yyyy-MM-dd）<br>
	 * endDate:查询截止日期（yyyy-MM-dd）<br>
	 * low: 查询开始结束位置<br>
	 * high: 查询开始结束位置<br>
	 */
	@WebResult(name = "mdmUser", partName = "partMdmUser")
	public List<MdmUser> getUserList(@WebParam(name = "beginDate", partName = "beginDateName")String beginDate,
									@WebParam(name = "endDate", partName = "endDateName")String endDate,
									@WebParam(name = "low", partName = "lowName")String low,
									@WebParam(name = "high", partName = "highName")String high) throws ServiceException;
	
	/**
	 * 根据UserNo更新OA域账号密码
	 * @param accessToken
	 * @param userAccount oa域账号
	 * @param oldPassword 原密码
	 * @param password 新密码
	 * @throws ServiceException
	 */
	void saveOrUpdateUserPwd(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name = "userAccount", partName = "userAccount")String userAccount, @WebParam(name = "oldPassword", partName = "oldPassword")String oldPassword, @WebParam(name = "password", partName = "password")String password) throws ServiceException;
	
	/**
	 * 重置OA域账号密码
	 * @param accessToken
	 * @param userAccount
	 * @param password
	 * @throws ServiceException
	 */
	void resetPassword(@WebParam(name = "accessToken", partName = "accessToken")AccessToken accessToken,
			@WebParam(name = "userAccount", partName = "userAccount")String userAccount, @WebParam(name = "password", partName = "password")String password) throws ServiceException;
	
	/**
	 * 根据员工编号获取个人信息
	 * @param accessToken
	 * @param userNo
	 * @throws ServiceException
	 */
	@WebResult(name = "mdmUser", partName = "partMdmUser")
	public MdmUser getUserAndAccountByWorknum(@WebParam(name="accessToken", partName="accessToken")AccessToken accessToken,
			@WebParam(name="worknum", partName="worknum")String userNo)
			throws ServiceException;
	
	/**
	 * @param accessToken
	 * @param userid 登录账号
	 * @return
	 * @throws ServiceException
	 * @remark 根据登录账号获取人员信息
	 */
	@WebResult(name = "mdmUser", partName = "partMdmUser")
	public MdmUser getUserAndAccountByAccountId(@WebParam(name="accessToken", partName="accessToken")AccessToken accessToken,
			@WebParam(name="worknum", partName="worknum")String userid)
			throws ServiceException;
	
	/**
	 * 根据岗位ID获取岗位信息
	 * @param positionId
	 * @return
	 */
	@WebResult(name = "mdmPosition", partName = "partMdmPosition")
	public List<MdmPosition> getPositionInfoById(@WebParam(name = "positionId", partName = "positionIdName")String positionId) throws ServiceException;
	
	/**
	 * 根据组织获取岗位信息
	 * @param orgId 组织id
	 * @param isRecursion 是否递归子节点
	 * @return
	 */
	@WebResult(name = "mdmPosition", partName = "partMdmPosition")
	public List<MdmPosition> getPositionInfo(@WebParam(name = "orgId", partName = "orgIdName")String orgId,@WebParam(name = "isRecursion", partName = "isRecursionName")String isRecursion) throws ServiceException;

	/**
	 * 根据更新时间获取信息<br>
	 * @param beginDate
	 * @param endDate
	 * @param low
	 * @param high
	 * @return
	 * @throws ServiceException
	 */
	@WebResult(name = "mdmPosition", partName = "partMdmPosition")
	@WebMethod(action="getPositionList")
	public List<MdmPosition> getPositionList(@WebParam(name = "beginDate", partName = "beginDateName")String beginDate,
			@WebParam(name = "endDate", partName = "endDateName")String endDate,
			@WebParam(name = "low", partName = "lowName")String low,
			@WebParam(name = "high", partName = "highName")String high) throws ServiceException;
	
	/**
	 * 根据orgId获取某个组织信息、某个组织的同级组织和子孙节点信息orgId：组织id，isRecursion：是否递归子节点
	 */
	@WebResult(name = "mdmOrg", partName = "partMdmOrg")
	public List<MdmOrg> getOrgInfo(@WebParam(name = "orgId", partName = "orgIdName")String orgId,@WebParam(name = "isRecursion", partName = "isRecursionName")String isRecursion)throws ServiceException;
	
	/**
	 * 根据更新时间获取信息
	 * beginDate:查询开始日期（yyyy-MM-dd）
	 * endDate:查询截止日期（yyyy-MM-dd）
	 * low: 查询开始结束位置
	 * high: 查询开始结束位置 
	 */
	@WebResult(name = "mdmOrg", partName = "partMdmOrg")
	public List<MdmOrg> getOrgList(@WebParam(name = "beginDate", partName = "beginDateName")String beginDate,
			@WebParam(name = "endDate", partName = "endDateName")String endDate,
			@WebParam(name = "low", partName = "lowName")String low,
			@WebParam(name = "high", partName = "highName")String high) throws ServiceException;
	
	/**
	 * 根据更新时间获取组织领导信息
	 * beginDate:查询开始日期（yyyy-MM-dd）
	 * endDate:查询截止日期（yyyy-MM-dd）
	 * low: 查询开始结束位置
	 * high: 查询开始结束位置 
	 */
	@WebResult(name = "mdmOrgLeader", partName = "partMdmOrgLeader")
	public List<MdmOrgLeader> getOrgLeaderList(@WebParam(name = "beginDate", partName = "beginDateName")String beginDate,
			@WebParam(name = "endDate", partName = "endDateName")String endDate,
			@WebParam(name = "low", partName = "lowName")String low,
			@WebParam(name = "high", partName = "highName")String high) throws ServiceException;
	
	void synOrgToOaTds(AccessToken accessToken) throws ServiceException;
	void synUserToOaTds(AccessToken accessToken) throws ServiceException;
	
	/**
	 * 人员信息同步接口<br>
	 * fullSync:是否全量同步 <br>
	 * 三一人力资源Insert同步人员信息入库<br> 
	 */
	void synZhr0001FromSap(AccessToken accessToken,Boolean fullSync) throws ServiceException;
	
	/**
	 * 人员岗位信息同步接口<br> 
	 * 三一人力资源Insert同步人员岗位信息入库<br> 
	 */
	void synZhr0002FromSap(AccessToken accessToken) throws ServiceException;
	
	/**
	 * 人员所属组织信息同步接口<br> 
	 * 三一人力资源Insert同步人员岗位、组织信息入库<br> 
	 */
	void synZhr2T528FromSap(AccessToken accessToken) throws ServiceException;
	
	@WebResult(name = "userCard", partName = "partUserCard")
	public List<UserCard> getUserCard(
	@WebParam(name = "worknum", partName = "worknum") String userNo)
			throws ServiceException;

	
	Integer addUserCard(UserCard userCard) throws ServiceException;

	/**
	 * 修改人围牌信息
	 * @param userCard
	 * @throws ServiceException
	 */
	Integer updateUserCard(UserCard userCard) throws ServiceException;

	/**
	 * 保存或更新人围牌<br>
	 * @param accessToken
	 * @param userCards List<UserCard></br>
	 * 	<pre>Id 编码id</pre>
	 * 	<pre>userId 用户id</pre>
	 * 	<pre>userName 用户名称</pre>
	 * 	<pre>userNo 用户编码</pre>
	 * 	<pre>worknum 员工编码</pre>
	 * 	<pre>area 围牌区域</pre>
	 * 	<pre>isDelivery 部地</pre>
	 * 	<pre>areaOrgId 围牌区域</pre>
	 * 	<pre>orgName 组织名称</pre>
	 * 	<pre>orgNo 组织编码</pre>
	 * 	<pre>reason 离职理由 status>0时必填 有效值：单位调入、部门调入、行政转岗</pre>
	 * 	<pre>sanyImportType 三一引进类型</pre>
	 * 	<pre>sanyImportRemark 三一引进备注</pre>
	 * 	<pre>requireRemark 要求备注</pre>
	 * 	<pre>importCompanyType 引进主体类别</pre>
	 * 	<pre>status 是否离职 0-未离职 1-已离职</pre>
	 * 	<pre>applyId 申请id</pre>
	 * 	<pre>applyDate 申请时间</pre>
	 * 	<pre>createId 创建人</pre>
	 * @throws ServiceException
	 */
	void saveOrUpdateUserCard(AccessToken accessToken, @WebParam(name = "userCards", partName = "userCardsName")List<UserCard> userCards)throws ServiceException;

	/**
	 * 根据上次同步时间和开始结束记录查询人员信息
	 * @param accessToken
	 * @param mdmUser 如果是首次调用mdmUser为new MdmUser()<br>
	 * 之后调用只使用mdmUser返回值<br>
	 * @return
	 */
	@WebResult(name="mdmUserList",partName="partMdmUserList")
	public List<MdmUser> getUserListByParam(AccessToken accessToken,@WebParam(name = "mdmUser", partName = "mdmUser") MdmUser mdmUser) throws ServiceException;

	/**
	 *同步员工政务密码log表
	 * @param accessToken
	 */
	@WebResult(name = "mdpwd", partName = "partMdpwd")
	void mdpwd( AccessToken accessToken) throws ServiceException;
	
}
