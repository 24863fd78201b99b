/*
 * Holds string constants shared across the program: directory distinguished-name suffixes and
 * search bases for several trees, plus the status codes written to call logs. Members are read
 * only as static fields.
 */
package com.selbelia.greatwall;

/**
 * Title: Constants
 * Description:系统全局常量
 */
public final class Constants {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private Constants() {}
    
    /**
     * 集群运行用户DN后缀
     */
    public static final String TdsDnSuffix = "cn=users,cn=inner,dc=sany,dc=com,dc=cn";
    
    /**
     * 经销商DN<br>
     */
    public static final String DealerDnSuffix = "cn=users,cn=dealer,cn=partners,dc=sany,dc=com,dc=cn";
    
    /**<pre>
     * AD域管控组织base
     * </pre>
     */
    public static final String ADBASE = "OU=三一集团,DC=sany,DC=com,DC=cn";
    
    /**<pre>
     * AD vdr域管控组织base
     * </pre>
     */
    public static final String ADVDRBASE = "DC=sanyvdr,DC=com";
    
    /**<pre>
     * OA域管控组织base
     * </pre>
     */
    public static final String OABASE = "cn=mdmhr,dc=sany,dc=com,dc=cn";
    
    /**<pre>
     * OA域管控用户base
     * </pre>
     */
    public static final String OA_USER_BASE = "cn=user,cn=mdmhr,dc=sany,dc=com,dc=cn";
    
    /**
     * Search base for organization entries, a sibling of OA_USER_BASE under the same OABASE
     * parent.
     */
    public static final String OA_ORG_BASE = "cn=org,cn=mdmhr,dc=sany,dc=com,dc=cn";
    
    /**
     * 调用日志状态：1（成功）<br>
     */
    public static final String HRM_SAP_LOG_SUCCESS = "1";
    
    /**
     * 调用日志状态：2（失败）<br>
     */
    public static final String HRM_SAP_LOG_FAILE = "2";
    
}
