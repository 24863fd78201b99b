-- Greatwall tables, run at every start
CREATE TABLE IF NOT EXISTS todo (id VARCHAR(64) PRIMARY KEY, pernr VARCHAR(20), sys_id VARCHAR(64), type VARCHAR(20),
	title VARCHAR(500), url VARCHAR(1000), sender VARCHAR(100), create_time VARCHAR(19));
CREATE TABLE IF NOT EXISTS oa_flag (user_id VARCHAR(64) PRIMARY KEY, effective VARCHAR(64), is_delete BOOLEAN);
CREATE TABLE IF NOT EXISTS dms_custom (custom_id VARCHAR(64) PRIMARY KEY, custom_name VARCHAR(200), mobile VARCHAR(20),
	address VARCHAR(500));
CREATE TABLE IF NOT EXISTS mdm_user (user_no VARCHAR(20) PRIMARY KEY, user_name VARCHAR(100), account VARCHAR(100),
	org_id VARCHAR(20), org_name VARCHAR(200), position_id VARCHAR(20), position_text VARCHAR(200), mobile VARCHAR(20),
	email VARCHAR(200), status VARCHAR(2), update_time VARCHAR(19), mis_password VARCHAR(100));
CREATE TABLE IF NOT EXISTS mdm_org (org_id VARCHAR(20) PRIMARY KEY, org_text VARCHAR(200), father_id VARCHAR(20),
	org_level VARCHAR(10), use_flag VARCHAR(2), org_text_en VARCHAR(200), org_rank VARCHAR(10), org_leader VARCHAR(20),
	update_time VARCHAR(19));
CREATE TABLE IF NOT EXISTS mdm_position (position_id VARCHAR(20) PRIMARY KEY, org_id VARCHAR(20), position_text VARCHAR(200),
	position_rank VARCHAR(10), update_time VARCHAR(19));
CREATE TABLE IF NOT EXISTS user_card (id INT AUTO_INCREMENT PRIMARY KEY, user_id VARCHAR(64), user_name VARCHAR(100),
	user_no VARCHAR(20), worknum VARCHAR(20), area VARCHAR(100), is_delivery VARCHAR(10), area_org_id VARCHAR(20),
	org_name VARCHAR(200), org_no VARCHAR(20), reason VARCHAR(100), sany_import_type VARCHAR(100),
	sany_import_remark VARCHAR(500), require_remark VARCHAR(500), import_company_type VARCHAR(100), status INT,
	apply_id VARCHAR(64), apply_date VARCHAR(19), create_id VARCHAR(64));
CREATE TABLE IF NOT EXISTS hrm_sap_log (id INT AUTO_INCREMENT PRIMARY KEY, code VARCHAR(64), time VARCHAR(19), amount INT,
	status VARCHAR(2), message VARCHAR(1000));
CREATE TABLE IF NOT EXISTS hrm_pa0001 (pernr VARCHAR(20), begda VARCHAR(10), endda VARCHAR(10), bukrs VARCHAR(10),
	orgeh VARCHAR(20), plans VARCHAR(20), sync_date VARCHAR(10), his_flag VARCHAR(1), PRIMARY KEY (pernr, sync_date));
CREATE TABLE IF NOT EXISTS wss_dealer (kunnr VARCHAR(20), name1 VARCHAR(200), ort01 VARCHAR(100), sync_date VARCHAR(10),
	his_flag VARCHAR(1), PRIMARY KEY (kunnr, sync_date));
CREATE TABLE IF NOT EXISTS mobile_device (reg_id VARCHAR(64) PRIMARY KEY, device_id VARCHAR(200) UNIQUE, device_type VARCHAR(20),
	user_no VARCHAR(20), status VARCHAR(1));
CREATE TABLE IF NOT EXISTS topic (topic_id VARCHAR(64) PRIMARY KEY, topic_name VARCHAR(200));
CREATE TABLE IF NOT EXISTS topic_follow (user_id VARCHAR(20), topic_id VARCHAR(64), PRIMARY KEY (user_id, topic_id));
CREATE TABLE IF NOT EXISTS user_group (group_id INT AUTO_INCREMENT PRIMARY KEY, group_name VARCHAR(200), user_id VARCHAR(20));
CREATE TABLE IF NOT EXISTS group_user (group_id INT, user_no VARCHAR(20), PRIMARY KEY (group_id, user_no));
CREATE TABLE IF NOT EXISTS app_version (id INT AUTO_INCREMENT PRIMARY KEY, os_type VARCHAR(20), os_version VARCHAR(20),
	version VARCHAR(20), url VARCHAR(1000), remark VARCHAR(1000), create_time VARCHAR(19));
CREATE TABLE IF NOT EXISTS message (id INT AUTO_INCREMENT PRIMARY KEY, batch VARCHAR(64), reg_id VARCHAR(64), user_id VARCHAR(20),
	topic_id VARCHAR(64), msg_flag VARCHAR(20), msg_type VARCHAR(64), head VARCHAR(500), content VARCHAR(4000), sender VARCHAR(64),
	status INT, create_time VARCHAR(19));
CREATE TABLE IF NOT EXISTS sms_queue (id INT AUTO_INCREMENT PRIMARY KEY, mobile VARCHAR(20), content VARCHAR(1000), yys_type INT,
	is_interface INT, status INT DEFAULT 0, send_time VARCHAR(19));
