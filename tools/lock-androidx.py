#!/usr/bin/env python3
"""Lock the AndroidX dependency graph for Maven.

Reads androidx-deps/spec.xml (the app's DIRECT AndroidX/test dependencies) and writes
androidx-deps/deps-lock.xml: the flat, fully resolved graph, one <dependency> per artifact with
 - the version Gradle would pick (highest requested wins; KMP root + -android/-jvm variant
   aligned; groups listed in <lock.alignGroups> aligned as a whole),
 - the right <type> (aar/jar) taken from each artifact's own POM <packaging> — AndroidX POMs
   often reference AARs without <type>aar</type>, which plain Maven then fails to download,
 - <exclusions>*</exclusions>, so Maven does not re-resolve the (mistyped) transitive graph.
../pom.xml inherits these dependencies (it uses androidx-deps/deps-lock.xml as its <parent>).

Only collects POMs (maven-dependency-plugin:3.8.1:tree); versions explicitly managed in spec.xml
(e.g. nativeruntime-dist-compat) are kept as they are. Re-run whenever spec.xml changes.
"""
import hashlib, os, re, subprocess, sys
from pathlib import Path

ROOT = Path(__file__).resolve().parent.parent
SPEC = ROOT / 'androidx-deps' / 'spec.xml'
OUT = ROOT / 'androidx-deps' / 'deps-lock.xml'
WORK = ROOT / 'target' / 'lock'
M2 = Path(os.environ.get('M2_REPO', Path.home() / '.m2' / 'repository'))
TREE = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree'
NODE = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+)(?::([\w.\-]+))?:([^:\s()]+):(compile|runtime|test|provided|system)')
GAV = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+):(\[?[\w.\-]+(?:,[\w.\-]+\])?)')

def vkey(v):          # a release ranks above its own pre-releases (1.3.0 > 1.3.0-beta01)
    m = re.match(r'(\d+(?:\.\d+)*)(.*)', v)
    if not m: return ([], 0, v)
    return ([int(p) for p in m.group(1).split('.')], 0 if m.group(2) else 1, m.group(2))

def plain(v):          # "[2.8.7,2.8.7]" -> "2.8.7"
    return v.strip('[]()').split(',')[0]

spec_txt = SPEC.read_text()
managed_block = re.sub(r'<!-- PINS-BEGIN -->.*?<!-- PINS-END -->', '', spec_txt.split('</dependencyManagement>')[0], flags=re.S)
fixed = set(re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>', managed_block))
align = set(re.search(r'<lock.alignGroups>(.*?)</lock.alignGroups>', spec_txt, re.S).group(1).split())

def family(g, a):
    return (g, '*') if g in align else (g, re.sub(r'-(android|jvm)$', '', a))

def tree(verbose, out):
    WORK.mkdir(parents=True, exist_ok=True)
    cmd = ['mvn', '-B', '-q', '-f', str(WORK / 'pom.xml'), TREE, f'-DoutputFile={out}'] + (['-Dverbose'] if verbose else [])
    r = subprocess.run(cmd, capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

def write_work_pom(pins):
    frag = '\n'.join(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     + ('' if t == 'jar' else f'<type>{t}</type>') + '</dependency>'
                     for (g, a, t), v in sorted(pins.items()))
    (WORK / 'pom.xml').write_text(re.sub(r'<!-- PINS-BEGIN -->.*?<!-- PINS-END -->',
        lambda m: '<!-- PINS-BEGIN -->\n' + frag + '\n      <!-- PINS-END -->', spec_txt, flags=re.S))

pins = {}
for it in range(50):
    WORK.mkdir(parents=True, exist_ok=True)
    write_work_pom(pins)
    rc, out = tree(True, WORK / 'verbose.txt')
    seen, types = {}, {}          # (g,a) -> requested versions / types
    def add(g, a, t, v):
        seen.setdefault((g, a), set()).add(plain(v)); types.setdefault((g, a), set()).add(t)
    conflict = re.search(r'Could not resolve version conflict among \[(.*)\] ->', out)
    if conflict:                  # hard version ranges like [2.4.1] that Maven cannot reconcile
        for g, a, t, v in GAV.findall(conflict.group(1)):
            add(g, a, t, v)
    elif rc:
        sys.exit(out[-4000:])
    else:
        for line in (WORK / 'verbose.txt').read_text().splitlines():
            n = NODE.search(line)
            if not n: continue
            g, a, t, c, v, s = n.groups()
            add(g, a, t, v)
            for extra in re.findall(r'(?:version managed from|omitted for conflict with) ([\w.\-]+)', line):
                add(g, a, t, extra)
    fam = {}
    for (g, a), vs in seen.items():
        fam.setdefault(family(g, a), set()).update(vs)
    changed = False
    for (g, a), vs in seen.items():
        if (g, a) in fixed: continue
        vs = fam[family(g, a)]
        if len(vs) > 1 or conflict:
            best = max(vs, key=vkey)
            for t in types[(g, a)]:
                if pins.get((g, a, t)) != best:
                    pins[(g, a, t)] = best; changed = True
    print(f'iteration {it}: {len(pins)} pins', file=sys.stderr)
    if not changed and not conflict:
        break
else:
    sys.exit('did not converge')

rc, out = tree(False, WORK / 'tree.txt')
if rc: sys.exit(out[-4000:])
final = {}
for line in (WORK / 'tree.txt').read_text().splitlines()[1:]:
    n = NODE.search(line)
    if not n: continue
    g, a, t, c, v, s = n.groups()
    prev = final.get((g, a, c or ''))
    scope = 'compile' if (s != 'test' or (prev and prev[1] == 'compile')) else 'test'
    final[(g, a, c or '')] = (v, scope)

rows = []
for (g, a, c), (v, scope) in sorted(final.items()):
    pom = M2 / g.replace('.', '/') / a / v / f'{a}-{v}.pom'
    if not pom.exists():
        sys.exit(f'POM not in the registry: {g}:{a}:{v} - choose other versions in spec.xml')
    pk = re.search(r'<packaging>(\w+)</packaging>', pom.read_text())
    pk = pk.group(1) if pk else 'jar'
    if pk == 'pom': continue
    rows.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                + ('<type>aar</type>' if pk == 'aar' else '') + (f'<classifier>{c}</classifier>' if c else '')
                + ('' if scope == 'compile' else f'<scope>{scope}</scope>')
                + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
OUT.write_text(f'''<?xml version="1.0" encoding="UTF-8"?>
<!-- GENERATED by tools/lock-androidx.py from spec.xml - do not edit. The flat, resolved AndroidX
     dependency graph with correct types (aar/jar); inherited by ../pom.xml (its parent).
     spec-sha256: {hashlib.sha256(SPEC.read_bytes()).hexdigest()} -->
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>fenrinor.glow</groupId>
  <artifactId>androidx-deps</artifactId>
  <version>1.0</version>
  <packaging>pom</packaging>
  <dependencies>
''' + '\n'.join(rows) + '''
  </dependencies>
</project>
''')
print(f'wrote {OUT.relative_to(ROOT)}: {len(rows)} dependencies, {sum("<type>aar" in r for r in rows)} of them aar', file=sys.stderr)
