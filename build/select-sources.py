#!/usr/bin/env python3
"""Links the sources that build/parts/*.txt name into one folder for kotlinc and javac.
A line names a file or a folder (all below it) under src/main/java, or under stubs/ when it starts
with "stubs/" (the stand-ins for outside code); a line "-path" leaves that file or folder out again;
'#' starts a comment. Extra arguments pick part files by name."""
import os, sys
base, out, only = sys.argv[1], sys.argv[2], set(sys.argv[3:])
src = os.path.join(base, 'src/main/java')
parts = os.path.join(base, 'build/parts')
inc, exc = [], []
for name in sorted(os.listdir(parts)):
    if not name.endswith('.txt') or (only and name[:-4] not in only):
        continue
    for line in open(os.path.join(parts, name)):
        line = line.split('#', 1)[0].strip()
        if line:
            (exc if line.startswith('-') else inc).append(line.lstrip('-').strip().rstrip('/'))

def walk(p):
    root = base if p.startswith('stubs/') else src
    full = os.path.join(root, p)
    if os.path.isfile(full):
        yield p
    elif os.path.isdir(full):
        for d, _, fs in os.walk(full):
            for f in fs:
                yield os.path.relpath(os.path.join(d, f), root)
    else:
        sys.exit('build list names a missing path: ' + p)

chosen = set()
for p in inc:
    chosen.update(walk(p))
for p in exc:
    chosen.difference_update(walk(p))
for rel in sorted(chosen):
    if rel.endswith(('.kt', '.java')):
        dst = os.path.join(out, rel)
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(base if rel.startswith('stubs/') else src, rel), dst)
