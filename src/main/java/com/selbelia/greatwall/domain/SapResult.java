/*
 * Groups one result as three maps: single output parameters, named structures of key/value pairs,
 * and named tables held as lists of such rows.
 */
package com.selbelia.greatwall.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SapResult implements Serializable{

	private static final long serialVersionUID = 1L;

    /**
     * 输出参数======>key,value
     */
	private Map<String,String> resultParams = new HashMap<String,String>();
	
	/**
	 * 输出结构体======>{key,value}
	 */
	private Map<String,Map<String,String>> resultStructures = new HashMap<String,Map<String,String>>();
	
	/**
	 * 输出表======>[{key,value},{key,value}]
	 */
	private Map<String,List<Map<String,String>>> resultTables = new HashMap<String,List<Map<String,String>>>();
	
	
	/**
	 * Returns the live map, not a copy, so callers that put entries change this result. All three
	 * maps start empty, so the getters return non-null values unless a setter was passed null.
	 */
	public final Map<String, String> getResultParams() {
		return resultParams;
	}
	public final void setResultParams(Map<String, String> resultParams) {
		this.resultParams = resultParams;
	}
	public final Map<String, Map<String, String>> getResultStructures() {
		return resultStructures;
	}
	public final void setResultStructures(
			Map<String, Map<String, String>> resultStructures) {
		this.resultStructures = resultStructures;
	}
	public final Map<String, List<Map<String, String>>> getResultTables() {
		return resultTables;
	}
	public final void setResultTables(Map<String, List<Map<String, String>>> resultTables) {
		this.resultTables = resultTables;
	}

	
	
	
}
