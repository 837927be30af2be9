#!/usr/bin/env python3
"""Lays out the app's assets for aapt in target/assets (or the folder given): src/main/assets as it is, plus one
SQLite database for each folder src/main/databases/NAME.db, made by running its *.sql files in name order.
Run by the build before aapt."""
import os, shutil, sqlite3, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, "target", "assets")
shutil.rmtree(out, ignore_errors=True)
shutil.copytree(os.path.join(root, "src/main/assets"), out)
src = os.path.join(root, "src/main/databases")
for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
    db = sqlite3.connect(os.path.join(out, name))
    for sql in sorted(os.listdir(os.path.join(src, name))):
        if sql.endswith(".sql"):
            db.executescript(open(os.path.join(src, name, sql), encoding="utf-8").read())
    db.commit()
    db.close()
