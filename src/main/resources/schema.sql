-- Greatwall tables, run at every start
CREATE TABLE IF NOT EXISTS todo (id VARCHAR PRIMARY KEY, pernr VARCHAR, sys_id VARCHAR, type VARCHAR,
	title VARCHAR, url VARCHAR, sender VARCHAR, create_time VARCHAR);
CREATE TABLE IF NOT EXISTS oa_flag (user_id VARCHAR PRIMARY KEY, effective VARCHAR, is_delete BOOLEAN);
CREATE TABLE IF NOT EXISTS dms_custom (custom_id VARCHAR PRIMARY KEY, custom_name VARCHAR, mobile VARCHAR,
	address VARCHAR);
CREATE TABLE IF NOT EXISTS mdm_user (user_no VARCHAR PRIMARY KEY, user_name VARCHAR, account VARCHAR,
	org_id VARCHAR, position_id VARCHAR, mobile VARCHAR, email VARCHAR, status VARCHAR, update_time VARCHAR);
CREATE TABLE IF NOT EXISTS mis_password (user_no VARCHAR PRIMARY KEY, password VARCHAR);
CREATE TABLE IF NOT EXISTS mdm_org (org_id VARCHAR PRIMARY KEY, org_text VARCHAR, father_id VARCHAR,
	org_level VARCHAR, use_flag VARCHAR, org_text_en VARCHAR, org_rank VARCHAR, org_leader VARCHAR,
	update_time VARCHAR);
CREATE TABLE IF NOT EXISTS mdm_position (position_id VARCHAR PRIMARY KEY, org_id VARCHAR, position_text VARCHAR,
	position_rank VARCHAR, update_time VARCHAR);
CREATE TABLE IF NOT EXISTS user_card (id INT AUTO_INCREMENT PRIMARY KEY, user_id VARCHAR, user_name VARCHAR,
	user_no VARCHAR, worknum VARCHAR, area VARCHAR, is_delivery VARCHAR, area_org_id VARCHAR,
	org_name VARCHAR, org_no VARCHAR, reason VARCHAR, sany_import_type VARCHAR,
	sany_import_remark VARCHAR, require_remark VARCHAR, import_company_type VARCHAR, status INT,
	apply_id VARCHAR, apply_date VARCHAR, create_id VARCHAR);
CREATE TABLE IF NOT EXISTS hrm_sap_log (id INT AUTO_INCREMENT PRIMARY KEY, code VARCHAR, time VARCHAR, amount INT,
	status VARCHAR, message VARCHAR);
CREATE TABLE IF NOT EXISTS hrm_pa0001 (pernr VARCHAR, begda VARCHAR, endda VARCHAR, bukrs VARCHAR,
	orgeh VARCHAR, plans VARCHAR, sync_date VARCHAR, his_flag VARCHAR, PRIMARY KEY (pernr, sync_date));
CREATE TABLE IF NOT EXISTS wss_dealer (kunnr VARCHAR, name1 VARCHAR, ort01 VARCHAR, sync_date VARCHAR,
	his_flag VARCHAR, PRIMARY KEY (kunnr, sync_date));
CREATE TABLE IF NOT EXISTS mobile_device (reg_id VARCHAR PRIMARY KEY, device_type VARCHAR, user_no VARCHAR,
	status VARCHAR);
CREATE TABLE IF NOT EXISTS topic (topic_id VARCHAR PRIMARY KEY, topic_name VARCHAR);
CREATE TABLE IF NOT EXISTS topic_follow (user_id VARCHAR, topic_id VARCHAR, PRIMARY KEY (user_id, topic_id));
CREATE TABLE IF NOT EXISTS user_group (group_id VARCHAR PRIMARY KEY, group_name VARCHAR, user_id VARCHAR);
CREATE TABLE IF NOT EXISTS group_user (group_id VARCHAR, user_no VARCHAR, PRIMARY KEY (group_id, user_no));
CREATE TABLE IF NOT EXISTS app_version (id INT AUTO_INCREMENT PRIMARY KEY, os_type VARCHAR, os_version VARCHAR,
	version VARCHAR, url VARCHAR, remark VARCHAR, create_time VARCHAR);
CREATE TABLE IF NOT EXISTS message (id INT AUTO_INCREMENT PRIMARY KEY, batch VARCHAR, reg_id VARCHAR, user_id VARCHAR,
	topic_id VARCHAR, msg_flag VARCHAR, msg_type VARCHAR, head VARCHAR, content VARCHAR, sender VARCHAR,
	status INT, create_time VARCHAR);
CREATE TABLE IF NOT EXISTS sms_queue (id INT AUTO_INCREMENT PRIMARY KEY, mobile VARCHAR, content VARCHAR, yys_type INT,
	is_interface INT, status INT DEFAULT 0, send_time VARCHAR);
CREATE TABLE IF NOT EXISTS pwd_log (id INT AUTO_INCREMENT PRIMARY KEY, account VARCHAR, password VARCHAR, time VARCHAR,
	synced INT);
