#!/usr/bin/env python3
"""Adds back to every generated R the styleable indexes of framework attributes that filter_res.py dropped
(API 29's framework lacks them) and that the libraries' precompiled code still reads, as aliases of the
library's own attribute of the same name. Usage: patch_r.py R_DIR"""
import os, re, sys

root = sys.argv[1]
dropped = os.path.join(root, "..", "..", "dropped-attrs.txt")
pairs = [l.split() for l in open(dropped).read().split("\n") if l.strip()] if os.path.exists(dropped) else []
for d, _, fs in os.walk(root):
    for f in fs:
        if f != "R.java":
            continue
        p = os.path.join(d, f)
        t = open(p).read()
        add = []
        for styleable, attr in pairs:
            own = "%s_%s" % (styleable, attr)
            if re.search(r"\b%s\s*=" % own, t) and not re.search(r"\b%s_android_%s\s*=" % (styleable, attr), t):
                add.append("        public static final int %s_android_%s = styleable.%s;\n" % (styleable, attr, own))
        if add:
            t = re.sub(r"(public static final class styleable \{\n)", lambda m: m.group(1) + "".join(add), t, count=1)
            open(p, "w").write(t)
