package com.selbelia.greatwall;

import com.selbelia.greatwall.domain.OaFlagDto;

import java.util.List;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Title: OaService 
 * Description:OA流程标识转换接口
 */
@WebService(targetNamespace = "http://greatwall.example/", name = "oaServicePortType")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL)
public interface OaService {
	
	/**
	 * 转换Oa流程标志位接口
	 * @param oaFlagJson 格式：[{"workId":"11","status":1},{"workId":"22","status":6}]
	 * @return
	 */
	public String switchOaFlagJson(String oaFlagJson) throws ServiceException;

	/**
	 * 转换Oa流程标志接口
	 * @param oaFlagList
	 * @return
	 */
	public String switchOaFlagList(List<OaFlagDto> oaFlagList) throws ServiceException;

	/**
	 * 转换Oa流程标志接口
	 * @param oaFlag
	 */
	public void switchOaFlag(OaFlagDto oaFlag) throws ServiceException;
	
}
