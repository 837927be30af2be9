#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that src/main/res ships to its id in the
first commit's R.java (the R the code compiles against), and declares every R.id there so that aapt takes
the pins. Run by the build before aapt."""
import os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(root, "src/main/res")
rjava = open(os.path.join(root, "src/main/java/com/vellanex/learnenglishforportugese/R.java")).read()

ids, kind = {}, None
for line in rjava.splitlines():
    m = re.search(r"static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.search(r"static final int (\w+)=(0x[0-9a-fA-F]+)", line)
    if m:
        ids[(kind, m.group(1))] = m.group(2)

shipped = set()
for d in os.listdir(res):
    kind = d.split("-")[0]
    for f in os.listdir(os.path.join(res, d)):
        if kind == "values":
            text = open(os.path.join(res, d, f)).read()
            for t, n in re.findall(r'<(string|color|item type="id")\s+name="(\w+)"', text):
                shipped.add(("id" if t.startswith("item") else t, n))
        else:
            shipped.add((kind, f.split(".")[0]))

out = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- written by tools/public_xml.py: do not edit -->", "<resources>"]
for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
    if kind == "id":
        out.append('    <item type="id" name="%s" />' % name)
    if kind == "id" or (kind, name) in shipped:
        out.append('    <public type="%s" name="%s" id="%s" />' % (kind, name, value))
out.append("</resources>")
text = "\n".join(out) + "\n"
path = os.path.join(res, "values", "public.xml")
if not os.path.exists(path) or open(path).read() != text:
    open(path, "w").write(text)
