package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.AccessToken;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: InitService
 * Description:系统配置信息初始化接口
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "initServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface InitService {
    /**
     * 初始化系统配置信息
     * @param accessToken
     * @throws ServiceException
     */
    void initZkProperties(AccessToken accessToken) throws ServiceException;  
	
}
