package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: CacheService 
 * Description:系统缓存
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "cacheServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface CacheService {

	/**
	 * 通过key获取
	 * @param accessToken
	 * @param key
	 * @return
	 * @throws ServiceException
	 */
	public String get(AccessToken accessToken, @WebParam(name="key",partName="partKey")String key) throws ServiceException;

	/**
	 * 添加记录,如果记录已存在将覆盖原有的value
	 * @param accessToken
	 * @param key
	 * @param value
	 * @return 状态码
	 * @throws ServiceException
	 */
	public String set(AccessToken accessToken, @WebParam(name="key",partName="partKey")String key,@WebParam(name="value",partName="partValue")String value) throws ServiceException;

	/**
	 * 添加记录，如果key已存在，不做任何操作
	 * @param accessToken
	 * @param key
	 * @param value
	 * @return 状态码
	 * @throws ServiceException
	 */
	public Long setnx(AccessToken accessToken, @WebParam(name="key",partName="partKey")String key,@WebParam(name="value",partName="partValue")String value) throws ServiceException;
	
	/**
	 * 添加记录，并将 key 的生存时间设为 seconds (以秒为单位)。
	 * @param accessToken
	 * @param key
	 * @param value
	 * @param expire 秒
	 * @return 状态码
	 * @throws ServiceException
	 */
	public String setex(AccessToken accessToken, @WebParam(name="key",partName="partKey")String key,@WebParam(name="value",partName="partValue")String value,
			@WebParam(name="expire",partName="partExpire")int expire) throws ServiceException;
	
	/**
	 * 
	 *检查给定 key 是否存在。
	 * @param accessToken
	 * @param key
	 * @return 若 key 存在，返回 true ，否则返回 false 
	 * @throws ServiceException
	 */
	public Boolean exist(AccessToken accessToken, @WebParam(name="key",partName="partKey")String key) throws ServiceException;
	
	/**
	 * 删除给定的一个 key 
	 * @param accessToken
	 * @param key
	 * @return 被删除 key 的数量
	 * @throws ServiceException
	 */
	public Long del(AccessToken accessToken, @WebParam(name="key",partName="partKey")String key) throws ServiceException;

}
