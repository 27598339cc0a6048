#!/usr/bin/env python3
"""Writes build-sources.txt: the seed folders whole, the files of other folders that they need (tools/closure.py),
and the files left out. Usage: make-sources.py SEED... -- OUT..."""
import os, subprocess, sys
here = os.path.dirname(os.path.abspath(__file__))
root = os.path.normpath(os.path.join(here, "..", "src", "main", "java"))
args = sys.argv[1:]
cut = args.index("--") if "--" in args else len(args)
seeds, outs = args[:cut], args[cut + 1:]
allf = set()
for d, _, fs in os.walk(root):
    for f in fs:
        allf.add(os.path.relpath(os.path.join(d, f), root))
def under(d):
    return {f for f in allf if f == d or f.startswith(d + "/")}
out_files = set().union(*[under(o) for o in outs]) if outs else set()
seed_files = sorted(set().union(*[under(s) for s in seeds]) - out_files)
sel = set(subprocess.run([sys.executable, os.path.join(here, "closure.py")] + seed_files,
                         capture_output=True, text=True, check=True).stdout.split()) - out_files
rest = sel - set().union(*[under(s) for s in seeds])
lines, done = [], set()
for f in sorted(rest):
    if f in done:
        continue
    parts, best = f.split("/"), None
    for i in range(1, len(parts)):
        d = "/".join(parts[:i])
        if under(d) <= rest:
            best = d
            break
    lines.append(best or f)
    done |= under(best) if best else {f}
print("# The tree's files in the build: folders or files under src/main/java; \"!path\" leaves one out.")
print("# Made by tools/make-sources.py " + " ".join(sys.argv[1:]))
for s in seeds:
    print(s)
for o in outs:
    print("!" + o)
print("# Files of other folders that these need:")
for l in lines:
    print(l)
