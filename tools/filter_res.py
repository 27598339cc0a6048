#!/usr/bin/env python3
"""Rewrites the libraries' resources (copied to LIB_RES/<aar>) into forms Debian's aapt (API 29 framework) takes.
Usage: filter_res.py FRAMEWORK_APK LIB_RES. Writes LIB_RES/dropped-attrs.txt (styleable/attr pairs dropped)."""
import os, re, shutil, subprocess, sys

fw, lib = sys.argv[1], sys.argv[2]
dump = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r"android:attr/(\w+)", dump))

def macros_of(text):
    return dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

macros = {}
for d, _, fs in os.walk(lib):
    for f in fs:
        if f.endswith(".xml") and os.path.basename(d).startswith("values"):
            macros.update(macros_of(open(os.path.join(d, f), encoding="utf-8").read()))

dropped = []
for aar in os.listdir(lib):
    top = os.path.join(lib, aar)
    if not os.path.isdir(top):
        continue
    for sub in list(os.listdir(top)):
        m = re.search(r"-v(\d+)$", sub)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(top, sub))
    for d, _, fs in os.walk(top):
        values = os.path.basename(d).startswith("values")
        for f in fs:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            t = open(p, encoding="utf-8").read()
            o = t
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
            if values:
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)

                def styleable(m):
                    name, body = m.group(1), m.group(2)
                    body = re.sub(r'<attr format="[^"]*" name="(android:\w+)"\s*/>', r'<attr name="\1"/>', body)
                    body = re.sub(r'<attr name="(android:\w+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', body)
                    def drop(a):
                        if a.group(1) in fw_attrs:
                            return a.group(0)
                        dropped.append(name + " " + a.group(1))
                        return ""
                    body = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', drop, body)
                    return '<declare-styleable name="%s">%s</declare-styleable>' % (name, body)
                t = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', styleable, t, flags=re.S)
                t = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                           lambda a: a.group(0) if a.group(1) in fw_attrs else "", t)
            else:
                t = t.replace('"@id/', '"@+id/')
                t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda a: a.group(0) if a.group(1) in fw_attrs else "", t)
            if t != o:
                open(p, "w", encoding="utf-8").write(t)

open(os.path.join(lib, "..", "dropped-attrs.txt"), "w").write("\n".join(sorted(set(dropped))) + "\n")
