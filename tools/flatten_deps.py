#!/usr/bin/env python3
"""Flatten the project's Maven dependency graph, Gradle-style.

Reads tools/deps-roots.txt (G:A:V[:scope] per line; scope compile, test or provided) and walks the POMs of the
transitive closure: highest version wins (root versions are pinned), Gradle-published dependencyManagement entries
act as constraints, <packaging> gives the type, KMP root modules that only point to their -android/-jvm artifact are
followed but not listed, org.jetbrains.kotlin:* is left out (pinned by the roots), and G:A lines of
tools/deps-skip.txt are left out. Missing POMs are fetched with `mvn dependency:get -Dartifact=G:A:V:pom`.
Prints one <dependency> per module, each excluding *:*, to stdout; notes go to stderr.
Usage: flatten_deps.py [roots-file] [skip-file]
"""
import json, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
ROOTS = sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, 'deps-roots.txt')
SKIP = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, 'deps-skip.txt')
PINNED_GROUP = 'org.jetbrains.kotlin'
KMP_SUFFIXES = ('-android', '-jvm', '-androidjvm')


def note(*a):
    print(*a, file=sys.stderr)


# ---------- versions (Maven ComparableVersion, simplified) ----------
QUAL = {'alpha': 1, 'a': 1, 'beta': 2, 'b': 2, 'milestone': 3, 'm': 3, 'rc': 4, 'cr': 4, 'snapshot': 5, '': 6, 'ga': 6,
        'final': 6, 'release': 6, 'sp': 7}


def vkey(v):
    out = []
    for tok in re.findall(r'\d+|[A-Za-z]+', v.lower()):
        if tok.isdigit():
            out.append((1, int(tok), ''))
        else:
            out.append((0, QUAL.get(tok, 0), tok if tok not in QUAL else ''))
    while out and out[-1] == (1, 0, ''):
        out.pop()
    return out + [(0, 6, '')] if not out or out[-1][0] == 1 else out


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    return b if vkey(b) > vkey(a) else a


def plain_version(v):
    v = (v or '').strip()
    if v[:1] in '[(':  # range: take the lower bound, or the upper if none
        lo, _, hi = v[1:-1].partition(',')
        v = (lo or hi).strip()
    return v


# ---------- POM model ----------
def strip_ns(root):
    for el in root.iter():
        if isinstance(el.tag, str) and '}' in el.tag:
            el.tag = el.tag.split('}', 1)[1]
    return root


def pom_path(g, a, v, ext='pom'):
    return os.path.join(REPO, *g.split('.'), a, v, '%s-%s.%s' % (a, v, ext))


def needs_module(g, m):
    """Gradle module metadata is read only where the POM points Android builds the wrong way: JetBrains' KMP
    re-publications of androidx (their POM names desktop jars) and POMs that depend on -desktop artifacts."""
    return m['gradle'] and (g.startswith(('org.jetbrains.androidx.', 'org.jetbrains.compose.'))
                            or any(d['a'].endswith('-desktop') for d in m['deps']))


def apply_module(g, a, v, m):
    p = pom_path(g, a, v, 'module')
    if not os.path.exists(p):
        missing.add((g, a, v, 'module'))
        raise Missing((g, a, v))
    with open(p) as f:
        mod = json.load(f)
    def pick(platform):
        vs = [x for x in mod.get('variants', []) if x.get('attributes', {}).get('org.jetbrains.kotlin.platform.type') == platform
              and x.get('attributes', {}).get('org.gradle.usage') == 'java-runtime']
        vs.sort(key=lambda x: x['name'].startswith('debug'))
        return vs[0] if vs else None
    var = pick('androidJvm') or pick('jvm')
    if var is None:
        return
    if 'available-at' in var:
        t = var['available-at']
        m['deps'] = [dict(g=t['group'], a=t['module'], v=t['version'], scope='compile', type='jar', optional=False, excl=set())]
        m['packaging'] = 'redirect'
        return
    deps = []
    for d in var.get('dependencies', []):
        vv = d.get('version') or {}
        ver = vv.get('strictly') or vv.get('requires') or vv.get('prefers')
        excl = set((e.get('group', '*'), e.get('module', '*')) for e in d.get('excludes', []))
        deps.append(dict(g=d['group'], a=d['module'], v=plain_version(ver), scope='compile', type='jar', optional=False, excl=excl))
    m['deps'] = deps
    files = [f['name'] for f in var.get('files', [])]
    m['packaging'] = 'aar' if any(f.endswith('.aar') for f in files) else 'jar' if files else 'redirect'


class Missing(Exception):
    pass


_models = {}
missing = set()


def txt(el, path, default=None):
    x = el.find(path) if el is not None else None
    return x.text.strip() if x is not None and x.text else default


def interp(s, props, depth=0):
    if s is None or '${' not in s or depth > 10:
        return s
    return interp(re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s), props, depth + 1)


def parse_deps(parent_el, props):
    out = []
    if parent_el is None:
        return out
    for d in parent_el.findall('dependency'):
        g = interp(txt(d, 'groupId'), props)
        a = interp(txt(d, 'artifactId'), props)
        excl = set()
        for e in d.findall('exclusions/exclusion'):
            excl.add((txt(e, 'groupId', '*'), txt(e, 'artifactId', '*')))
        out.append(dict(g=g, a=a, v=interp(txt(d, 'version'), props), scope=txt(d, 'scope', 'compile'),
                        type=txt(d, 'type', 'jar'), optional=txt(d, 'optional', 'false') == 'true', excl=excl))
    return out


def model(g, a, v):
    """Effective model: props, packaging, depMgmt {(g,a): v}, deps [..], gradle flag, own constraints."""
    key = (g, a, v)
    if key in _models:
        return _models[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        missing.add(key)
        raise Missing(key)
    with open(p, 'rb') as f:
        data = f.read()
    root = strip_ns(ET.fromstring(data))
    parent = root.find('parent')
    pm = None
    if parent is not None:
        pm = model(txt(parent, 'groupId'), txt(parent, 'artifactId'), txt(parent, 'version'))
    props = dict(pm['props']) if pm else {}
    gid = txt(root, 'groupId') or (txt(parent, 'groupId') if parent is not None else g)
    ver = txt(root, 'version') or (txt(parent, 'version') if parent is not None else v)
    for el in (root.find('properties') or []):
        if isinstance(el.tag, str):
            props[el.tag] = (el.text or '').strip()
    props.update({'project.groupId': gid, 'pom.groupId': gid, 'groupId': gid, 'project.version': ver,
                  'pom.version': ver, 'version': ver, 'project.artifactId': a})
    if parent is not None:
        props['project.parent.version'] = txt(parent, 'version')
        props['project.parent.groupId'] = txt(parent, 'groupId')
    dm = dict(pm['dm']) if pm else {}
    own_dm = {}
    for d in parse_deps(root.find('dependencyManagement/dependencies'), props):
        if d['scope'] == 'import' and d['type'] == 'pom':
            try:
                im = model(d['g'], d['a'], plain_version(d['v']))
                for k, val in im['dm'].items():
                    dm.setdefault(k, val)
            except Missing:
                pass
        elif d['v']:
            dm[(d['g'], d['a'])] = d['v']
            own_dm[(d['g'], d['a'])] = d['v']
    deps = list(pm['deps']) if pm else []
    deps = deps + parse_deps(root.find('dependencies'), props)
    for d in deps:
        if not d['v']:
            d['v'] = dm.get((d['g'], d['a']))
        d['v'] = plain_version(d['v'])
    m = dict(props=props, dm=dm, deps=deps, packaging=txt(root, 'packaging', 'jar'),
             gradle=b'published-with-gradle-metadata' in data, own_dm=own_dm)
    if needs_module(g, m):
        apply_module(g, a, v, m)
    _models[key] = m
    return m


def fetch(keys):
    def one(k):
        k4 = k if len(k) == 4 else k + ('pom',)
        r = subprocess.run(['mvn', '-B', '-q', 'dependency:get', '-Dtransitive=false',
                            '-Dartifact=%s:%s:%s:%s' % k4], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
        return k[:3], r.returncode == 0 and os.path.exists(pom_path(*k4))
    with ThreadPoolExecutor(6) as ex:
        return dict(ex.map(one, sorted(keys)))


# ---------- resolution ----------
def read_lines(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [l.split('#', 1)[0].strip() for l in f if l.split('#', 1)[0].strip()]


roots = []
for line in read_lines(ROOTS):
    parts = line.split(':')
    roots.append((parts[0], parts[1], parts[2], parts[3] if len(parts) > 3 else 'compile'))
skip = set(tuple(l.split(':')[:2]) for l in read_lines(SKIP))
pinned = {(g, a): v for g, a, v, _ in roots}
for (g, a), v in list(pinned.items()):  # a pinned -android/-jvm artifact pins its KMP root too
    for suf in KMP_SUFFIXES:
        if a.endswith(suf):
            pinned.setdefault((g, a[:-len(suf)]), v)
WHY = os.environ.get('WHY')
failed = set()
conflicts = {}


def excluded(g, a, excl):
    return any((eg in ('*', g)) and (ea in ('*', a)) for eg, ea in excl)


def walk(selected, start):
    """BFS from `start` roots using `selected` versions; returns (reached {ga: v}, requests, constraints, kmp)."""
    reached, requests, constraints, kmp = {}, {}, {}, set()
    seen = set()
    queue = [((g, a), frozenset()) for g, a, v, s in start]
    while queue:
        ga, excl = queue.pop()
        if (ga, excl) in seen:
            continue
        seen.add((ga, excl))
        v = selected[ga]
        reached[ga] = v
        if (ga[0], ga[1], v) in failed:
            continue
        try:
            m = model(ga[0], ga[1], v)
        except Missing:
            continue
        if m['gradle']:
            for k, cv in m['own_dm'].items():
                constraints[k] = vmax(constraints.get(k), plain_version(cv))
        for d in m['deps']:
            if d['optional'] or d['scope'] not in ('compile', 'runtime') or not d['v']:
                continue
            dga = (d['g'], d['a'])
            if dga[0] == PINNED_GROUP and dga not in pinned or dga in skip or excluded(d['g'], d['a'], excl):
                continue
            if dga[0] == ga[0] and dga[1] in tuple(ga[1] + s for s in KMP_SUFFIXES):
                kmp.add(ga)
            if dga in pinned and vkey(d['v']) > vkey(pinned[dga]):
                conflicts.setdefault(dga, set()).add('%s:%s:%s wants %s' % (ga[0], ga[1], v, d['v']))
            requests[dga] = vmax(requests.get(dga), d['v'])
            if WHY and WHY in ('%s:%s' % dga, dga[0]):
                note('WHY %s:%s:%s <- %s:%s:%s' % (dga + (d['v'],) + ga + (v,)))
            if dga not in selected:
                selected[dga] = d['v']
            queue.append((dga, frozenset(excl | d['excl'])))
    return reached, requests, constraints, kmp


def resolve():
    selected = dict(pinned)
    for it in range(60):
        missing.clear()
        reached, requests, constraints, kmp = walk(selected, roots)
        new = dict(selected)
        for ga in reached:
            if ga in pinned:
                continue
            new[ga] = vmax(vmax(new.get(ga), requests.get(ga)), constraints.get(ga))
        todo = {k for k in missing if k[:3] not in failed}
        if todo:
            note('fetching %d POMs...' % len(todo))
            for k, ok in fetch(todo).items():
                if not ok:
                    failed.add(k)
        if new == selected and not todo:
            return selected, reached, kmp
        selected = new
    note('WARNING: no fixpoint after 60 rounds')
    return selected, reached, kmp


selected, reached, kmp = resolve()
scopes = {}
for scope in ('compile', 'provided', 'test'):
    r, _, _, _ = walk(dict(selected), [x for x in roots if x[3] == scope])
    for ga in r:
        scopes.setdefault(ga, scope)

rows = []
for ga in reached:
    g, a = ga
    v = selected[ga]
    if (g, a, v) in failed:
        note('UNRESOLVED %s:%s:%s' % (g, a, v))
        continue
    m = model(g, a, v)
    if ga in kmp:
        continue
    if m['packaging'] == 'redirect':
        continue
    if m['packaging'] == 'pom':
        if ga not in kmp:
            note('skipped pom-only module %s:%s:%s' % (g, a, v))
        continue
    typ = 'aar' if m['packaging'] == 'aar' else 'jar'
    rows.append((('compile', 'provided', 'test').index(scopes[ga]), typ, g, a, v, scopes[ga]))
for ga, who in sorted(conflicts.items()):
    note('PINNED %s:%s:%s over: %s' % (ga[0], ga[1], pinned[ga], '; '.join(sorted(who))))

EXCL = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
print('    <!-- generated by tools/gen-deps.sh from tools/deps-roots.txt: %d aar + %d jar -->'
      % (sum(r[1] == 'aar' for r in rows), sum(r[1] == 'jar' for r in rows)))
for _, typ, g, a, v, scope in sorted(rows):
    sc = '' if scope == 'compile' else '<scope>%s</scope>' % scope
    print('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>%s%s</dependency>'
          % (g, a, v, typ, sc, EXCL))
