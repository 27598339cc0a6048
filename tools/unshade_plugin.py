#!/usr/bin/env python3
"""Points a Kotlin compiler plug-in jar built for kotlin-compiler-embeddable (shaded IntelliJ classes under
org/jetbrains/kotlin/com/intellij) at the plain kotlin-compiler that kotlin-maven-plugin runs (com/intellij).
kotlin-parcelize-compiler needs it: unmapped, kotlinc dies with NoClassDefFoundError PsiElement whenever parcelize
reports a diagnostic. Rewrites the CONSTANT_Utf8 entries of each class file in place. Usage: unshade_plugin.py JAR"""
import struct, sys, zipfile, shutil, os

OLD, NEW = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def fix(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].replace(OLD, NEW)
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)

jar = sys.argv[1]
tmp = jar + ".tmp"
with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith(".class") and OLD in data:
            data = fix(data)
        zout.writestr(item, data)
shutil.move(tmp, jar)
