# Builds the bundled SQLite database from its SQL source: make_db.py <sql file> <db file>
import os
import sqlite3
import sys

sql_path, db_path = sys.argv[1], sys.argv[2]
os.makedirs(os.path.dirname(db_path) or ".", exist_ok=True)
if os.path.exists(db_path):
    os.remove(db_path)
with open(sql_path, encoding="utf-8") as f:
    script = f.read()
db = sqlite3.connect(db_path)
db.executescript(script)
db.commit()
db.close()
