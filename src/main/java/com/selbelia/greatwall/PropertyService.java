package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: PropertyService
 * Description:系统配置信息接口
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "propertyServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface PropertyService {
    /**
     * 向系统缓存配置信息
     * @param accessToken
     * @param name 参数名称
     * @param value 参数值
     * @throws ServiceException
     */
    void setProperty(AccessToken accessToken, String name, Object value) throws ServiceException;

    /**
     * 根据名称获取配置信息
     * @param accessToken
     * @param name
     * @return
     * @throws ServiceException
     */
    Object getProperty(AccessToken accessToken, String name) throws ServiceException;   
	
}
