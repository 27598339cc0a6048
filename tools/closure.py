#!/usr/bin/env python3
"""Prints the tree files (relative to src/main/java) that the given seeds need, transitively:
imports resolved to the files declaring them, plus same-package names. Usage: closure.py SEED...
A seed is a folder or a file under src/main/java."""
import os, re, sys
from collections import defaultdict
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "java")
root = os.path.normpath(root)
decl = re.compile(r"^(?:[a-z@][\w@().\s\"=,]*\s)?(?:class|interface|object|typealias|enum\s+class|annotation\s+class|fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?|val\s+(?:[\w.<>?, ]+\.)?|var\s+(?:[\w.<>?, ]+\.)?|@interface|enum|record)\s*`?(\w+)", re.M)
pkg_re = re.compile(r"^\s*package\s+([\w.]+)", re.M)
imp_re = re.compile(r"^\s*import\s+(?:static\s+)?([\w.]+)|(?<![\w.\"])((?:ru|io|com)\.(?:[a-z_]\w*\.)+[A-Z]\w*)", re.M)
comment = re.compile(r"/\*.*?\*/|//[^\n]*|\"(?:\\.|[^\"\\\n])*\"", re.S)
word = re.compile(r"\b[A-Za-z_]\w*\b")
files, by_fqn, by_pkg = {}, defaultdict(set), defaultdict(dict)
for d, _, fs in os.walk(root):
    for f in fs:
        if not f.endswith((".kt", ".java")):
            continue
        p = os.path.join(d, f); rel = os.path.relpath(p, root)
        src = open(p, encoding="utf-8", errors="replace").read()
        m = pkg_re.search(src); pkg = m.group(1) if m else ""
        body = re.sub(r"/\*.*?\*/", "", src, flags=re.S)
        names = set()
        for line in body.splitlines():
            if line.startswith((" ", "\t", "}")):
                continue
            m2 = decl.match(line)
            if m2:
                names.add(m2.group(1))
        names.add(os.path.splitext(f)[0].split(".")[0])
        files[rel] = (pkg, src)
        for n in names:
            by_fqn[pkg + "." + n].add(rel)
            by_pkg[pkg].setdefault(n, set()).add(rel)
def deps(rel):
    pkg, src = files[rel]
    out = set()
    for a, b in imp_re.findall(comment.sub("", src)):
        imp = a or b
        parts = imp.split(".")
        for i in range(len(parts), 1, -1):
            k = ".".join(parts[:i])
            if k in by_fqn:
                out |= by_fqn[k]; break
    same = by_pkg.get(pkg, {})
    for w in set(word.findall(src)):
        if w in same:
            out |= same[w]
    out.discard(rel)
    return out
seeds = set()
for s in sys.argv[1:]:
    p = os.path.join(root, s)
    if os.path.isdir(p):
        seeds |= {r for r in files if r.startswith(s.rstrip("/") + "/")}
    elif s in files:
        seeds.add(s)
todo, seen = list(seeds), set(seeds)
while todo:
    for d in deps(todo.pop()):
        if d not in seen:
            seen.add(d); todo.append(d)
for r in sorted(seen):
    print(r)
