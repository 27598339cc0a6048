#!/bin/bash
# Regenerates tools/flat-deps.xml from tools/deps-roots.txt (tools/flatten_deps.py) and, when pom.xml holds the
# markers <!-- FLAT-DEPS BEGIN --> and <!-- FLAT-DEPS END -->, puts the fragment between them.
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/flatten_deps.py tools/deps-roots.txt tools/deps-skip.txt > tools/flat-deps.xml.tmp
mv tools/flat-deps.xml.tmp tools/flat-deps.xml
if [ -f pom.xml ] && grep -q '<!-- FLAT-DEPS BEGIN -->' pom.xml && grep -q '<!-- FLAT-DEPS END -->' pom.xml; then
  python3 - <<'PY'
import re
pom = open('pom.xml').read()
frag = open('tools/flat-deps.xml').read()
new = re.sub(r'(<!-- FLAT-DEPS BEGIN -->)[\s\S]*?(\n[ \t]*<!-- FLAT-DEPS END -->)',
             lambda m: m.group(1) + '\n' + frag.rstrip('\n') + m.group(2), pom, count=1)
if new != pom:
    open('pom.xml', 'w').write(new)
PY
  echo "pom.xml: FLAT-DEPS block updated" >&2
fi
