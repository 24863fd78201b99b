-- Greatwall tables, run at every start
CREATE TABLE IF NOT EXISTS todo (id VARCHAR(64) PRIMARY KEY, pernr VARCHAR(20), sys_id VARCHAR(64), type VARCHAR(20),
	title VARCHAR(500), url VARCHAR(1000), sender VARCHAR(100), create_time VARCHAR(19));
CREATE TABLE IF NOT EXISTS oa_flag (user_id VARCHAR(64) PRIMARY KEY, effective VARCHAR(64), is_delete BOOLEAN);
CREATE TABLE IF NOT EXISTS dms_custom (custom_id VARCHAR(64) PRIMARY KEY, custom_name VARCHAR(200), mobile VARCHAR(20),
	address VARCHAR(500));
