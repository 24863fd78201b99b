/*
 * Holds the settings for one remote function call, namely a table name, function name, output
 * type, parameter and field lists and several feature flags, together with mutable paging state.
 * The constructor or setArea seeds a start/end window, addArea slides that window forward, and
 * addAmount adds to a running counter. initial rewinds the window, counter and processing flag so
 * the same bean can be reused for another run.
 */
package com.selbelia.greatwall.hrm;

import java.util.ArrayList;
import java.util.List;

/**
 * SAP对象属性类
 *
 */
public class SapPropertyBean implements Cloneable{
	/**
	 * 开始行
	 */
	public static final String START_LINE = "LOW";
	/**
	 * 结束行
	 */
	public static final String END_LINE = "HIGH";
	/**
	 * I类型数据
	 */
	public static final String DATATYPE_INTGER = "I";
	/**
	 * 日期类型
	 */
	public static final String DATATYPE_DATE = "D";
	/**
	 * 字符类型
	 */
	public static final String DATATYPE_STRING = "S";
	/**
	 * 表参数
	 */
	public static final String PARAM_TAB = "TAB";
	/**
	 * 参数
	 */
	public static final String PARAM_PARAM = "PAR";
	/**
	 * 中文名称
	 */
	private String cnname;
	/**
	 * 数据表
	 */
	private String hrmtable;
	/**
	 * 接口函数
	 */
	private String functionName;
	/**
	 * 输出参数表
	 */
	private String ztype;
	/**
	 * 是否包括INPUT_PARAM参数
	 */
	private boolean hasParameter = false;
	/**
	 * 是否包括ITAB表参数
	 */
	private boolean hasTable = false;
	/**
	 * 是否有OUTPUT_PARAM参数
	 */
	private boolean hasZtype = false;
	/**
	 * 是否包括区间值数据
	 */
	private boolean hasArea = false;
	/**
	 * 参数表类型
	 */
	private String paramTable;
	/**
	 * 返回表类型
	 */
	private String resultTable;
	/**
	 * 分区大小
	 */
	private Integer area;
	/**
	 * 开始行
	 */
	private Integer start = 0;
	/**
	 * 结束行
	 */
	private Integer end;

	/**
	 * 是否执行完毕
	 * 默认值：true
	 */
	private boolean isProcess = true;



	/**
	 * 同步计数器
	 * 初始值：0
	 */
	private int amount = 0;

	/**
	 * 参数表
	 */
	private List<SapParamsBean> params = new ArrayList<SapParamsBean>();


	/**
	 * 属性设置
	 */
	private List<SapFieldBean> fields = new ArrayList<SapFieldBean>();
	/**
	 * Read and written only through getHasItype and setHasItype. Unlike the other flags it has no
	 * initializer, so it starts false by Java default, and the full constructor leaves it
	 * untouched.
	 */
	private boolean hasIType;


	public String getHrmtable() {
		return hrmtable;
	}

	public void setHrmtable(String hrmtable) {
		this.hrmtable = hrmtable;
	}

	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public String getZtype() {
		return ztype;
	}

	public void setZtype(String ztype) {
		this.ztype = ztype;
	}

	public boolean isHasParameter() {
		return hasParameter;
	}

	public void setHasParameter(boolean hasParameter) {
		this.hasParameter = hasParameter;
	}

	public boolean isHasTable() {
		return hasTable;
	}

	public boolean getHasItype() {
		return hasIType;
	}

	public void setHasItype(boolean hasIType) {
		this.hasIType = hasIType;
	}

	public void setHasTable(boolean hasTable) {
		this.hasTable = hasTable;
	}

	public void setHasZtype(boolean hasZtype) {
		this.hasZtype = hasZtype;
	}

	public String getParamTable() {
		return paramTable;
	}

	public void setParamTable(String paramTable) {
		this.paramTable = paramTable;
	}

	public String getResultTable() {
		return resultTable;
	}

	public void setResultTable(String resultTable) {
		this.resultTable = resultTable;
	}

	public List<SapParamsBean> getParams() {
		return params;
	}

	public void setParams(List<SapParamsBean> params) {
		this.params = params;
	}

	public boolean isHasZtype() {
		return hasZtype;
	}

	public Integer getArea() {
		return area;
	}

	public void setArea(Integer area) {
		this.area = area;
		// Fills end only while it is still null. With the no-argument constructor, setArea(100)
		// gives start 0 and end 100. A later setArea with another size changes area but keeps the
		// existing end.
		if(this.end==null){
			this.end = area;
		}
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}

	public boolean isProcess() {
		return isProcess;
	}

	public void setProcess(boolean isProcess) {
		this.isProcess = isProcess;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean isHasArea() {
		return hasArea;
	}

	public void setHasArea(boolean hasArea) {
		this.hasArea = hasArea;
	}

	public List<SapFieldBean> getFields() {
		return fields;
	}

	public void setFields(List<SapFieldBean> fields) {
		this.fields = fields;
	}

	public String getCnname() {
		return cnname;
	}

	public void setCnname(String cnname) {
		this.cnname = cnname;
	}

	public SapPropertyBean() {
		super();
	}

	/**
	 * 完整构造函数
	 * @param cnname 中文名称
	 * @param hrmtable 表明
	 * @param functionName 函数名称
	 * @param ztype 结果类型
	 * @param hasParameter 参数
	 * @param hasTable 分表
	 * @param hasZtype 包含参数
	 * @param hasArea 是否使用分区
	 * @param paramTable 参数表类型
	 * @param resultTable 返回表数据
	 * @param area 分区大小
	 * @param start
	 * @param end
	 * @param params
	 * @param fields 字段表
	 */
	public SapPropertyBean(String cnname, String hrmtable,
			String functionName, String ztype, boolean hasParameter,
			boolean hasTable, boolean hasZtype, boolean hasArea,
			String paramTable, String resultTable, Integer area,
			Integer start, Integer end, List<SapParamsBean> params,
			List<SapFieldBean> fields) {
				super();
				this.cnname = cnname;
				this.hrmtable = hrmtable;
				this.functionName = functionName;
				this.ztype = ztype;
				this.hasParameter = hasParameter;
				this.hasTable = hasTable;
				this.hasZtype = hasZtype;
				this.hasArea = hasArea;
				this.paramTable = paramTable;
				this.resultTable = resultTable;
				this.area = area;
				this.start = start;
				this.end = end;
				this.params = params;
				this.fields = fields;

		// A non-null area overrides the start and end arguments, so area 50 yields start 0 and end
		// 50 whatever was passed. With a null area the given start and end are kept as they are.
		if(area!=null){
			this.start = 0;
			this.end = this.start+area;
		}
	}

	/**
	 * 增加查询
	 */
	public void addArea(){
		// Slides the window forward by one area. The first move adds one extra so the new start
		// does not repeat the old end: with area 100, start 0 and end 100 become 101 and 200, then
		// 201 and 300. Needs non-null area and end, since unboxing null throws
		// NullPointerException.
		if(this.start==0){
			this.start +=	this.area+1;
		}else{
			this.start +=	this.area;
		}

		this.end += this.area;
	}

	/**
	 * 增加计数器
	 */
	public void addAmount(int amount){
		// Adds to the running count. Only initial or setAmount clears or replaces it.
		this.amount+=amount;
	}



	/**
	 * 初始化
	 */
	public void initial(){
		// Rewinds to the first window so the bean can run again. The processing flag goes back to
		// true, and start and the counter go back to zero.
		this.isProcess = true;
		this.start =0;
		this.amount =0;
		// end is rebuilt only when hasArea is set, and then area must be non-null or unboxing
		// throws NullPointerException. Otherwise end keeps its last value, for example 300 after
		// two addArea calls.
		if(this.isHasArea()){
			this.end =	this.start+ this.area;
		}
	}

	public SapPropertyBean getCloneObj() throws CloneNotSupportedException{
		// Object.clone makes a shallow copy. The String and Integer fields are immutable, but both
		// beans hold the same params and fields list instances, so adding to one copy's list shows
		// in the other. The class implements Cloneable, so the declared exception is not raised
		// here.
		return (SapPropertyBean) this.clone();
	}
}
