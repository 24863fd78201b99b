/*
 * A serializable holder for one record of pay data: an identifier, two bank-related strings and
 * about fifty pay-item amounts, all kept as text. Each field has one getter and one setter that
 * read or write it directly, with no parsing, checks or arithmetic. The class has no constructor
 * of its own, so instances start with every field null. Callers fill it through the setters and
 * read it back through the getters, and the setters can be called in any order.
 */
package com.selbelia.greatwall.hrm;

import java.io.Serializable;

/**
 * It implements Serializable, so every field, being a String, goes into the serialized form.
 * Adding, removing or retyping a field changes what older serialized copies will hold when they
 * are read back.
 */
public class PayInfo implements Serializable{

	/**
	 * This fixed value lets copies serialized before a compatible field change still be read. If
	 * it changes, reading an older stream fails with an InvalidClassException.
	 */
	private static final long serialVersionUID = -2164639014628292813L;
	/**
	 * Every field is declared as a String, not a number, so amounts are never rounded or converted
	 * here. Their format and sign come from whoever calls the setter.
	 */
	private String pernr;
	private String banka;
	private String bankn;
	/**
	 * The amount fields below hold text exactly as it was set, and an unset field stays null. Code
	 * that adds them up must parse each one and decide what to do with null or blank values.
	 */
	private String wa9000;  //个人资金支付金额
	private String wa2004;  //绩效总额
	private String wa1010;  //考核执行工资
	private String wa1020;  //绩效工资
	private String wa2001;  //营销津贴
	private String wa2101;  //新员工试用期生活补助
	private String wa2102;  //试用期间绩效工资
	private String wa2002;  //独生子女及医护补贴
	private String wa9001;  //保密补贴
	private String wa9002;  //生活补助
	private String wa2005;  //夜班津贴
	private String wa3002;  //主管外关键岗位外勤津贴
	private String wa2006;  //岗位津贴
	private String wa3001;  //外勤津贴
	private String jbgz;    //基本工资
	private String wa4001;  //转正调整工资
	private String wa4002;  //调岗补助
	private String wa3003;  //交通补助
	private String wa2007;  //劳务津贴
	private String wa2008;  //扣款
	private String wa2022;  //调整
	private String wa2023;  //罚款
	private String wa2024;  //实习津贴
	private String wa2026;  //伙食补贴及超标餐费补单
	private String wa3015;  //探亲假费
	private String wa2020;  //疗养费
	private String wa2025;  //冷暖补贴
	private String wa2029;  //茶补
	/**
	 * This total is not computed from the component fields above. It holds only what a caller
	 * stored, so it can disagree with them if they are set separately.
	 */
	private String yfhj;    //应发合计
	private String wa2009;  //奖金
	private String wa2010;  //年终奖
	private String qjkk;    //假勤扣款
	private String wa3005;  //公积金扣款补单
	private String wa2021;  //劳务扣款
	private String wa3006;  //满勤奖励
	private String waz313;  //全勤奖
	private String waz323;  //先进奖
	private String waz333;  //效率奖
	private String waz362;  //节约奖
	private String wa3008;  //减员奖
	private String wa3009;  //品质奖
	private String wa3010;  //手机通讯费
	private String wa3012;  //外地工作补贴补贴费
	private String wa3013;  //沟通防控协调费
	private String wa3014;  //个人社保汇总记录
	private String wa3011;  //海外回国补贴
	private String wa9003;  //深圳高温补助
	private String wa3007;  //福利小金库
	private String waz103;  //绩效扣款
	private String waz403;  //个人项目奖
	private String wa2028;  //退休工资（养老金）
	/**
	 * Like the gross total, this deduction total is never derived from the deduction fields. A
	 * caller that changes one of them must also set this value.
	 */
	private String kkhj;    //扣款合计
	/**
	 * Nothing here computes the net amount from the two totals. It is whatever value was last
	 * passed to its setter.
	 */
	private String wa2027;  //实发金额
	private String waz559;  //金牌共产党员
	/**
	 * Each getter returns the stored reference as it is, so a field never set gives null, not an
	 * empty string or zero.
	 */
	public String getPernr() {
		return pernr;
	}
	/**
	 * Each setter stores its argument without trimming or checking. Null, blank or non-numeric
	 * text is accepted, and a later call simply replaces the earlier value.
	 */
	public void setPernr(String pernr) {
		this.pernr = pernr;
	}
	public String getBanka() {
		return banka;
	}
	public void setBanka(String banka) {
		this.banka = banka;
	}
	public String getBankn() {
		return bankn;
	}
	public void setBankn(String bankn) {
		this.bankn = bankn;
	}
	public String getWa9000() {
		return wa9000;
	}
	public void setWa9000(String wa9000) {
		this.wa9000 = wa9000;
	}
	public String getWa2004() {
		return wa2004;
	}
	public void setWa2004(String wa2004) {
		this.wa2004 = wa2004;
	}
	public String getWa1010() {
		return wa1010;
	}
	public void setWa1010(String wa1010) {
		this.wa1010 = wa1010;
	}
	public String getWa1020() {
		return wa1020;
	}
	public void setWa1020(String wa1020) {
		this.wa1020 = wa1020;
	}
	public String getWa2001() {
		return wa2001;
	}
	public void setWa2001(String wa2001) {
		this.wa2001 = wa2001;
	}
	public String getWa2101() {
		return wa2101;
	}
	public void setWa2101(String wa2101) {
		this.wa2101 = wa2101;
	}
	public String getWa2002() {
		return wa2002;
	}
	public void setWa2002(String wa2002) {
		this.wa2002 = wa2002;
	}
	public String getWa9001() {
		return wa9001;
	}
	public void setWa9001(String wa9001) {
		this.wa9001 = wa9001;
	}
	public String getWa9002() {
		return wa9002;
	}
	public void setWa9002(String wa9002) {
		this.wa9002 = wa9002;
	}
	public String getWa2005() {
		return wa2005;
	}
	public void setWa2005(String wa2005) {
		this.wa2005 = wa2005;
	}
	public String getWa3002() {
		return wa3002;
	}
	public void setWa3002(String wa3002) {
		this.wa3002 = wa3002;
	}
	public String getWa2006() {
		return wa2006;
	}
	public void setWa2006(String wa2006) {
		this.wa2006 = wa2006;
	}
	public String getWa3001() {
		return wa3001;
	}
	public void setWa3001(String wa3001) {
		this.wa3001 = wa3001;
	}
	/**
	 * This getter reads the same way as the wa-prefixed ones. Unlike those, this field has its own
	 * short name, so code that matches property names by prefix would miss it.
	 */
	public String getJbgz() {
		return jbgz;
	}
	public void setJbgz(String jbgz) {
		this.jbgz = jbgz;
	}
	public String getWa4001() {
		return wa4001;
	}
	public void setWa4001(String wa4001) {
		this.wa4001 = wa4001;
	}
	public String getWa4002() {
		return wa4002;
	}
	public void setWa4002(String wa4002) {
		this.wa4002 = wa4002;
	}
	public String getWa3003() {
		return wa3003;
	}
	public void setWa3003(String wa3003) {
		this.wa3003 = wa3003;
	}
	public String getWa2007() {
		return wa2007;
	}
	public void setWa2007(String wa2007) {
		this.wa2007 = wa2007;
	}
	public String getWa2008() {
		return wa2008;
	}
	public void setWa2008(String wa2008) {
		this.wa2008 = wa2008;
	}
	public String getWa2022() {
		return wa2022;
	}
	public void setWa2022(String wa2022) {
		this.wa2022 = wa2022;
	}
	public String getWa2023() {
		return wa2023;
	}
	public void setWa2023(String wa2023) {
		this.wa2023 = wa2023;
	}
	public String getWa2024() {
		return wa2024;
	}
	public void setWa2024(String wa2024) {
		this.wa2024 = wa2024;
	}
	public String getWa2026() {
		return wa2026;
	}
	public void setWa2026(String wa2026) {
		this.wa2026 = wa2026;
	}
	public String getWa3015() {
		return wa3015;
	}
	public void setWa3015(String wa3015) {
		this.wa3015 = wa3015;
	}
	public String getWa2020() {
		return wa2020;
	}
	public void setWa2020(String wa2020) {
		this.wa2020 = wa2020;
	}
	public String getWa2025() {
		return wa2025;
	}
	public void setWa2025(String wa2025) {
		this.wa2025 = wa2025;
	}
	public String getWa2029() {
		return wa2029;
	}
	public void setWa2029(String wa2029) {
		this.wa2029 = wa2029;
	}
	/**
	 * A later change to any component field does not update this getter's result. It keeps
	 * returning the value stored by setYfhj until that setter is called again.
	 */
	public String getYfhj() {
		return yfhj;
	}
	public void setYfhj(String yfhj) {
		this.yfhj = yfhj;
	}
	public String getWa2009() {
		return wa2009;
	}
	public void setWa2009(String wa2009) {
		this.wa2009 = wa2009;
	}
	public String getWa2010() {
		return wa2010;
	}
	public void setWa2010(String wa2010) {
		this.wa2010 = wa2010;
	}
	public String getQjkk() {
		return qjkk;
	}
	public void setQjkk(String qjkk) {
		this.qjkk = qjkk;
	}
	public String getWa3005() {
		return wa3005;
	}
	public void setWa3005(String wa3005) {
		this.wa3005 = wa3005;
	}
	public String getWa2021() {
		return wa2021;
	}
	public void setWa2021(String wa2021) {
		this.wa2021 = wa2021;
	}
	public String getWa3006() {
		return wa3006;
	}
	public void setWa3006(String wa3006) {
		this.wa3006 = wa3006;
	}
	public String getWaz313() {
		return waz313;
	}
	public void setWaz313(String waz313) {
		this.waz313 = waz313;
	}
	public String getWaz323() {
		return waz323;
	}
	public void setWaz323(String waz323) {
		this.waz323 = waz323;
	}
	public String getWaz333() {
		return waz333;
	}
	public void setWaz333(String waz333) {
		this.waz333 = waz333;
	}
	public String getWaz362() {
		return waz362;
	}
	public void setWaz362(String waz362) {
		this.waz362 = waz362;
	}
	public String getWa3008() {
		return wa3008;
	}
	public void setWa3008(String wa3008) {
		this.wa3008 = wa3008;
	}
	public String getWa3009() {
		return wa3009;
	}
	public void setWa3009(String wa3009) {
		this.wa3009 = wa3009;
	}
	public String getWa3010() {
		return wa3010;
	}
	public void setWa3010(String wa3010) {
		this.wa3010 = wa3010;
	}
	public String getWa3012() {
		return wa3012;
	}
	public void setWa3012(String wa3012) {
		this.wa3012 = wa3012;
	}
	public String getWa3013() {
		return wa3013;
	}
	public void setWa3013(String wa3013) {
		this.wa3013 = wa3013;
	}
	public String getWa3014() {
		return wa3014;
	}
	public void setWa3014(String wa3014) {
		this.wa3014 = wa3014;
	}
	public String getWa3011() {
		return wa3011;
	}
	public void setWa3011(String wa3011) {
		this.wa3011 = wa3011;
	}
	public String getWa9003() {
		return wa9003;
	}
	public void setWa9003(String wa9003) {
		this.wa9003 = wa9003;
	}
	public String getWa3007() {
		return wa3007;
	}
	public void setWa3007(String wa3007) {
		this.wa3007 = wa3007;
	}
	public String getWaz103() {
		return waz103;
	}
	public void setWaz103(String waz103) {
		this.waz103 = waz103;
	}
	public String getWaz403() {
		return waz403;
	}
	public void setWaz403(String waz403) {
		this.waz403 = waz403;
	}
	public String getWa2028() {
		return wa2028;
	}
	public void setWa2028(String wa2028) {
		this.wa2028 = wa2028;
	}
	/**
	 * This reads back only what setKkhj stored, with the same behavior as getYfhj. A caller that
	 * needs a total matching the current deductions has to compute it.
	 */
	public String getKkhj() {
		return kkhj;
	}
	public void setKkhj(String kkhj) {
		this.kkhj = kkhj;
	}
	/**
	 * This returns the stored net figure with no check against the gross and deduction totals.
	 * Keeping these three values consistent is up to the code that fills the object.
	 */
	public String getWa2027() {
		return wa2027;
	}
	public void setWa2027(String wa2027) {
		this.wa2027 = wa2027;
	}
	public String getWaz559() {
		return waz559;
	}
	public void setWaz559(String waz559) {
		this.waz559 = waz559;
	}
	/**
	 * These accessors come after waz559 even though the field is declared earlier. Where methods
	 * sit in the class changes nothing, because each pair still reads and writes only its own
	 * field.
	 */
	public String getWa2102() {
		return wa2102;
	}
	public void setWa2102(String wa2102) {
		this.wa2102 = wa2102;
	}

}
